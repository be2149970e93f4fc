/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

public abstract class GuiScreen extends Gui {
	public Minecraft field_146297_k;	// mc
	protected RenderItem field_146296_j;	// itemRender
	public int field_146294_l;	// width
	public int field_146295_m;	// height
	protected List<GuiButton> field_146292_n = new ArrayList<>();	// buttonList
	protected FontRenderer field_146289_q;	// fontRenderer
	public void func_146280_a(Minecraft mc, int w, int h) {	// setWorldAndResolution
		field_146297_k = mc;
		field_146296_j = mc.func_175599_af();
		field_146289_q = mc.field_71466_p;
		field_146294_l = w;
		field_146295_m = h;
		field_146292_n.clear();
		func_73866_w_();
	}
	public void func_73866_w_() {}	// initGui
	public void func_73863_a(int mx, int my, float pt) { for (GuiButton b : field_146292_n) b.func_191745_a(field_146297_k, mx, my, pt); }	// drawScreen
	public boolean func_73868_f() { return true; }	// doesGuiPauseGame
	public void func_146276_q_() {}	// drawDefaultBackground
	protected void func_73864_a(int mx, int my, int button) throws IOException {	// mouseClicked
		if (button == 0) for (GuiButton b : new ArrayList<>(field_146292_n)) if (b.func_146116_c(field_146297_k, mx, my)) func_146284_a(b);
	}
	protected <T extends GuiButton> T func_189646_b(T b) { field_146292_n.add(b); return b; }	// addButton
	public void func_73876_c() {}	// updateScreen
	protected void func_146284_a(GuiButton b) throws IOException {}	// actionPerformed
	protected void func_73869_a(char c, int key) throws IOException { if (key == 1) field_146297_k.func_147108_a(null); }	// keyTyped (key 1 = Escape)
	public void func_146281_b() {}	// onGuiClosed
	public void mouseClick(int mx, int my, int button) throws IOException { func_73864_a(mx, my, button); }	// stand-in: the host's mouse click
	public void keyType(char c, int key) throws IOException { func_73869_a(c, key); }	// stand-in: the host's key press
	public List<GuiButton> buttons() { return field_146292_n; }	// stand-in: the buttons, for the host
	public static boolean shiftHeld;	// stand-in: the host holds shift during a click
	public static boolean func_146272_n() { return shiftHeld; }	// isShiftKeyDown
}
