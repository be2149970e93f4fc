/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item.crafting;

import java.util.LinkedHashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

/** Smelting: input stack (meta 32767 matches any meta) to result. */
public class FurnaceRecipes {
	private static FurnaceRecipes instance;
	private final Map<ItemStack, ItemStack> smeltingList = new LinkedHashMap<>();

	public static synchronized FurnaceRecipes func_77602_a() { return instance == null ? instance = new FurnaceRecipes() : instance; }	// instance

	/**
	 * Only a small subset of the game's smelting recipes is registered.
	 */
	private FurnaceRecipes() {
		block("cobblestone", "stone", 0);
		block("log", "coal", 1);
		block("log2", "coal", 1);
		block("iron_ore", "iron_ingot", 0);
		block("gold_ore", "gold_ingot", 0);
		block("diamond_ore", "diamond", 0);
		block("coal_ore", "coal", 0);
		block("sand", "glass", 0);
		block("clay", "hardened_clay", 0);
		String[][] items = { { "beef", "cooked_beef" }, { "porkchop", "cooked_porkchop" }, { "chicken", "cooked_chicken" }, { "mutton", "cooked_mutton" }, { "potato", "baked_potato" }, { "clay_ball", "brick" } };
		for (String[] p : items) func_151396_a(Item.func_111206_d(p[0]), new ItemStack(Item.func_111206_d(p[1])), 0.35F);
		Item fish = Item.func_111206_d("fish"), cooked = Item.func_111206_d("cooked_fish");
		for (int m = 0; m < 2; m++) func_151394_a(new ItemStack(fish, 1, m), new ItemStack(cooked, 1, m), 0.35F);
	}

	private void block(String in, String out, int meta) { func_151393_a(Block.func_149684_b(in), new ItemStack(Item.func_111206_d(out), 1, meta), 0.1F); }
	public void func_151393_a(Block in, ItemStack out, float xp) { func_151396_a(Item.func_150898_a(in), out, xp); }	// addSmeltingRecipeForBlock
	public void func_151396_a(Item in, ItemStack out, float xp) { func_151394_a(new ItemStack(in, 1, 32767), out, xp); }	// addSmelting
	/**
	 * The xp argument is ignored here, unlike the game, which keeps experience per result and also
	 * logs and skips an input that already has a recipe.
	 */
	public void func_151394_a(ItemStack in, ItemStack out, float xp) { smeltingList.put(in, out); }	// addSmeltingRecipe

	public ItemStack func_151395_a(ItemStack in) {	// getSmeltingResult (EMPTY for none)
		for (Map.Entry<ItemStack, ItemStack> e : smeltingList.entrySet()) {
			ItemStack k = e.getKey();
			if (!in.func_190926_b() && k.func_77973_b() == in.func_77973_b() && (k.func_77960_j() == 32767 || k.func_77960_j() == in.func_77960_j())) return e.getValue();
		}
		return ItemStack.field_190927_a;
	}

}
