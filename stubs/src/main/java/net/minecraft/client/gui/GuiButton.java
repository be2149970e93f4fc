/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k;	// id
	public String field_146126_j;	// displayString
	public int packedFGColour;	// Forge field (MCP name)
	public GuiButton(int id, int x, int y, int w, int h, String text) {}
	public void func_191745_a(Minecraft mc, int mx, int my, float pt) {}	// drawButton
}
