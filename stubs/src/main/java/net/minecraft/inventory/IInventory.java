/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IInventory {
	default int func_70302_i_() { return 0; }	// getSizeInventory
	default ItemStack func_70301_a(int i) { return ItemStack.field_190927_a; }	// getStackInSlot
	default void func_70299_a(int i, ItemStack s) {}	// setInventorySlotContents
	default void func_70296_d() {}	// markDirty
	default int func_70297_j_() { return 64; }	// getInventoryStackLimit

	default ItemStack func_70304_b(int i) {	// removeStackFromSlot
		ItemStack s = func_70301_a(i);
		func_70299_a(i, ItemStack.field_190927_a);
		return s;
	}
}
