/*
 * Draws the dragon entity using a ModelJapaneseDragon and a shadow size of 1. The texture lookup
 * ignores the entity and returns the same location every time, so every dragon looks alike.
 */
package org.bravator.client.renderer.render;

import net.minecraft.client.renderer.entity.RenderLiving;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.util.ResourceLocation;

import org.bravator.client.renderer.model.ModelJapaneseDragon;
import org.bravator.entity.EntityJapaneseDragon;

public class RenderJapaneseDragon extends RenderLiving<EntityJapaneseDragon> {

	public RenderJapaneseDragon(RenderManager rendermanagerIn) {
		super(rendermanagerIn, new ModelJapaneseDragon(), 1f);
	} 

	@Override
	protected ResourceLocation func_110775_a(EntityJapaneseDragon entity) {
		return new ResourceLocation("bravator", "textures/entity/japanese-dragon.png");
	}
	
}
