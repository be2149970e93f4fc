/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
	public static EntityRegistry.EntityRegistration getEntry(Class<? extends Entity> c) { return null; }
	public static void registerModEntity(ResourceLocation name, Class<? extends Entity> c, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {}

	public static class EntityRegistration {
		public ResourceLocation getRegistryName() { return null; }
	}
}
