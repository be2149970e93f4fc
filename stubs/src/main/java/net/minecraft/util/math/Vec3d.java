/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

/**
 * Unlike Minecraft's Vec3d, equality here is by identity, and the constructor keeps -0.0 instead
 * of turning it into 0.0.
 */
public class Vec3d {
	public Vec3d(double x, double y, double z) { field_72450_a = x; field_72448_b = y; field_72449_c = z; }
	public Vec3d(Vec3i v) { this(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }
	public final double field_72450_a;	// x
	public final double field_72448_b;	// y
	public final double field_72449_c;	// z
	public Vec3d func_72441_c(double x, double y, double z) { return new Vec3d(field_72450_a + x, field_72448_b + y, field_72449_c + z); }	// addVector
	public Vec3d func_178787_e(Vec3d o) { return func_72441_c(o.field_72450_a, o.field_72448_b, o.field_72449_c); }	// add
	public Vec3d func_178788_d(Vec3d o) { return func_72441_c(-o.field_72450_a, -o.field_72448_b, -o.field_72449_c); }	// subtract
	public Vec3d func_186678_a(double f) { return new Vec3d(field_72450_a * f, field_72448_b * f, field_72449_c * f); }	// scale
	public double func_72436_e(Vec3d o) { Vec3d d = func_178788_d(o); return d.field_72450_a * d.field_72450_a + d.field_72448_b * d.field_72448_b + d.field_72449_c * d.field_72449_c; }	// squareDistanceTo
	public double func_72438_d(Vec3d o) { return Math.sqrt(func_72436_e(o)); }	// distanceTo
	public String toString() { return "(" + field_72450_a + ", " + field_72448_b + ", " + field_72449_c + ")"; }
}
