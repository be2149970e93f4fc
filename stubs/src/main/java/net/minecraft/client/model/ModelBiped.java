/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.model;

/**
 * Render and rotation calls reach ModelBase's empty bodies, so the limbs keep their set angles and
 * nothing is drawn; the game's ModelBiped swings the limbs and renders each part.
 */
public class ModelBiped extends ModelBase {
	public ModelRenderer field_78116_c, field_178720_f, field_78115_e;	// bipedHead, bipedHeadwear, bipedBody
	public ModelRenderer field_178723_h, field_178724_i, field_178721_j, field_178722_k;	// bipedRightArm, bipedLeftArm, bipedRightLeg, bipedLeftLeg
	public ModelBiped() { this(0); }
	public ModelBiped(float scale) { this(scale, 0, 64, 32); }
	public ModelBiped(float scale, float yOffset, int texW, int texH) {	// a plain humanoid: 8x8x8 head, 8x12x4 body, 4x12x4 limbs
		field_78090_t = texW;
		field_78089_u = texH;
		field_78116_c = part(0, 0, -4, -8, -4, 8, 8, 8, scale, 0, yOffset);
		field_178720_f = part(32, 0, -4, -8, -4, 8, 8, 8, scale + 0.5F, 0, yOffset);
		field_78115_e = part(16, 16, -4, 0, -2, 8, 12, 4, scale, 0, yOffset);
		field_178723_h = part(40, 16, -3, -2, -2, 4, 12, 4, scale, -5, 2 + yOffset);
		field_178724_i = part(40, 16, -1, -2, -2, 4, 12, 4, scale, 5, 2 + yOffset);
		field_178724_i.field_78809_i = true;
		field_178721_j = part(0, 16, -2, 0, -2, 4, 12, 4, scale, -1.9F, 12 + yOffset);
		field_178722_k = part(0, 16, -2, 0, -2, 4, 12, 4, scale, 1.9F, 12 + yOffset);
		field_178722_k.field_78809_i = true;
	}
	private ModelRenderer part(int u, int v, float x, float y, float z, int dx, int dy, int dz, float scale, float px, float py) {
		ModelRenderer r = new ModelRenderer(this, u, v);
		r.func_78790_a(x, y, z, dx, dy, dz, scale);
		r.func_78793_a(px, py, 0);
		return r;
	}
	public void func_178719_a(boolean visible) {	// setVisible
		for (ModelRenderer r : new ModelRenderer[] { field_78116_c, field_178720_f, field_78115_e, field_178723_h, field_178724_i, field_178721_j, field_178722_k }) r.field_78806_j = visible;
	}
}
