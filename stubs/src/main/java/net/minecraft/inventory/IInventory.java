/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
	default int func_70302_i_() { return 0; }	// getSizeInventory
	default ItemStack func_70301_a(int i) { return null; }	// getStackInSlot
	default void func_70299_a(int i, ItemStack s) {}	// setInventorySlotContents
	default ItemStack func_70304_b(int i) { return null; }	// removeStackFromSlot
	default void func_70296_d() {}	// markDirty
}
