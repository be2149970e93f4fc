/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** sand, red sand by meta. */
public class BlockSand extends BlockFalling {
	public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 1);
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }	// createBlockState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT); }	// damageDropped
}
