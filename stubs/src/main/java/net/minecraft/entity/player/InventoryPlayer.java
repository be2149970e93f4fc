/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.player;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;

public class InventoryPlayer implements IInventory {
	public boolean func_70441_a(ItemStack s) { return false; }	// addItemStackToInventory
	public ItemStack func_70445_o() { return null; }	// getItemStack
}
