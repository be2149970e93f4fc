/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.registry;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.util.ResourceLocation;

public class EntityRegistry {
	public static EntityRegistry.EntityRegistration getEntry(Class<? extends Entity> c) {	// vanilla and mod entities alike; null if unregistered
		ResourceLocation r = EntityList.func_191306_a(c);
		return r == null ? null : new EntityRegistration(r);
	}

	public static void registerModEntity(ResourceLocation name, Class<? extends Entity> c, String entityName, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		EntityList.func_191303_a(id, name.toString(), c, entityName);
	}

	public static class EntityRegistration {
		private final ResourceLocation name;
		public EntityRegistration(ResourceLocation name) { this.name = name; }
		public ResourceLocation getRegistryName() { return name; }
	}
}
