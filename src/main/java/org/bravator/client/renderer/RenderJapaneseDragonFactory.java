/*
 * Gives Forge a way to build the Japanese dragon renderer once a RenderManager exists: each
 * createRenderFor call returns a fresh RenderJapaneseDragon bound to that manager.
 */
package org.bravator.client.renderer;

import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraftforge.fml.client.registry.IRenderFactory;

import org.bravator.client.renderer.render.RenderJapaneseDragon;
import org.bravator.entity.EntityJapaneseDragon;

/**
 * Factory class to render Japanese dragon properly.
 *
 */
public class RenderJapaneseDragonFactory implements IRenderFactory<EntityJapaneseDragon> {

	public static final RenderJapaneseDragonFactory INSTANCE = new RenderJapaneseDragonFactory();
	
	/**
	 * The wildcard return type lets a renderer typed for a supertype of the entity be returned
	 * here.
	 */
	@Override
	public Render<? super EntityJapaneseDragon> createRenderFor(RenderManager manager) {
		return new RenderJapaneseDragon(manager);
	}
	
}
