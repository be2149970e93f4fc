/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** ladder: FACING (away from the wall it hangs on) index as meta (2..5). */
public class BlockLadder extends Block {
	public static final PropertyDirection field_176382_a = BlockHorizontal.field_185512_D;	// FACING
	public BlockLadder() { super(Material.field_151594_q); func_149711_c(0.4F); func_149672_a(SoundType.field_185857_j); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176382_a); }	// createBlockState
	public IBlockState func_176203_a(int meta) { EnumFacing f = EnumFacing.func_82600_a(meta); return func_176223_P().func_177226_a(field_176382_a, f.func_176740_k() == EnumFacing.Axis.Y ? EnumFacing.NORTH : f); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return s.func_177229_b(field_176382_a).func_176745_a(); }	// getMetaFromState
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return sideBox(s.func_177229_b(field_176382_a).func_176734_d(), 0.1875); }	// getBoundingBox

	/**
	 * Unlike the game, placement is not refused where no side can hold the ladder, and it does not
	 * drop when the block behind it goes.
	 */
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) {	// getStateForPlacement
		if (f.func_176740_k().func_176722_c() && isSolid(w, p.func_177972_a(f.func_176734_d()))) return func_176223_P().func_177226_a(field_176382_a, f);
		for (EnumFacing h : EnumFacing.Plane.HORIZONTAL) if (isSolid(w, p.func_177972_a(h.func_176734_d()))) return func_176223_P().func_177226_a(field_176382_a, h);
		return func_176223_P();
	}
}
