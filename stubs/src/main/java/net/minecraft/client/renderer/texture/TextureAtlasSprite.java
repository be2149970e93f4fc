/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.texture;

public class TextureAtlasSprite {
	private final String name;
	public TextureAtlasSprite(String name) { this.name = name; }
	public String func_94215_i() { return name; }	// getIconName
}
