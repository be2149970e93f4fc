/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

public class MathHelper {
	public static float func_76126_a(float v) { return (float) Math.sin(v); }	// sin
	public static float func_76134_b(float v) { return (float) Math.cos(v); }	// cos
	public static int func_76128_c(double v) { return (int) Math.floor(v); }	// floor
	public static float func_76133_a(double v) { return (float) Math.sqrt(v); }	// sqrt
}
