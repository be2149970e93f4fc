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

/** furnace / lit_furnace: FACING index as meta (2..5), a TileEntityFurnace whose stacks spill when broken. */
public class BlockFurnace extends BlockContainer {
	public static final PropertyDirection field_176447_a = BlockHorizontal.field_185512_D;	// FACING
	private static boolean keepInventory;
	private final boolean isBurning;
	public BlockFurnace(boolean isBurning) { super(Material.field_151576_e); this.isBurning = isBurning; func_149711_c(3.5F); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176447_a); }	// createBlockState
	public TileEntity func_149915_a(World w, int meta) { return new TileEntityFurnace(); }	// createNewTileEntity
	public IBlockState func_176203_a(int meta) { EnumFacing f = EnumFacing.func_82600_a(meta); return func_176223_P().func_177226_a(field_176447_a, f.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : f); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return s.func_177229_b(field_176447_a).func_176745_a(); }	// getMetaFromState
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176223_P().func_177226_a(field_176447_a, placerFacing(placer).func_176734_d()); }	// getStateForPlacement
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return Item.func_150898_a(Blocks.field_150460_al); }	// getItemDropped
	public ItemStack func_185473_a(World w, BlockPos p, IBlockState s) { return new ItemStack(Blocks.field_150460_al); }	// getItem
	public void func_180663_b(World w, BlockPos p, IBlockState s) { if (!keepInventory) dropInventory(w, p); }	// breakBlock

	public static void func_176446_a(boolean active, World w, BlockPos p) {	// setState: swaps furnace/lit_furnace, keeping facing and the tile entity's contents
		IBlockState s = w.func_180495_p(p);
		Block to = active ? Blocks.field_150470_am : Blocks.field_150460_al;
		if (s.func_177230_c() == to || !(s.func_177230_c() instanceof BlockFurnace)) return;
		TileEntity te = w.func_175625_s(p);
		NBTTagCompound saved = te == null ? null : te.func_189515_b(new NBTTagCompound());
		keepInventory = true;
		w.func_180501_a(p, to.func_176223_P().func_177226_a(field_176447_a, s.func_177229_b(field_176447_a)), 3);
		keepInventory = false;
		TileEntity now = w.func_175625_s(p);
		if (saved != null && now != null && now != te) now.func_145839_a(saved);
	}
}
