/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.state.IBlockState;

/** A small mushroom; grows on any solid full block. */
public class BlockMushroom extends BlockBush {
	protected boolean func_185514_i(IBlockState s) { return s.func_177230_c().func_149686_d(s) && s.func_185904_a().func_76230_c(); }	// canSustainBush
}
