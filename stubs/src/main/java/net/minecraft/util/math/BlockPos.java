/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class BlockPos extends Vec3i {
	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public BlockPos(double x, double y, double z) { super(0, 0, 0); }
	public BlockPos(Vec3i source) { super(0, 0, 0); }
	public BlockPos(Vec3d vec) { super(0, 0, 0); }
	public BlockPos func_177982_a(int x, int y, int z) { return null; }	// add(int,int,int)
	public BlockPos func_177971_a(Vec3i v) { return null; }	// add(Vec3i)
	public BlockPos func_177973_b(Vec3i v) { return null; }	// subtract(Vec3i)
	public BlockPos func_177984_a() { return null; }	// up()
	public BlockPos func_177977_b() { return null; }	// down()
	public BlockPos func_177979_c(int n) { return null; }	// down(int)
	public BlockPos func_177972_a(EnumFacing f) { return null; }	// offset(EnumFacing)
	public BlockPos func_177967_a(EnumFacing f, int n) { return null; }	// offset(EnumFacing,int)
	public long func_177986_g() { return 0; }	// toLong
	public static BlockPos func_177969_a(long v) { return null; }	// fromLong
}
