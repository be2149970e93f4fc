/*
 * Makes a horizontally facing block in two forms, chosen at construction: with hasSign true each
 * block gets a TileEntityVillageSign, and with false it has no tile entity. The facing is kept in
 * block state and stored as meta through EnumFacing's index.
 */
package org.bravator.block.global;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.world.World;

import org.bravator.tileentity.TileEntityVillageSign;

/**
 * The village sign (holding the {@link TileEntityVillageSign} that renders it) or one of the tiles around it.
 * The meta is the facing index (2 to 5), read by the sign renderer.
 */
public class BlockVillageSign extends BlockHorizontal {

	public static final PropertyDirection FACING = field_185512_D;

	/**
	 * Fixed per instance, so a registered block either always or never has a tile entity.
	 */
	private final boolean hasSign;

	public BlockVillageSign(boolean hasSign) {
		super(Material.field_151575_d);
		this.hasSign = hasSign;
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(FACING, EnumFacing.NORTH));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, FACING);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Only 2 to 5 are taken as a facing; 0, 1 and anything above 5 give NORTH, because FACING
		// accepts only horizontal values.
		return this.func_176223_P().func_177226_a(FACING, meta >= 2 && meta <= 5 ? EnumFacing.func_82600_a(meta) : EnumFacing.NORTH);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// Writes the same index that func_176203_a reads, so each horizontal facing survives a
		// round trip through meta.
		return state.func_177229_b(FACING).func_176745_a();
	}

	@Override
	public boolean hasTileEntity(IBlockState state) {
		return hasSign;
	}

	@Override
	public TileEntity createTileEntity(World world, IBlockState state) {
		return hasSign ? new TileEntityVillageSign() : null;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
}
