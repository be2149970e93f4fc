/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** A width x height crafting grid, row by row. */
public class InventoryCrafting implements IInventory {
	private final NonNullList<ItemStack> stacks;
	public InventoryCrafting(Container eventHandler, int width, int height) { stacks = NonNullList.func_191197_a(width * height, ItemStack.field_190927_a); }
	public int func_70302_i_() { return stacks.size(); }	// getSizeInventory
	public ItemStack func_70301_a(int i) { return i >= 0 && i < stacks.size() ? stacks.get(i) : ItemStack.field_190927_a; }	// getStackInSlot
	public void func_70299_a(int i, ItemStack s) { stacks.set(i, s); }	// setInventorySlotContents
}
