/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** sapling: the wood in meta bits 0-2, STAGE bit 8; on random ticks grows into a small tree of its wood. */
public class BlockSapling extends BlockBush {
	public static final PropertyEnum<BlockPlanks.EnumType> field_176480_a = PropertyEnum.func_177709_a("type", BlockPlanks.EnumType.class);	// TYPE
	public static final PropertyInteger field_176479_b = PropertyInteger.func_177719_a("stage", 0, 1);	// STAGE
	public BlockSapling() { func_149675_a(true); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176480_a, field_176479_b); }	// createBlockState
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176480_a, BlockPlanks.EnumType.func_176837_a(meta & 7)).func_177226_a(field_176479_b, meta >> 3 & 1); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return s.func_177229_b(field_176480_a).ordinal() | s.func_177229_b(field_176479_b) << 3; }	// getMetaFromState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(field_176480_a).ordinal(); }	// damageDropped

	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) {	// updateTick
		super.func_180650_b(w, p, s, r);
		// Unlike the game, light is not checked here: the game grows a sapling only with light
		// level 9 or more above it.
		if (w.field_72995_K || w.func_180495_p(p) != s || r.nextInt(7) != 0) return;
		if (s.func_177229_b(field_176479_b) == 0) w.func_180501_a(p, s.func_177226_a(field_176479_b, 1), 4);
		else func_176476_e(w, p, s, r);
	}

	/**
	 * The game picks a generator by wood, such as a 2x2 dark oak; this stub grows one small shape
	 * for every wood.
	 */
	public void func_176476_e(World w, BlockPos p, IBlockState s, Random r) {	// generateTree: a trunk of 4-6 logs under a round crown of leaves
		int type = s.func_177229_b(field_176480_a).ordinal(), h = 4 + r.nextInt(3);
		boolean old = type < 4;
		IBlockState log = (old ? Blocks.field_150364_r : Blocks.field_150363_s).func_176203_a(type & 3);
		IBlockState leaves = (old ? Blocks.field_150362_t : Blocks.field_150361_u).func_176203_a(type & 3 | 4);
		for (int y = 1; y <= h + 1; y++) for (int x = -2; x <= 2; x++) for (int z = -2; z <= 2; z++) {
			BlockPos q = p.func_177982_a(x, y, z);
			if (!w.func_180495_p(q).func_177230_c().func_176200_f(w, q) && !(w.func_180495_p(q).func_177230_c() instanceof BlockLeaves)) return;
		}
		for (int y = h - 3; y <= h; y++) {
			int rad = y >= h - 1 ? 1 : 2;
			for (int x = -rad; x <= rad; x++) for (int z = -rad; z <= rad; z++) {
				if (Math.abs(x) == rad && Math.abs(z) == rad && (y == h || r.nextBoolean())) continue;
				BlockPos q = p.func_177982_a(x, y, z);
				if (w.func_180495_p(q).func_177230_c().func_176200_f(w, q)) w.func_180501_a(q, leaves, 3);
			}
		}
		for (int y = 0; y < h; y++) w.func_180501_a(p.func_177981_b(y), log, 3);
		w.func_180501_a(p.func_177977_b(), Blocks.field_150346_d.func_176223_P(), 3);
	}
}
