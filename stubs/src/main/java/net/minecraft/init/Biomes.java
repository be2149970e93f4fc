/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
	public static final Biome field_76769_d = null;	// DESERT
	public static final Biome field_76786_s = null;	// DESERT_HILLS
	public static final Biome field_185442_R = null;	// MUTATED_DESERT
	public static final Biome field_150589_Z = null;	// MESA
	public static final Biome field_150607_aa = null;	// MESA_ROCK
	public static final Biome field_150608_ab = null;	// MESA_CLEAR_ROCK
	public static final Biome field_76774_n = null;	// ICE_PLAINS
}
