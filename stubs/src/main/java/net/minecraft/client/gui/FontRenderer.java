/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

import java.util.ArrayList;
import java.util.List;

public class FontRenderer {	// 6 units per character; drawn strings are recorded, not drawn
	public int field_78288_b = 9;	// FONT_HEIGHT
	public final List<String> drawn = new ArrayList<>();	// stand-in: "x,y text" of every string drawn since the last clear
	public int func_78256_a(String s) { return s == null ? 0 : 6 * s.length(); }	// getStringWidth
	public String func_78269_a(String s, int w) { return s.substring(0, Math.min(s.length(), Math.max(0, w / 6))); }	// trimStringToWidth
	public int func_78276_b(String s, int x, int y, int color) {	// drawString
		drawn.add(x + "," + y + " " + s);
		return x + func_78256_a(s);
	}
	public int func_175063_a(String s, float x, float y, int color) { return func_78276_b(s, (int) x, (int) y, color); }	// drawStringWithShadow
}
