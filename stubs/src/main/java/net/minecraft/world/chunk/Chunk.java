/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.chunk;

import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

public class Chunk {
	public int func_76625_h() { return 0; }	// getTopFilledSegment
	public IBlockState func_177435_g(BlockPos p) { return null; }	// getBlockState
}
