/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.client.registry;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.entity.Entity;

public class RenderingRegistry {
	private static final Map<Class<? extends Entity>, IRenderFactory<? extends Entity>> FACTORIES = new LinkedHashMap<>();
	public static <T extends Entity> void registerEntityRenderingHandler(Class<T> c, IRenderFactory<? super T> f) { FACTORIES.put(c, f); }
	public static void loadEntityRenderers(RenderManager m) { FACTORIES.forEach((c, f) -> m.field_78729_o.put(c, f.createRenderFor(m))); }	// called by the host after pre-initialization, as Forge does
}
