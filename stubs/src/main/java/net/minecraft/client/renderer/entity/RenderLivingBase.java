/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.entity.EntityLivingBase;

public abstract class RenderLivingBase<T extends EntityLivingBase> extends Render<T> {
	public RenderLivingBase(RenderManager m, ModelBase model, float shadow) { super(m); }
	protected void func_77043_a(T e, float a, float yaw, float pt) {}	// applyRotations
	protected void func_77041_b(T e, float pt) {}	// preRenderCallback
	protected float func_77037_a(T e) { return 0; }	// getDeathMaxRotation
	public <V extends EntityLivingBase, U extends LayerRenderer<V>> boolean func_177094_a(U layer) { return false; }	// addLayer
}
