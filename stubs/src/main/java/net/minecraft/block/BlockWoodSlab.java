/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** wooden_slab: the six woods. */
public class BlockWoodSlab extends BlockSlab {
	public BlockWoodSlab() { super(Material.field_151575_d); func_149711_c(2.0F); func_149672_a(SoundType.field_185848_a); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, BlockPlanks.VARIANT, field_176554_a); }	// createBlockState
	protected IBlockState variant(int meta) { return func_176223_P().func_177226_a(BlockPlanks.VARIANT, BlockPlanks.EnumType.func_176837_a(meta)); }
	public int func_180651_a(IBlockState s) { return s.func_177229_b(BlockPlanks.VARIANT).ordinal(); }	// damageDropped
}
