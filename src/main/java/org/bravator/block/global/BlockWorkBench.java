/*
 * Gives each workbench block a TileEntityWorkBench. A click opens WORKBENCH_GUI with the block's
 * own coordinates, which GuiHandler uses to find that tile entity.
 */
package org.bravator.block.global;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.bravator.BravaTor;
import org.bravator.client.gui.GuiHandler;
import org.bravator.tileentity.TileEntityWorkBench;

/**
 * Holds the {@link TileEntityWorkBench}, right click opens its GUI
 */
public class BlockWorkBench extends Block {

	public BlockWorkBench() {
		super(Material.field_151575_d);
		this.func_149711_c(2.5F);
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return true;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return new TileEntityWorkBench();
	}

	@Override
	public boolean func_180639_a(World world, BlockPos pos, IBlockState state, EntityPlayer player, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ) {
		if(world.field_72995_K){
			player.openGui(BravaTor.instance, GuiHandler.WORKBENCH_GUI, world, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		}
		// Returns true on both sides, whether or not openGui was called.
		return true;
	}

	/**
	 * Placed inside the area of another workbench, it does not stay: it marks or unmarks a point of that workbench's selected type there
	 */
	@Override
	public void func_180633_a(World world, BlockPos pos, IBlockState state, EntityLivingBase placer, ItemStack stack) {
		if(world.field_72995_K) return;
		// Scans every loaded tile entity in the world, so the cost grows with how many are loaded.
		for(TileEntity te : world.field_147482_g){
			// The tile entity at pos itself is skipped, since that is the new workbench. isInArea
			// counts the first corner as inside and the second as outside on each axis: with first
			// (0, 0, 0) and second (5, 5, 5), x, y and z run from 0 to 4.
			if(te instanceof TileEntityWorkBench && !te.func_174877_v().equals(pos) && BlockFakeAir.isInArea(pos, ((TileEntityWorkBench) te).getFirstPos(), ((TileEntityWorkBench) te).getSecondPos())){
				// The new block becomes air before changePoint is called.
				world.func_175656_a(pos, Blocks.field_150350_a.func_176223_P());
				((TileEntityWorkBench) te).changePoint(pos);
				// Stops at the first match, so where two areas overlap only one workbench is
				// changed.
				return;
			}
		}
	}
}
