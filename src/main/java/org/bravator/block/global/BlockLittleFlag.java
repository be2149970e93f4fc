/*
 * Keeps a flag's colour in its TileEntityLittleFlag rather than in block state. Placing the block
 * copies the Color value from the item's BlockEntityTag into the tile entity, and removing it
 * drops the tile entity's own item, while getDrops adds nothing so the flag does not drop twice.
 */
package org.bravator.block.global;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.bravator.tileentity.TileEntityLittleFlag;

/**
 * Holds the {@link TileEntityLittleFlag}: takes the color of the placed item and drops an item of that color
 */
public class BlockLittleFlag extends Block {

	/**
	 * Half a block wide and deep, centred in the cell, and a full block tall.
	 */
	private static final AxisAlignedBB FLAG_AABB = new AxisAlignedBB(0.25D, 0.0D, 0.25D, 0.75D, 1.0D, 0.75D);

	public BlockLittleFlag() {
		super(Material.field_151580_n);
		this.func_149711_c(0.5F);
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileEntityLittleFlag();
	}

	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		// Null when the stack has no BlockEntityTag; in that case the tile entity is left as it
		// was.
		NBTTagCompound nbt = stack.func_179543_a("BlockEntityTag");
		TileEntity te = world.func_175625_s(pos);
		// instanceof also fails on a null tile entity, so a missing tile entity is skipped.
		if(nbt != null && te instanceof TileEntityLittleFlag){
			((TileEntityLittleFlag) te).setItemColor(nbt.func_74762_e("Color"));
			((TileEntityLittleFlag) te).notifyUpdate();
		}
	}

	/**
	 * Drops the colored item while the tile entity is still there
	 */
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		TileEntity te = world.func_175625_s(pos);
		if(te instanceof TileEntityLittleFlag){
			func_180635_a(world, pos, ((TileEntityLittleFlag) te).getItem());
		}
		super.func_180663_b(world, pos, state);
	}

	/**
	 * Empty, so the only drop is the one made in func_180663_b.
	 */
	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return FLAG_AABB;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}
}
