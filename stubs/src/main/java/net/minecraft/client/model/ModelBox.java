/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.model;

public class ModelBox {
	public final float field_78252_a, field_78250_b, field_78251_c, field_78248_d, field_78249_e, field_78246_f;	// posX1, posY1, posZ1, posX2, posY2, posZ2
	public ModelBox(ModelRenderer r, int u, int v, float x, float y, float z, int dx, int dy, int dz, float delta) {
		field_78252_a = x - delta;
		field_78250_b = y - delta;
		field_78251_c = z - delta;
		field_78248_d = x + dx + delta;
		field_78249_e = y + dy + delta;
		field_78246_f = z + dz + delta;
	}
}
