/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** stone_slab: stone, sandstone, wood, cobblestone, brick, stone brick, nether brick, quartz. */
public class BlockStoneSlab extends BlockSlab {
	public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 7);
	public BlockStoneSlab() { super(Material.field_151576_e); func_149711_c(2.0F); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT, field_176554_a); }	// createBlockState
	protected IBlockState variant(int meta) { return func_176223_P().func_177226_a(VARIANT, meta & 7); }
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT); }	// damageDropped
}
