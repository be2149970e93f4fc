/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item.crafting;

import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public interface IRecipe extends IForgeRegistryEntry<IRecipe> {
	boolean func_77569_a(InventoryCrafting inv, World w);	// matches
	ItemStack func_77572_b(InventoryCrafting inv);	// getCraftingResult
	boolean func_194133_a(int width, int height);	// canFit (grid size)
	ItemStack func_77571_b();	// getRecipeOutput
}
