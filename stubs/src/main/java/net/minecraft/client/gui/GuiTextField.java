/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

public class GuiTextField extends Gui {
	private final FontRenderer font;
	public int field_146209_f, field_146210_g;	// x, y
	public int field_146218_h, field_146219_i;	// width, height
	private String text = "";
	private int maxLength = 32, cursor, cursorCounter;
	private boolean focused, enabled = true;
	public GuiTextField(int id, FontRenderer f, int x, int y, int w, int h) {
		font = f;
		field_146209_f = x;
		field_146210_g = y;
		field_146218_h = w;
		field_146219_i = h;
	}
	public void func_146178_a() { cursorCounter++; }	// updateCursorCounter
	public String func_146179_b() { return text; }	// getText
	public void func_146180_a(String s) { text = s.length() > maxLength ? s.substring(0, maxLength) : s; cursor = text.length(); }	// setText
	public void func_146203_f(int n) { maxLength = n; if (text.length() > n) func_146180_a(text); }	// setMaxStringLength
	public void func_146195_b(boolean f) { focused = f; }	// setFocused
	public boolean func_146206_l() { return focused; }	// isFocused
	public void func_146184_c(boolean e) { enabled = e; }	// setEnabled
	public boolean func_146192_a(int mx, int my, int b) {	// mouseClicked
		focused = mx >= field_146209_f && mx < field_146209_f + field_146218_h && my >= field_146210_g && my < field_146210_g + field_146219_i;
		if (focused && b == 0) cursor = font.func_78269_a(text, mx - field_146209_f - 4).length();
		return focused;
	}
	/**
	 * Draws only the text; the game's field also draws its box, flashing cursor and selection, and
	 * draws nothing while hidden.
	 */
	public void func_146194_f() { font.func_175063_a(text, field_146209_f + 4, field_146210_g + (field_146219_i - 8) / 2, enabled ? 0xE0E0E0 : 0x707070); }	// drawTextBox
	/**
	 * No selection, clipboard shortcuts or Ctrl word deletion here, unlike the game's field.
	 */
	public boolean func_146201_a(char c, int key) {	// textboxKeyTyped
		if (!focused) return false;
		switch (key) {
			case 14: if (enabled && cursor > 0) { text = text.substring(0, cursor - 1) + text.substring(cursor); cursor--; } return true;	// backspace
			case 211: if (enabled && cursor < text.length()) text = text.substring(0, cursor) + text.substring(cursor + 1); return true;	// delete
			case 203: cursor = Math.max(0, cursor - 1); return true;	// left
			case 205: cursor = Math.min(text.length(), cursor + 1); return true;	// right
			case 199: cursor = 0; return true;	// home
			case 207: cursor = text.length(); return true;	// end
			default:
				if (c < ' ' || c == 127 || c == '\u00a7') return false;
				if (enabled && text.length() < maxLength) text = text.substring(0, cursor) + c + text.substring(cursor++);
				return true;
		}
	}
}
