/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer;

public class Tessellator {	// no GL: vertices are accepted and dropped
	private static final Tessellator INSTANCE = new Tessellator();
	private final BufferBuilder buffer = new BufferBuilder();
	public static Tessellator func_178181_a() { return INSTANCE; }	// getInstance
	public BufferBuilder func_178180_c() { return buffer; }	// getBuffer
	public void func_78381_a() {}	// draw
}
