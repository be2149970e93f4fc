/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/**
 * Unlike the game's carpet, it stays when the block below becomes air.
 */
public class BlockCarpet extends BlockColored {
	private static final AxisAlignedBB AABB = new AxisAlignedBB(0, 0, 0, 1, 0.0625, 1);
	public BlockCarpet() { super(Material.field_151593_r); func_149711_c(0.1F); func_149672_a(SoundType.field_185854_g); }
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return AABB; }	// getBoundingBox
}
