/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer;

public class BlockRendererDispatcher {
	private final BlockModelRenderer renderer = new BlockModelRenderer();
	public BlockModelRenderer func_175019_b() { return renderer; }	// getBlockModelRenderer
}
