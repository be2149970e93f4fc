/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
	protected RenderManager field_76990_c;	// renderManager
	protected float field_76989_e;	// shadowSize
	public Render(RenderManager m) { field_76990_c = m; }
	protected abstract ResourceLocation func_110775_a(T e);	// getEntityTexture
	public void func_76986_a(T e, double x, double y, double z, float yaw, float pt) { func_177067_a(e, x, y, z); }	// doRender: here only the name label
	protected boolean func_177070_b(T e) { return false; }	// canRenderName: no entity of the stand-in has a shown name
	protected void func_177067_a(T e, double x, double y, double z) {}	// renderName: draws the label when canRenderName
	public void func_110776_a(ResourceLocation r) { field_76990_c.field_78724_e.func_110577_a(r); }	// bindTexture
	public FontRenderer func_76983_a() { return field_76990_c.func_78716_a(); }	// getFontRendererFromRenderManager
	protected boolean func_180548_c(T e) {	// bindEntityTexture
		ResourceLocation r = func_110775_a(e);
		if (r != null) field_76990_c.field_78724_e.func_110577_a(r);
		return r != null;
	}
}
