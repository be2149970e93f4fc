/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.vertex;

public class DefaultVertexFormats {
	public static final VertexFormat field_176600_a = null;	// BLOCK
	public static final VertexFormat field_181706_f = null;	// POSITION_COLOR
}
