/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** stonebrick: plain, mossy, cracked, chiseled by meta. */
public class BlockStoneBrick extends Block {
	public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 3);
	public BlockStoneBrick() { super(Material.field_151576_e); func_149711_c(1.5F); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }	// createBlockState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT); }	// damageDropped
}
