/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

public class Vec3d {
	public Vec3d(double x, double y, double z) {}
	public Vec3d(Vec3i v) {}
	public double field_72450_a;	// x
	public double field_72448_b;	// y
	public double field_72449_c;	// z
	public Vec3d func_72441_c(double x, double y, double z) { return null; }	// addVector
	public double func_72438_d(Vec3d o) { return 0; }	// distanceTo
}
