/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.gui;

import java.io.IOException;
import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.RenderItem;

public abstract class GuiScreen extends Gui {
	public Minecraft field_146297_k;	// mc
	protected RenderItem field_146296_j;	// itemRender
	public int field_146294_l;	// width
	public int field_146295_m;	// height
	protected FontRenderer field_146289_q;	// fontRenderer
	public void func_73866_w_() {}	// initGui
	public void func_73863_a(int mx, int my, float pt) {}	// drawScreen
	public boolean func_73868_f() { return false; }	// doesGuiPauseGame
	public void func_146276_q_() {}	// drawDefaultBackground
	protected void func_73864_a(int mx, int my, int button) throws IOException {}	// mouseClicked
	protected <T extends GuiButton> T func_189646_b(T b) { return null; }	// addButton
	public void func_73876_c() {}	// updateScreen
	protected void func_146284_a(GuiButton b) throws IOException {}	// actionPerformed
	protected void func_73869_a(char c, int key) throws IOException {}	// keyTyped
}
