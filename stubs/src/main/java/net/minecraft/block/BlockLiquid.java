/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Water or lava with LEVEL as meta (0 = source); it does not flow here. */
public class BlockLiquid extends Block {
	public static final PropertyInteger field_176367_b = PropertyInteger.func_177719_a("level", 0, 15);	// LEVEL
	public BlockLiquid(Material m) { super(m); func_149711_c(100.0F); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176367_b); }	// createBlockState
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public int func_149745_a(Random r) { return 0; }	// quantityDropped
	public ItemStack func_185473_a(World w, BlockPos p, IBlockState s) { return ItemStack.field_190927_a; }	// getItem
}
