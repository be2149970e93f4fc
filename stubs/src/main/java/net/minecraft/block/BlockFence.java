/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** A fence post (its links to neighbours are not modelled); 1.5 high to walk into. */
public class BlockFence extends Block {
	private static final AxisAlignedBB POST = new AxisAlignedBB(0.375, 0, 0.375, 0.625, 1, 0.625), COLLISION = new AxisAlignedBB(0.375, 0, 0.375, 0.625, 1.5, 0.625);
	public BlockFence(Material m) { super(m); func_149711_c(2.0F); func_149672_a(SoundType.field_185848_a); }
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return POST; }	// getBoundingBox
	public AxisAlignedBB func_180646_a(IBlockState s, IBlockAccess w, BlockPos p) { return COLLISION; }	// getCollisionBoundingBox
}
