/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
	public void func_146178_a() {}	// updateCursorCounter
	public String func_146179_b() { return null; }	// getText
	public void func_146180_a(String s) {}	// setText
	public boolean func_146192_a(int mx, int my, int b) { return false; }	// mouseClicked
	public void func_146194_f() {}	// drawTextBox
	public boolean func_146201_a(char c, int key) { return false; }	// textboxKeyTyped
	public GuiTextField(int id, FontRenderer f, int x, int y, int w, int h) {}
}
