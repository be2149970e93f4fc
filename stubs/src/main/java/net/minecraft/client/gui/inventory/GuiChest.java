/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui.inventory;

import net.minecraft.inventory.IInventory;

public class GuiChest extends GuiContainer {
	protected final IInventory upperChestInventory, lowerChestInventory;
	public GuiChest(IInventory upper, IInventory lower) {
		super(null);
		upperChestInventory = upper;
		lowerChestInventory = lower;
	}
}
