/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

public class BlockCrops extends BlockBush {
	public boolean func_185525_y(IBlockState s) { return false; }	// isMaxAge
}
