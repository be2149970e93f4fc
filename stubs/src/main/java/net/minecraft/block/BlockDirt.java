/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** dirt, coarse dirt, podzol by meta. */
public class BlockDirt extends Block {
	public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 2);
	public BlockDirt() { super(Material.field_151578_c); func_149672_a(SoundType.field_185849_b); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }	// createBlockState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT) == 2 ? 0 : s.func_177229_b(VARIANT); }	// damageDropped
}
