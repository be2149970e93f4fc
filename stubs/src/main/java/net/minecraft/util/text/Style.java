/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.text;

public class Style {
	private TextFormatting color;
	public Style func_150238_a(TextFormatting c) { color = c; return this; }	// setColor
	public String func_150218_j() { return color == null ? "" : color.toString(); }	// getFormattingCode
}
