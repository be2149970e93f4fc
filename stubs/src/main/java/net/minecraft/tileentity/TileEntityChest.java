/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;

public class TileEntityChest extends TileEntity implements IInventory {
}
