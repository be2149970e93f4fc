/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

import net.minecraft.client.Minecraft;

public class GuiButton extends Gui {
	public int field_146127_k;	// id
	public int field_146128_h, field_146129_i;	// x, y
	protected int field_146120_f, field_146121_g;	// width, height
	public String field_146126_j;	// displayString
	public boolean field_146124_l = true;	// enabled
	public boolean field_146125_m = true;	// visible
	public int packedFGColour;	// Forge field (MCP name)
	public GuiButton(int id, int x, int y, int w, int h, String text) {
		field_146127_k = id;
		field_146128_h = x;
		field_146129_i = y;
		field_146120_f = w;
		field_146121_g = h;
		field_146126_j = text;
	}
	public void func_191745_a(Minecraft mc, int mx, int my, float pt) {	// drawButton
		if (field_146125_m) func_73732_a(mc.field_71466_p, field_146126_j, field_146128_h + field_146120_f / 2, field_146129_i + (field_146121_g - 8) / 2, packedFGColour != 0 ? packedFGColour : 0xE0E0E0);
	}
	public boolean func_146116_c(Minecraft mc, int mx, int my) {	// mousePressed
		return field_146124_l && field_146125_m && mx >= field_146128_h && my >= field_146129_i && mx < field_146128_h + field_146120_f && my < field_146129_i + field_146121_g;
	}
}
