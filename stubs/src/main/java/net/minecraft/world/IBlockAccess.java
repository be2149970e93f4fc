/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world;

import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;

public interface IBlockAccess {
	TileEntity func_175625_s(BlockPos p);	// getTileEntity
	IBlockState func_180495_p(BlockPos p);	// getBlockState
	boolean func_175623_d(BlockPos p);	// isAirBlock
}
