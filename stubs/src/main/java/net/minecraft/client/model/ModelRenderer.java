/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;

public class ModelRenderer {	// a model part: boxes kept, nothing drawn
	public float field_78801_a, field_78799_b;	// textureWidth, textureHeight
	private int u, v;
	public float field_78800_c, field_78797_d, field_78798_e;	// rotationPointX, Y, Z
	public float field_78795_f, field_78796_g, field_78808_h;	// rotateAngleX, Y, Z
	public boolean field_78809_i;	// mirror
	public boolean field_78806_j = true;	// showModel
	public boolean field_78807_k;	// isHidden
	public List<ModelBox> field_78804_l = new ArrayList<>();	// cubeList
	public List<ModelRenderer> field_78805_m;	// childModels
	public ModelRenderer(ModelBase m, int u, int v) {
		this.u = u;
		this.v = v;
		field_78801_a = m.field_78090_t;
		field_78799_b = m.field_78089_u;
		m.field_78092_r.add(this);
	}
	public ModelRenderer(ModelBase m) { this(m, 0, 0); }
	public ModelRenderer func_78784_a(int u, int v) { this.u = u; this.v = v; return this; }	// setTextureOffset
	public ModelRenderer func_78787_b(int w, int h) { field_78801_a = w; field_78799_b = h; return this; }	// setTextureSize
	public ModelRenderer func_78789_a(float x, float y, float z, int dx, int dy, int dz) { func_78790_a(x, y, z, dx, dy, dz, 0); return this; }	// addBox
	public void func_78790_a(float x, float y, float z, int dx, int dy, int dz, float delta) { field_78804_l.add(new ModelBox(this, u, v, x, y, z, dx, dy, dz, delta)); }	// addBox(with delta)
	public void func_78793_a(float x, float y, float z) { field_78800_c = x; field_78797_d = y; field_78798_e = z; }	// setRotationPoint
	public void func_78792_a(ModelRenderer child) { if (field_78805_m == null) field_78805_m = new ArrayList<>(); field_78805_m.add(child); }	// addChild
	public void func_78785_a(float scale) {}	// render
	public void func_78794_c(float scale) {}	// postRender
}
