/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client;

import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.LanguageManager;

public class Minecraft {
	public EntityPlayerSP field_71439_g;	// player
	public WorldClient field_71441_e;	// world
	public static Minecraft func_71410_x() { return null; }	// getMinecraft
	public static boolean func_71382_s() { return false; }	// isGuiEnabled
	public RenderManager func_175598_ae() { return null; }	// getRenderManager
	public TextureManager func_110434_K() { return null; }	// getTextureManager
	public LanguageManager func_135016_M() { return null; }	// getLanguageManager
	public void func_147108_a(GuiScreen g) {}	// displayGuiScreen
	public TextureMap func_147117_R() { return null; }	// getTextureMapBlocks
	public RenderItem func_175599_af() { return null; }	// getRenderItem
	public BlockRendererDispatcher func_175602_ab() { return null; }	// getBlockRendererDispatcher
}
