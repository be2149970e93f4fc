/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

public class FontRenderer {
	public int func_78256_a(String s) { return 0; }	// getStringWidth
	public String func_78269_a(String s, int w) { return null; }	// trimStringToWidth
	public int func_78276_b(String s, int x, int y, int color) { return 0; }	// drawString
}
