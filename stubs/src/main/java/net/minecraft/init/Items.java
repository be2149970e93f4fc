/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.item.Item;

public class Items {
	public static final Item field_151017_I = null;	// WOODEN_HOE
	public static final Item field_151018_J = null;	// STONE_HOE
	public static final Item field_151019_K = null;	// IRON_HOE
	public static final Item field_151035_b = null;	// IRON_PICKAXE
	public static final Item field_151036_c = null;	// IRON_AXE
	public static final Item field_151039_o = null;	// WOODEN_PICKAXE
	public static final Item field_151040_l = null;	// IRON_SWORD
	public static final Item field_151041_m = null;	// WOODEN_SWORD
	public static final Item field_151042_j = null;	// IRON_INGOT
	public static final Item field_151044_h = null;	// COAL
	public static final Item field_151045_i = null;	// DIAMOND
	public static final Item field_151048_u = null;	// DIAMOND_SWORD
	public static final Item field_151049_t = null;	// STONE_AXE
	public static final Item field_151050_s = null;	// STONE_PICKAXE
	public static final Item field_151052_q = null;	// STONE_SWORD
	public static final Item field_151053_p = null;	// WOODEN_AXE
	public static final Item field_151097_aZ = null;	// SHEARS
	public static final Item field_151112_aM = null;	// FISHING_ROD
}
