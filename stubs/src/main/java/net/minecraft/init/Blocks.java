/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.block.Block;

public class Blocks {
	public static final Block field_150350_a = null;	// AIR
	public static final Block field_150347_e = null;	// COBBLESTONE
	public static final Block field_150344_f = null;	// PLANKS
	public static final Block field_150349_c = null;	// GRASS
	public static final Block field_150346_d = null;	// DIRT
	public static final Block field_150322_A = null;	// SANDSTONE
	public static final Block field_150325_L = null;	// WOOL
	public static final Block field_150352_o = null;	// GOLD_ORE
	public static final Block field_150366_p = null;	// IRON_ORE
	public static final Block field_150365_q = null;	// COAL_ORE
	public static final Block field_150482_ag = null;	// DIAMOND_ORE
	public static final Block field_150353_l = null;	// LAVA
	public static final Block field_150356_k = null;	// FLOWING_LAVA
	public static final Block field_150355_j = null;	// WATER
	public static final Block field_150358_i = null;	// FLOWING_WATER
	public static final Block field_150354_m = null;	// SAND
	public static final Block field_150376_bx = null;	// WOODEN_SLAB
	public static final Block field_150405_ch = null;	// STAINED_HARDENED_CLAY
	public static final Block field_150419_aX = null;	// RED_MUSHROOM_BLOCK (colour 0xDB3A00 in the mod)
	public static final Block field_150420_aW = null;	// BROWN_MUSHROOM_BLOCK (colour 0xDBB18A in the mod)
	public static final Block field_150431_aC = null;	// SNOW_LAYER
	public static final Block field_150433_aE = null;	// SNOW
	public static final Block field_150458_ak = null;	// FARMLAND
	public static final Block field_150476_ad = null;	// OAK_STAIRS
	public static final Block field_150478_aa = null;	// TORCH
	public static final Block field_150485_bF = null;	// SPRUCE_STAIRS
	public static final Block field_180401_cv = null;	// BARRIER
}
