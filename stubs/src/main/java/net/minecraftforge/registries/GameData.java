/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public class GameData {
	public static String activeModId = "minecraft";	// stand-in: id of the mod being loaded (set by the host), the domain of names given without one

	public static ResourceLocation checkPrefix(String name) { return new ResourceLocation(name.indexOf(':') < 0 ? activeModId + ":" + name : name); }
}
