/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** furnace: FACING index as meta (2..5), a TileEntityFurnace whose stacks spill when broken. */
public class BlockFurnace extends BlockContainer {
	public static final PropertyDirection field_176447_a = BlockHorizontal.field_185512_D;	// FACING
	/**
	 * The game's furnace takes a burning flag for its lit twin, and a click opens its window; this
	 * stub has neither.
	 */
	public BlockFurnace() { super(Material.field_151576_e); func_149711_c(3.5F); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176447_a); }	// createBlockState
	public TileEntity func_149915_a(World w, int meta) { return new TileEntityFurnace(); }	// createNewTileEntity
	public IBlockState func_176203_a(int meta) { EnumFacing f = EnumFacing.func_82600_a(meta); return func_176223_P().func_177226_a(field_176447_a, f.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : f); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return s.func_177229_b(field_176447_a).func_176745_a(); }	// getMetaFromState
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176223_P().func_177226_a(field_176447_a, placerFacing(placer).func_176734_d()); }	// getStateForPlacement
}
