/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.tileentity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public abstract class TileEntitySpecialRenderer<T extends TileEntity> {
	protected TileEntityRendererDispatcher field_147501_a;	// rendererDispatcher
	public void func_192841_a(T te, double x, double y, double z, float pt, int destroyStage, float alpha) {}	// render
	public void func_147497_a(TileEntityRendererDispatcher d) { field_147501_a = d; }	// setRendererDispatcher
	public boolean func_188185_a(T te) { return false; }	// isGlobalRenderer
	public FontRenderer func_147498_b() { return field_147501_a.func_147548_a(); }	// getFontRenderer
	protected World func_178459_a() { return field_147501_a.field_147550_f; }	// getWorld
}
