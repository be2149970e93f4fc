/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** torch: FACING away from its support (meta EAST 1, WEST 2, SOUTH 3, NORTH 4, UP 5); falls off without support. */
public class BlockTorch extends Block {
	public static final PropertyDirection field_176596_a = PropertyDirection.func_177712_a("facing", f -> f != EnumFacing.DOWN);	// FACING
	private static final EnumFacing[] BY_META = { EnumFacing.UP, EnumFacing.EAST, EnumFacing.WEST, EnumFacing.SOUTH, EnumFacing.NORTH, EnumFacing.UP };
	public BlockTorch() { super(Material.field_151594_q); func_149672_a(SoundType.field_185848_a); func_180632_j(func_176223_P().func_177226_a(field_176596_a, EnumFacing.UP)); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176596_a); }	// createBlockState
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176596_a, BY_META[meta < 1 || meta > 5 ? 5 : meta]); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) {	// getMetaFromState
		for (int i = 1; i < 5; i++) if (BY_META[i] == s.func_177229_b(field_176596_a)) return i;
		return 5;
	}
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube

	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) {	// getBoundingBox
		EnumFacing f = s.func_177229_b(field_176596_a);
		// Side boxes match the game, e.g. EAST gives x = 0.5 - 0.35 = 0.15, so 0..0.3; a standing
		// torch spans 0.35..0.65, wider than the game's 0.4..0.6.
		double x = 0.5 - f.func_82601_c() * 0.35, z = 0.5 - f.func_82599_e() * 0.35, y = f == EnumFacing.UP ? 0 : 0.2;
		return new AxisAlignedBB(x - 0.15, y, z - 0.15, x + 0.15, y + 0.6, z + 0.15);
	}

	private static boolean canPlaceAt(World w, BlockPos p, EnumFacing f) {
		BlockPos on = p.func_177972_a(f.func_176734_d());
		return f == EnumFacing.UP ? isSolid(w, on) || w.func_180495_p(on).func_177230_c() instanceof BlockFence || w.func_180495_p(on).func_177230_c() instanceof BlockGlass : f != EnumFacing.DOWN && isSolid(w, on);
	}

	public boolean func_176196_c(World w, BlockPos p) {	// canPlaceBlockAt
		for (EnumFacing f : field_176596_a.func_177700_c()) if (canPlaceAt(w, p, f)) return super.func_176196_c(w, p);
		return false;
	}

	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) {	// getStateForPlacement
		if (canPlaceAt(w, p, f)) return func_176223_P().func_177226_a(field_176596_a, f);
		for (EnumFacing h : EnumFacing.Plane.HORIZONTAL) if (canPlaceAt(w, p, h)) return func_176223_P().func_177226_a(field_176596_a, h);
		return func_176223_P();
	}

	public void func_189540_a(IBlockState s, World w, BlockPos p, Block from, BlockPos fromPos) {	// neighborChanged
		if (canPlaceAt(w, p, s.func_177229_b(field_176596_a))) return;
		func_176226_b(w, p, s, 0);
		w.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
	}
}
