/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

public class Vec3i implements Comparable<Vec3i> {
	private final int x, y, z;
	public Vec3i(int x, int y, int z) { this.x = x; this.y = y; this.z = z; }
	public int compareTo(Vec3i o) { return y != o.y ? y - o.y : z != o.z ? z - o.z : x - o.x; }
	public int func_177958_n() { return x; }	// getX
	public int func_177956_o() { return y; }	// getY
	public int func_177952_p() { return z; }	// getZ
	public double func_177951_i(Vec3i to) { return func_177954_c(to.x, to.y, to.z); }	// distanceSq(Vec3i)

	public double func_177954_c(double x, double y, double z) {	// distanceSq
		double dx = this.x - x, dy = this.y - y, dz = this.z - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_185332_f(int x, int y, int z) { return Math.sqrt(func_177954_c(x, y, z)); }	// getDistance
	public boolean equals(Object o) { return o instanceof Vec3i && ((Vec3i) o).x == x && ((Vec3i) o).y == y && ((Vec3i) o).z == z; }
	public int hashCode() { return (y + z * 31) * 31 + x; }
	public String toString() { return getClass().getSimpleName() + "{x=" + x + ", y=" + y + ", z=" + z + "}"; }
}
