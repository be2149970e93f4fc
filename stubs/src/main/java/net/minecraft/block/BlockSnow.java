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
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** snow_layer: LAYERS 1..8 (meta = layers - 1); one layer is replaceable; drops layers + 1 snowballs. */
public class BlockSnow extends Block {
	public static final PropertyInteger field_176315_a = PropertyInteger.func_177719_a("layers", 1, 8);	// LAYERS
	/**
	 * Unlike the game, no random tick is set, so layers never melt, and placement does not check
	 * the block below.
	 */
	public BlockSnow() { super(Material.field_151597_y); func_149711_c(0.1F); func_149672_a(SoundType.field_185856_i); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176315_a); }	// createBlockState
	public boolean func_149686_d(IBlockState s) { return s.func_177229_b(field_176315_a) == 8; }	// isFullCube
	public boolean func_176200_f(IBlockAccess w, BlockPos p) { return w.func_180495_p(p).func_177229_b(field_176315_a) == 1; }	// isReplaceable
	public boolean func_176205_b(IBlockAccess w, BlockPos p) { return w.func_180495_p(p).func_177229_b(field_176315_a) < 5; }	// isPassable
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return new AxisAlignedBB(0, 0, 0, 1, s.func_177229_b(field_176315_a) / 8.0, 1); }	// getBoundingBox
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return Items.field_151126_ay; }	// getItemDropped: snowball
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) { drops.add(new ItemStack(Items.field_151126_ay, s.func_177229_b(field_176315_a) + 1, 0)); }	// Forge
}
