/*
 * Lets Forge create the villager renderer on demand: createRenderFor wraps the supplied
 * RenderManager in a new RenderVillager for EntityVillager.
 */
package org.bravator.client.renderer;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import org.bravator.client.renderer.render.RenderVillager;
import org.bravator.entity.EntityVillager;

/**
 * Factory class to render villager properly.
 *
 */
public class RenderVillagerFactory implements IRenderFactory<EntityVillager> {
	
	/**
	 * Stateless, so this single instance can be handed to registration.
	 */
	public static final RenderVillagerFactory INSTANCE = new RenderVillagerFactory();

	@Override
	public Render<EntityVillager> createRenderFor(RenderManager manager) {
		return new RenderVillager(manager);
	}

}
