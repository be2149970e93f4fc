/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.entity.EntityLivingBase;

public interface LayerRenderer<E extends EntityLivingBase> {
	void func_177141_a(E e, float limbSwing, float limbSwingAmount, float pt, float age, float yaw, float pitch, float scale);	// doRenderLayer
	boolean func_177142_b();	// shouldCombineTextures
}
