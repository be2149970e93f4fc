/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui.inventory;

import net.minecraft.client.gui.GuiScreen;
import net.minecraft.inventory.Container;

public abstract class GuiContainer extends GuiScreen {
	public Container field_147002_h;	// inventorySlots
	protected int field_146999_f = 176, field_147000_g = 166;	// xSize, ySize
	protected int field_147003_i, field_147009_r;	// guiLeft, guiTop
	public GuiContainer(Container c) { field_147002_h = c; }
	public void func_73866_w_() {	// initGui
		super.func_73866_w_();
		field_147003_i = (field_146294_l - field_146999_f) / 2;
		field_147009_r = (field_146295_m - field_147000_g) / 2;
	}
	public boolean func_73868_f() { return false; }	// doesGuiPauseGame
}
