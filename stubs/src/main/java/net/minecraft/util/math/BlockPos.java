/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

/**
 * A block coordinate with offset helpers and a 64-bit packing; unlike the game it has no mutable
 * or pooled variants and no iteration over a box.
 */
public class BlockPos extends Vec3i {
	public static final BlockPos field_177992_a = new BlockPos(0, 0, 0);	// ORIGIN
	public BlockPos(int x, int y, int z) { super(x, y, z); }
	public BlockPos(double x, double y, double z) { super(MathHelper.func_76128_c(x), MathHelper.func_76128_c(y), MathHelper.func_76128_c(z)); }
	public BlockPos(Vec3i source) { super(source.func_177958_n(), source.func_177956_o(), source.func_177952_p()); }
	public BlockPos(Vec3d vec) { this(vec.field_72450_a, vec.field_72448_b, vec.field_72449_c); }
	public BlockPos func_177982_a(int x, int y, int z) { return x == 0 && y == 0 && z == 0 ? this : new BlockPos(func_177958_n() + x, func_177956_o() + y, func_177952_p() + z); }	// add(int,int,int)
	public BlockPos func_177971_a(Vec3i v) { return func_177982_a(v.func_177958_n(), v.func_177956_o(), v.func_177952_p()); }	// add(Vec3i)
	public BlockPos func_177973_b(Vec3i v) { return func_177982_a(-v.func_177958_n(), -v.func_177956_o(), -v.func_177952_p()); }	// subtract(Vec3i)
	public BlockPos func_177984_a() { return func_177981_b(1); }	// up()
	public BlockPos func_177981_b(int n) { return func_177967_a(EnumFacing.UP, n); }	// up(int)
	public BlockPos func_177977_b() { return func_177979_c(1); }	// down()
	public BlockPos func_177979_c(int n) { return func_177967_a(EnumFacing.DOWN, n); }	// down(int)
	public BlockPos func_177972_a(EnumFacing f) { return func_177967_a(f, 1); }	// offset(EnumFacing)
	public BlockPos func_177967_a(EnumFacing f, int n) { return func_177982_a(f.func_82601_c() * n, f.func_96559_d() * n, f.func_82599_e() * n); }	// offset(EnumFacing,int)

	public long func_177986_g() {	// toLong: x 26 bits at 38, y 12 bits at 26, z 26 bits at 0
		return ((long) func_177958_n() & 0x3FFFFFFL) << 38 | ((long) func_177956_o() & 0xFFFL) << 26 | (long) func_177952_p() & 0x3FFFFFFL;
	}

	public static BlockPos func_177969_a(long v) { return new BlockPos((int) (v >> 38), (int) (v << 26 >> 52), (int) (v << 38 >> 38)); }	// fromLong
}
