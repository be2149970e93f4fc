/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

public class EntityList {
	public static Entity func_188429_b(ResourceLocation id, World w) { return null; }	// createEntityByIDFromName
	public static ResourceLocation func_191301_a(Entity e) { return null; }	// getKey
}
