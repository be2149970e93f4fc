/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.world.biome.Biome;

public class Biomes {
	public static final Biome field_76772_c = new Biome("plains");	// PLAINS (the stand-in world's only biome)
	public static final Biome field_76769_d = new Biome("desert");	// DESERT
	public static final Biome field_76774_n = new Biome("ice_flats");	// ICE_PLAINS
	public static final Biome field_76786_s = new Biome("desert_hills");	// DESERT_HILLS
	public static final Biome field_150589_Z = new Biome("mesa");	// MESA
	public static final Biome field_150607_aa = new Biome("mesa_rock");	// MESA_ROCK
	public static final Biome field_150608_ab = new Biome("mesa_clear_rock");	// MESA_CLEAR_ROCK
	public static final Biome field_185442_R = new Biome("mutated_desert");	// MUTATED_DESERT
}
