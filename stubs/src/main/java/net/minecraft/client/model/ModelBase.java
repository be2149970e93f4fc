/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.model;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;

public class ModelBase {
	public float field_78095_p;	// swingProgress
	public boolean field_78093_q;	// isRiding
	public boolean field_78091_s;	// isChild
	public List<ModelRenderer> field_78092_r = new ArrayList<>();	// boxList
	public int field_78090_t = 64;	// textureWidth
	public int field_78089_u = 32;	// textureHeight
	public void func_78088_a(Entity e, float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale) {}	// render
	public void func_78087_a(float limbSwing, float limbSwingAmount, float age, float yaw, float pitch, float scale, Entity e) {}	// setRotationAngles
	public void func_78086_a(EntityLivingBase e, float limbSwing, float limbSwingAmount, float pt) {}	// setLivingAnimations
	public void func_178686_a(ModelBase m) {	// setModelAttributes
		field_78095_p = m.field_78095_p;
		field_78093_q = m.field_78093_q;
		field_78091_s = m.field_78091_s;
	}
}
