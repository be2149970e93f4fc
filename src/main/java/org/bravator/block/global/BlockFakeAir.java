package org.bravator.block.global;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;

import org.bravator.tileentity.TileEntityWorkBench;

/**
 * Marks a cell that must be cleared when the exported building is spawned.
 * It is INCORRECT (exported as plain air) outside the area of the workbench that refreshed it.
 */
public class BlockFakeAir extends Block {

	public static final PropertyBool INCORRECT = PropertyBool.func_177716_a("incorrect");

	public BlockFakeAir() {
		super(Material.field_175972_I);
		this.func_180632_j(this.func_176194_O().func_177621_b().func_177226_a(INCORRECT, true));
	}

	/**
	 * @param te the workbench whose area is checked, null when there is no active workbench
	 */
	public IBlockState getIncorrectBlockState(@Nullable TileEntityWorkBench te, BlockPos pos) {
		return this.func_176223_P().func_177226_a(INCORRECT, te == null || !isInArea(pos, te.getFirstPos(), te.getSecondPos()));
	}

	static boolean isInArea(BlockPos pos, BlockPos first, BlockPos second) {
		return pos.func_177958_n() >= first.func_177958_n() && pos.func_177958_n() < second.func_177958_n()
				&& pos.func_177956_o() >= first.func_177956_o() && pos.func_177956_o() < second.func_177956_o()
				&& pos.func_177952_p() >= first.func_177952_p() && pos.func_177952_p() < second.func_177952_p();
	}

	@Override
	protected BlockStateContainer func_180661_e() {
		return new BlockStateContainer(this, INCORRECT);
	}

	/** Meta 0, a block placed by hand, is INCORRECT until a workbench's refresh finds it in its area */
	@Override
	public IBlockState func_176203_a(int meta) {
		return this.func_176223_P().func_177226_a(INCORRECT, (meta & 1) == 0);
	}

	@Override
	public int func_176201_c(IBlockState state) {
		return state.func_177229_b(INCORRECT) ? 0 : 1;
	}

	@Override
	public boolean func_149662_c(IBlockState state) {
		return false;
	}
}
