/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureMap {
	public static final ResourceLocation field_110575_b = null;	// LOCATION_BLOCKS_TEXTURE
	public TextureAtlasSprite func_174942_a(ResourceLocation r) { return null; }	// registerSprite
	public TextureAtlasSprite func_110572_b(String name) { return null; }	// getAtlasSprite
}
