/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** red_flower: poppy, blue orchid, allium, houstonia, 4 tulips, oxeye daisy by meta. */
public class BlockRedFlower extends BlockFlower {
	public static final PropertyInteger TYPE = PropertyInteger.func_177719_a("type", 0, 8);
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, TYPE); }	// createBlockState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(TYPE); }	// damageDropped
}
