/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.client.model;

import net.minecraft.util.ResourceLocation;

public class ModelLoaderRegistry {
	public static IModel getModelOrMissing(ResourceLocation r) { return null; }
}
