/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class Render<T extends Entity> {
	public Render(RenderManager m) {}
	protected RenderManager field_76990_c;	// renderManager
	protected abstract ResourceLocation func_110775_a(T e);	// getEntityTexture
	public void func_76986_a(T e, double x, double y, double z, float yaw, float pt) {}	// doRender
	protected boolean func_177070_b(T e) { return false; }	// canRenderName
	protected void func_177067_a(T e, double x, double y, double z) {}	// renderName
	public FontRenderer func_76983_a() { return null; }	// getFontRendererFromRenderManager
}
