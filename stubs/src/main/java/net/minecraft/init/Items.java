/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;

/** The vanilla items by name (more are in Item.REGISTRY). */
public class Items {
	static { Bootstrap.func_151354_b(); }
	public static final Item field_190931_a = get("air");	// AIR
	public static final Item field_151017_I = get("wooden_hoe");	// WOODEN_HOE
	public static final Item field_151018_J = get("stone_hoe");	// STONE_HOE
	public static final Item field_151019_K = get("iron_hoe");	// IRON_HOE
	public static final Item field_151035_b = get("iron_pickaxe");	// IRON_PICKAXE
	public static final Item field_151036_c = get("iron_axe");	// IRON_AXE
	public static final Item field_151039_o = get("wooden_pickaxe");	// WOODEN_PICKAXE
	public static final Item field_151040_l = get("iron_sword");	// IRON_SWORD
	public static final Item field_151041_m = get("wooden_sword");	// WOODEN_SWORD
	public static final Item field_151042_j = get("iron_ingot");	// IRON_INGOT
	public static final Item field_151043_k = get("gold_ingot");	// GOLD_INGOT
	public static final Item field_151044_h = get("coal");	// COAL
	public static final Item field_151045_i = get("diamond");	// DIAMOND
	public static final Item field_151048_u = get("diamond_sword");	// DIAMOND_SWORD
	public static final Item field_151049_t = get("stone_axe");	// STONE_AXE
	public static final Item field_151050_s = get("stone_pickaxe");	// STONE_PICKAXE
	public static final Item field_151052_q = get("stone_sword");	// STONE_SWORD
	public static final Item field_151053_p = get("wooden_axe");	// WOODEN_AXE
	public static final Item field_151097_aZ = get("shears");	// SHEARS
	public static final Item field_151112_aM = get("fishing_rod");	// FISHING_ROD
	public static final Item field_151100_aR = get("dye");	// DYE (meta = dye damage, see EnumDyeColor)
	public static final Item field_151055_y = get("stick");	// STICK
	public static final Item field_151034_e = get("apple");	// APPLE
	public static final Item field_151014_N = get("wheat_seeds");	// WHEAT_SEEDS
	public static final Item field_151015_O = get("wheat");	// WHEAT
	public static final Item field_151025_P = get("bread");	// BREAD
	public static final Item field_151172_bF = get("carrot");	// CARROT
	public static final Item field_151174_bG = get("potato");	// POTATO
	public static final Item field_151126_ay = get("snowball");	// SNOWBALL
	public static final Item field_151116_aA = get("leather");	// LEATHER
	public static final Item field_151082_bd = get("beef");	// BEEF
	public static final Item field_151147_al = get("porkchop");	// PORKCHOP
	public static final Item field_151076_bf = get("chicken");	// CHICKEN
	public static final Item field_179561_bm = get("mutton");	// MUTTON
	public static final Item field_151115_aP = get("fish");	// FISH (meta: cod, salmon, clownfish, pufferfish)
	public static final Item field_151110_aK = get("egg");	// EGG
	public static final Item field_151008_G = get("feather");	// FEATHER
	public static final Item field_151007_F = get("string");	// STRING
	public static final Item field_151103_aS = get("bone");	// BONE

	private static Item get(String name) {
		Item v = Item.field_150901_e.func_82594_a(new ResourceLocation(name));
		if (v == null) throw new IllegalStateException("Invalid Item requested: " + name);
		return v;
	}
}
