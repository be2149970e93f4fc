/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.block.Block;
import net.minecraft.util.ResourceLocation;

/** The vanilla blocks by name (more are in Block.REGISTRY). */
public class Blocks {
	static { Bootstrap.func_151354_b(); }
	public static final Block field_150350_a = get("air");	// AIR
	public static final Block field_150348_b = get("stone");	// STONE
	public static final Block field_150349_c = get("grass");	// GRASS
	public static final Block field_150346_d = get("dirt");	// DIRT
	public static final Block field_150347_e = get("cobblestone");	// COBBLESTONE
	public static final Block field_150344_f = get("planks");	// PLANKS
	public static final Block field_150345_g = get("sapling");	// SAPLING
	public static final Block field_150357_h = get("bedrock");	// BEDROCK
	public static final Block field_150358_i = get("flowing_water");	// FLOWING_WATER
	public static final Block field_150355_j = get("water");	// WATER
	public static final Block field_150356_k = get("flowing_lava");	// FLOWING_LAVA
	public static final Block field_150353_l = get("lava");	// LAVA
	public static final Block field_150354_m = get("sand");	// SAND
	public static final Block field_150351_n = get("gravel");	// GRAVEL
	public static final Block field_150352_o = get("gold_ore");	// GOLD_ORE
	public static final Block field_150366_p = get("iron_ore");	// IRON_ORE
	public static final Block field_150365_q = get("coal_ore");	// COAL_ORE
	public static final Block field_150364_r = get("log");	// LOG
	public static final Block field_150363_s = get("log2");	// LOG2
	public static final Block field_150362_t = get("leaves");	// LEAVES
	public static final Block field_150361_u = get("leaves2");	// LEAVES2
	public static final Block field_150359_w = get("glass");	// GLASS
	public static final Block field_150322_A = get("sandstone");	// SANDSTONE
	public static final Block field_150324_C = get("bed");	// BED
	public static final Block field_150329_H = get("tallgrass");	// TALLGRASS
	public static final Block field_150325_L = get("wool");	// WOOL
	public static final Block field_150327_N = get("yellow_flower");	// YELLOW_FLOWER
	public static final Block field_150328_O = get("red_flower");	// RED_FLOWER
	public static final Block field_150338_P = get("brown_mushroom");	// BROWN_MUSHROOM
	public static final Block field_150337_Q = get("red_mushroom");	// RED_MUSHROOM
	public static final Block field_150478_aa = get("torch");	// TORCH
	public static final Block field_150476_ad = get("oak_stairs");	// OAK_STAIRS
	public static final Block field_150486_ae = get("chest");	// CHEST
	public static final Block field_150482_ag = get("diamond_ore");	// DIAMOND_ORE
	public static final Block field_150462_ai = get("crafting_table");	// CRAFTING_TABLE
	public static final Block field_150464_aj = get("wheat");	// WHEAT
	public static final Block field_150458_ak = get("farmland");	// FARMLAND
	public static final Block field_150460_al = get("furnace");	// FURNACE
	public static final Block field_180413_ao = get("wooden_door");	// OAK_DOOR
	public static final Block field_150468_ap = get("ladder");	// LADDER
	public static final Block field_150431_aC = get("snow_layer");	// SNOW_LAYER
	public static final Block field_150433_aE = get("snow");	// SNOW
	public static final Block field_150436_aH = get("reeds");	// REEDS
	public static final Block field_180407_aO = get("fence");	// OAK_FENCE
	public static final Block field_150420_aW = get("brown_mushroom_block");	// BROWN_MUSHROOM_BLOCK (colour 0xDBB18A in the mod)
	public static final Block field_150419_aX = get("red_mushroom_block");	// RED_MUSHROOM_BLOCK (colour 0xDB3A00 in the mod)
	public static final Block field_180390_bo = get("fence_gate");	// OAK_FENCE_GATE
	public static final Block field_150376_bx = get("wooden_slab");	// WOODEN_SLAB
	public static final Block field_150485_bF = get("spruce_stairs");	// SPRUCE_STAIRS
	public static final Block field_150459_bM = get("carrots");	// CARROTS
	public static final Block field_150469_bN = get("potatoes");	// POTATOES
	public static final Block field_150405_ch = get("stained_hardened_clay");	// STAINED_HARDENED_CLAY
	public static final Block field_180401_cv = get("barrier");	// BARRIER
	public static final Block field_150407_cf = get("hay_block");	// HAY_BLOCK
	public static final Block field_150406_ce = get("hardened_clay");	// HARDENED_CLAY

	private static Block get(String name) {
		Block v = Block.field_149771_c.func_82594_a(new ResourceLocation(name));
		if (v == null) throw new IllegalStateException("Invalid Block requested: " + name);
		return v;
	}
}
