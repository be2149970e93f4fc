/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
	public Vec3i(int x, int y, int z) {}
	public int compareTo(Vec3i o) { return 0; }
	public int func_177958_n() { return 0; }	// getX
	public int func_177956_o() { return 0; }	// getY
	public int func_177952_p() { return 0; }	// getZ
	public double func_177951_i(Vec3i to) { return 0; }	// distanceSq(Vec3i)
	public double func_177954_c(double x, double y, double z) { return 0; }	// distanceSq
	public double func_185332_f(int x, int y, int z) { return 0; }	// getDistance
}
