/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Falls (at once, no falling entity) onto the first block below that holds it. */
public class BlockFalling extends Block {
	protected BlockFalling() { this(Material.field_151595_p); }
	protected BlockFalling(Material m) { super(m); func_149672_a(SoundType.field_185855_h); }
	public void func_176213_c(World w, BlockPos p, IBlockState s) { w.func_180497_b(p, this, 2, 0); }	// onBlockAdded
	public void func_189540_a(IBlockState s, World w, BlockPos p, Block from, BlockPos fromPos) { w.func_180497_b(p, this, 2, 0); }	// neighborChanged
	public static boolean func_185759_i(IBlockState s) { return s.func_185904_a().func_76222_j(); }	// canFallThrough

	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) {	// updateTick
		if (w.field_72995_K || p.func_177956_o() <= 0 || !func_185759_i(w.func_180495_p(p.func_177977_b()))) return;
		BlockPos to = p.func_177977_b();
		while (to.func_177956_o() > 0 && func_185759_i(w.func_180495_p(to.func_177977_b()))) to = to.func_177977_b();
		w.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 3);
		w.func_180501_a(to, s, 3);
	}
}
