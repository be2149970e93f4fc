/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.texture;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.util.ResourceLocation;

public class TextureMap {	// the block atlas: sprites are kept by name, no image is stitched
	public static final ResourceLocation field_110575_b = new ResourceLocation("textures/atlas/blocks.png");	// LOCATION_BLOCKS_TEXTURE
	private final Map<String, TextureAtlasSprite> sprites = new HashMap<>();
	private final TextureAtlasSprite missing = new TextureAtlasSprite("missingno");
	public TextureAtlasSprite func_174942_a(ResourceLocation r) { TextureManager.report("texture", r, "textures/" + r.func_110623_a() + ".png"); return sprites.computeIfAbsent(r.toString(), TextureAtlasSprite::new); }	// registerSprite
	public TextureAtlasSprite func_110572_b(String name) { return sprites.getOrDefault(name, missing); }	// getAtlasSprite
}
