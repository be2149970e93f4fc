/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;

public interface IContainerListener {
	void func_71111_a(Container c, int slot, ItemStack s);	// sendSlotContents
}
