/*
 * Supplies Forge with the renderer for EntityFishHookVillager: each createRenderFor call builds a
 * new RenderFishHookVillager tied to the RenderManager it is given.
 */
package org.bravator.client.renderer;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import org.bravator.client.renderer.render.RenderFishHookVillager;
import org.bravator.entity.EntityFishHookVillager;

/**
 * Factory class to render fish hook villager properly.
 *
 */
public class RenderFishHookVillagerFactory implements IRenderFactory<EntityFishHookVillager> {

	/**
	 * The factory holds no state, so this one shared instance can be reused wherever the renderer
	 * is registered.
	 */
	public static final RenderFishHookVillagerFactory INSTANCE = new RenderFishHookVillagerFactory();

	@Override
	public Render<EntityFishHookVillager> createRenderFor(RenderManager manager) {
		return new RenderFishHookVillager(manager);
	}
}
