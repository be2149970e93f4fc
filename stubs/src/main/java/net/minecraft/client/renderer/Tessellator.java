/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer;

public class Tessellator {
	public static Tessellator func_178181_a() { return null; }	// getInstance
	public BufferBuilder func_178180_c() { return null; }	// getBuffer
	public void func_78381_a() {}	// draw
}
