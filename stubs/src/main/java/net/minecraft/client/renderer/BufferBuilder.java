/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer;

import net.minecraft.client.renderer.vertex.VertexFormat;

public class BufferBuilder {
	public void func_181668_a(int mode, VertexFormat f) {}	// begin
	public BufferBuilder func_181662_b(double x, double y, double z) { return this; }	// pos
	public BufferBuilder func_187315_a(double u, double v) { return this; }	// tex
	public BufferBuilder func_181669_b(int r, int g, int b, int a) { return this; }	// color
	public BufferBuilder func_181663_c(float x, float y, float z) { return this; }	// normal
	public void func_181675_d() {}	// endVertex
}
