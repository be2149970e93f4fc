/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;

public class Gui {
	protected float field_73735_i;	// zLevel
	public static void func_73734_a(int l, int t, int r, int b, int color) {}	// drawRect
	public void func_175175_a(int x, int y, TextureAtlasSprite s, int w, int h) {}	// drawTexturedModalRect(sprite)
	public void func_73729_b(int x, int y, int u, int v, int w, int h) {}	// drawTexturedModalRect
	public void func_73731_b(FontRenderer f, String s, int x, int y, int color) { f.func_175063_a(s, x, y, color); }	// drawString
	public void func_73732_a(FontRenderer f, String s, int x, int y, int color) { f.func_175063_a(s, x - f.func_78256_a(s) / 2, y, color); }	// drawCenteredString
}
