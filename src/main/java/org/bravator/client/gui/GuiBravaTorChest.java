/*
 * Chest screen that passes the upper and lower inventories straight to the standard chest GUI.
 */
package org.bravator.client.gui;

import net.minecraft.client.gui.inventory.GuiChest;
import net.minecraft.inventory.IInventory;

public class GuiBravaTorChest extends GuiChest {
    public GuiBravaTorChest(IInventory upperInv, IInventory lowerInv) {
        super(upperInv, lowerInv);
    }
}
