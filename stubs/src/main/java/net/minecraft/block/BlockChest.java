/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** chest: FACING index as meta (2..5), a TileEntityChest whose stacks spill when broken. */
public class BlockChest extends BlockContainer {
	public static final PropertyDirection field_176459_a = BlockHorizontal.field_185512_D;	// FACING
	/**
	 * Unlike the game's chest, this one never joins a neighbouring chest into a double chest and
	 * has no onBlockActivated of its own to open its inventory.
	 */
	public BlockChest() { super(Material.field_151575_d); func_149711_c(2.5F); func_149672_a(SoundType.field_185848_a); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176459_a); }	// createBlockState
	public TileEntity func_149915_a(World w, int meta) { return new TileEntityChest(); }	// createNewTileEntity
	public IBlockState func_176203_a(int meta) { EnumFacing f = EnumFacing.func_82600_a(meta); return func_176223_P().func_177226_a(field_176459_a, f.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : f); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return s.func_177229_b(field_176459_a).func_176745_a(); }	// getMetaFromState
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176223_P().func_177226_a(field_176459_a, placerFacing(placer).func_176734_d()); }	// getStateForPlacement
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
}
