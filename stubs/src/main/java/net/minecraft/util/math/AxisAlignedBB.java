/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

public class AxisAlignedBB {
	public AxisAlignedBB(BlockPos a, BlockPos b) {}
	public double field_72340_a;	// minX
	public double field_72338_b;	// minY
	public double field_72339_c;	// minZ
	public double field_72336_d;	// maxX
	public double field_72337_e;	// maxY
	public double field_72334_f;	// maxZ
	public AxisAlignedBB func_111270_a(AxisAlignedBB o) { return null; }	// union
	public AxisAlignedBB(double x1, double y1, double z1, double x2, double y2, double z2) {}
}
