/*
 * Models a flat mat that covers two cells sharing a horizontal facing, one the FOOT and one the
 * HEAD. Meta holds the facing index in bits 0 and 1 and the HEAD flag in bit 2. Breaking either
 * half also breaks the other, and only the FOOT yields an item, so a whole mat drops once.
 */
package org.bravator.block.japanese;

import net.minecraft.block.BlockHorizontal;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

import org.bravator.init.BravaTorItems;

/**
 * Two blocks mat placed by the ItemTatamiMat: the FOOT where the player clicked, the HEAD toward the facing
 */
public class BlockTatamiMat extends BlockHorizontal {

	public static final PropertyEnum<EnumPartType> PART = PropertyEnum.func_177709_a("part", EnumPartType.class);
	/**
	 * Covers the full cell and is a sixteenth of a block (0.0625) tall.
	 */
	private static final AxisAlignedBB MAT_AABB = new AxisAlignedBB(0.0D, 0.0D, 0.0D, 1.0D, 0.0625D, 1.0D);

	public BlockTatamiMat() {
		super(Material.field_151580_n);
		this.func_149711_c(0.2F);
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(field_185512_D, EnumFacing.NORTH).func_177226_a(PART, EnumPartType.FOOT));
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, field_185512_D, PART);
	}

	@Override
	public IBlockState func_176203_a(int meta) {
		// Example: meta 6 is binary 110, which gives the facing for index 2 and HEAD because bit 2
		// is set; meta 2 gives the same facing as FOOT.
		return this.func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta & 3)).func_177226_a(PART, (meta & 4) == 0 ? EnumPartType.FOOT : EnumPartType.HEAD);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		// The inverse of the read above, so meta stays within 0 to 7.
		return state.func_177229_b(field_185512_D).func_176736_b() | (state.func_177229_b(PART) == EnumPartType.HEAD ? 4 : 0);
	}

	/**
	 * Removes the other half, which drops the mat if it is the FOOT
	 */
	@Override
	public void func_180663_b(World world, BlockPos pos, IBlockState state) {
		// The other half sits one step along the facing from the FOOT, and one step back from the
		// HEAD.
		BlockPos other = pos.func_177967_a(state.func_177229_b(field_185512_D), state.func_177229_b(PART) == EnumPartType.FOOT ? 1 : -1);
		// Checked against this block, so a neighbour of another kind is left alone.
		if(world.func_180495_p(other).func_177230_c() == this){
			world.func_175655_b(other, true);
		}
		super.func_180663_b(world, pos, state);
	}

	@Override
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess world, BlockPos pos, IBlockState state, int fortune) {
		// The HEAD gives nothing, so a whole mat yields one tatami_mat, from its FOOT.
		if(state.func_177229_b(PART) == EnumPartType.FOOT){
			drops.add(new ItemStack(BravaTorItems.tatami_mat));
		}
	}

	@Override
	public AxisAlignedBB func_185496_a(IBlockState state, IBlockAccess source, BlockPos pos) {
		return MAT_AABB;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}

	@Override
	public boolean func_149686_d(IBlockState state) {
		return false;
	}

	/**
	 * head and foot are the names the PART property is serialized as.
	 */
	public static enum EnumPartType implements IStringSerializable {
		HEAD("head"), FOOT("foot");

		private final String name;

		private EnumPartType(String name) {
			this.name = name;
		}

		@Override
		public String func_176610_l() {
			return this.name;
		}
	}
}
