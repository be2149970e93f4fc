/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.registries;

import com.google.common.reflect.TypeToken;
import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {
	V setRegistryName(ResourceLocation name);
	ResourceLocation getRegistryName();
	Class<V> getRegistryType();

	@SuppressWarnings({ "unchecked", "serial" })
	public static abstract class Impl<T extends IForgeRegistryEntry<T>> implements IForgeRegistryEntry<T> {
		private final TypeToken<T> token = new TypeToken<T>(getClass()) {};
		private ResourceLocation registryName;

		public final T setRegistryName(String name) {	// a name without domain takes the domain of the mod being loaded
			if (registryName != null) throw new IllegalStateException("Attempted to set registry name with existing registry name! New: " + name + " Old: " + registryName);
			registryName = GameData.checkPrefix(name);
			return (T) this;
		}

		public final T setRegistryName(ResourceLocation name) { return setRegistryName(name.toString()); }
		public final T setRegistryName(String domain, String name) { return setRegistryName(domain + ":" + name); }
		public final ResourceLocation getRegistryName() { return registryName; }
		public final Class<T> getRegistryType() { return (Class<T>) token.getRawType(); }
	}
}
