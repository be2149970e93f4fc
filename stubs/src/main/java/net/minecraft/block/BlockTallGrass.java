/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

/** tallgrass: dead bush, grass, fern by meta; replaceable; drops seeds now and then. */
public class BlockTallGrass extends BlockBush {
	public static final PropertyInteger TYPE = PropertyInteger.func_177719_a("type", 0, 2);
	public BlockTallGrass() { super(Material.field_151582_l); func_180632_j(func_176223_P().func_177226_a(TYPE, 1)); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, TYPE); }	// createBlockState
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return Items.field_151014_N; }	// getItemDropped: wheat seeds
	public int func_149745_a(Random r) { return r.nextInt(8) == 0 ? 1 : 0; }	// quantityDropped
}
