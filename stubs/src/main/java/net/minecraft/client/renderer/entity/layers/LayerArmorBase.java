/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity.layers;

import net.minecraft.client.model.ModelBase;
import net.minecraft.client.renderer.entity.RenderLivingBase;
import net.minecraft.entity.EntityLivingBase;

public abstract class LayerArmorBase<T extends ModelBase> implements LayerRenderer<EntityLivingBase> {
	public LayerArmorBase(RenderLivingBase<?> r) {}
	protected T modelLeggings;	// MCP name (SRG field_177189_c)
	protected T modelArmor;	// MCP name (SRG field_177186_d)
	protected abstract void initArmor();	// MCP name (SRG func_177177_a)
}
