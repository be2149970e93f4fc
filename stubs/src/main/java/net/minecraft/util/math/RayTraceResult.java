/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.math;

import net.minecraft.util.EnumFacing;

public class RayTraceResult {
	public RayTraceResult.Type field_72313_a;	// typeOfHit
	public EnumFacing field_178784_b;	// sideHit
	public Vec3d field_72307_f;	// hitVec
	private final BlockPos blockPos;

	public RayTraceResult(RayTraceResult.Type type, Vec3d hit, EnumFacing side, BlockPos pos) {
		field_72313_a = type;
		field_72307_f = hit;
		field_178784_b = side;
		blockPos = pos;
	}

	public BlockPos func_178782_a() { return blockPos; }	// getBlockPos

	public static enum Type {
		MISS, BLOCK, ENTITY;
	}
}
