/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** Sugar cane: on grass, dirt or sand beside water, or on itself; AGE 0..15 as meta; grows up to 3 high. */
public class BlockReed extends Block implements IPlantable {
	public static final PropertyInteger field_176355_a = PropertyInteger.func_177719_a("age", 0, 15);	// AGE
	private static final AxisAlignedBB AABB = new AxisAlignedBB(0.125, 0, 0.125, 0.875, 1, 0.875);
	public BlockReed() { super(Material.field_151585_k); func_149675_a(true); func_149672_a(SoundType.field_185850_c); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176355_a); }	// createBlockState
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return AABB; }	// getBoundingBox
	public EnumPlantType getPlantType(IBlockAccess w, BlockPos p) { return EnumPlantType.Beach; }	// Forge

	public boolean func_176196_c(World w, BlockPos p) {	// canPlaceBlockAt
		IBlockState below = w.func_180495_p(p.func_177977_b());
		return super.func_176196_c(w, p) && (below.func_177230_c() == this || below.func_177230_c().canSustainPlant(below, w, p.func_177977_b(), EnumFacing.UP, this));
	}

	public void func_189540_a(IBlockState s, World w, BlockPos p, Block from, BlockPos fromPos) {	// neighborChanged
		IBlockState below = w.func_180495_p(p.func_177977_b());
		if (below.func_177230_c() == this || below.func_177230_c().canSustainPlant(below, w, p.func_177977_b(), EnumFacing.UP, this)) return;
		func_176226_b(w, p, s, 0);
		w.func_175656_a(p, Blocks.field_150350_a.func_176223_P());
	}

	/**
	 * Unlike the game, a tick neither checks the support below, dropping the cane if it is gone,
	 * nor runs Forge's crop-growth events.
	 */
	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) {	// updateTick
		if (w.field_72995_K || !w.func_175623_d(p.func_177984_a())) return;
		int h = 1;
		while (w.func_180495_p(p.func_177979_c(h)).func_177230_c() == this) h++;
		if (h >= 3) return;
		int age = s.func_177229_b(field_176355_a);
		if (age == 15) {
			w.func_175656_a(p.func_177984_a(), func_176223_P());
			w.func_180501_a(p, s.func_177226_a(field_176355_a, 0), 4);
		} else w.func_180501_a(p, s.func_177226_a(field_176355_a, age + 1), 4);
	}
}
