/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** A plant that needs a soil below (canSustainBush) and drops itself when that goes. */
public class BlockBush extends Block implements IPlantable {
	protected static final AxisAlignedBB BUSH_AABB = new AxisAlignedBB(0.3, 0, 0.3, 0.7, 0.6, 0.7);
	protected BlockBush() { this(Material.field_151585_k); }
	protected BlockBush(Material m) { super(m); func_149672_a(SoundType.field_185850_c); }
	protected boolean func_185514_i(IBlockState s) { Block b = s.func_177230_c(); return b instanceof BlockGrass || b instanceof BlockDirt || b instanceof BlockFarmland; }	// canSustainBush (the block below may hold it)
	public boolean func_176196_c(World w, BlockPos p) { return super.func_176196_c(w, p) && func_185514_i(w.func_180495_p(p.func_177977_b())); }	// canPlaceBlockAt
	public boolean func_180671_f(World w, BlockPos p, IBlockState s) { return func_185514_i(w.func_180495_p(p.func_177977_b())); }	// canBlockStay

	protected void func_176475_e(World w, BlockPos p, IBlockState s) {	// checkAndDropBlock
		if (func_180671_f(w, p, s)) return;
		func_176226_b(w, p, s, 0);
		w.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void func_189540_a(IBlockState s, World w, BlockPos p, Block from, BlockPos fromPos) { func_176475_e(w, p, s); }	// neighborChanged
	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) { func_176475_e(w, p, s); }	// updateTick
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return BUSH_AABB; }	// getBoundingBox
	public EnumPlantType getPlantType(IBlockAccess w, BlockPos p) { return EnumPlantType.Plains; }	// Forge
}
