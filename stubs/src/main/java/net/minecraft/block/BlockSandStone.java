/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** sandstone: plain, chiseled, smooth by meta. */
public class BlockSandStone extends Block {
	public static final PropertyInteger TYPE = PropertyInteger.func_177719_a("type", 0, 2);
	public BlockSandStone() { super(Material.field_151576_e); func_149711_c(0.8F); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, TYPE); }	// createBlockState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(TYPE); }	// damageDropped
}
