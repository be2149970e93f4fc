/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.World;

public class TileEntityRendererDispatcher {
	public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();	// instance
	/**
	 * Empty here; the game fills it with the vanilla tile entity renderers.
	 */
	public final Map<Class<? extends TileEntity>, TileEntitySpecialRenderer<? extends TileEntity>> field_147559_m = new HashMap<>();	// renderers
	public World field_147550_f;	// world
	public FontRenderer func_147548_a() { return Minecraft.func_71410_x().field_71466_p; }	// getFontRenderer
	@SuppressWarnings("unchecked")
	public <T extends TileEntity> TileEntitySpecialRenderer<T> func_147547_b(TileEntity te) {	// getRenderer
		for (Class<?> c = te.getClass(); c != null; c = c.getSuperclass()) if (field_147559_m.containsKey(c)) return (TileEntitySpecialRenderer<T>) field_147559_m.get(c);
		return null;
	}
	public void func_192854_a(TileEntity te, double x, double y, double z, float pt, int destroyStage, float alpha) {	// render
		TileEntitySpecialRenderer<TileEntity> r = func_147547_b(te);
		// Errors from the renderer propagate here; the game wraps them in a crash report.
		if (r != null) r.func_192841_a(te, x, y, z, pt, destroyStage, alpha);
	}
}
