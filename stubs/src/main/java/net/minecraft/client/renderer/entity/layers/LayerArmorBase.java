/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
	protected final RenderLivingBase<?> renderer;
	protected T modelLeggings;	// MCP name (SRG field_177189_c)
	protected T modelArmor;	// MCP name (SRG field_177186_d)
	public LayerArmorBase(RenderLivingBase<?> r) { renderer = r; initArmor(); }
	protected abstract void initArmor();	// MCP name (SRG func_177177_a)
	public void func_177141_a(EntityLivingBase e, float limbSwing, float limbSwingAmount, float pt, float age, float yaw, float pitch, float scale) {	// doRenderLayer
		modelLeggings.func_178686_a(renderer.func_177087_b());
		modelArmor.func_178686_a(renderer.func_177087_b());
	}
	public boolean func_177142_b() { return false; }	// shouldCombineTextures
}
