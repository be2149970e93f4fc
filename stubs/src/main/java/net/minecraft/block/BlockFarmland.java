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
import net.minecraft.item.Item;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** MOISTURE 0..7 as meta: 7 near water (4 blocks across, 1 up), else it dries and, dry and bare, turns to dirt. */
public class BlockFarmland extends Block {
	public static final PropertyInteger field_176531_a = PropertyInteger.func_177719_a("moisture", 0, 7);	// MOISTURE
	private static final AxisAlignedBB AABB = new AxisAlignedBB(0, 0, 0, 1, 0.9375, 1);
	/**
	 * Unlike the game's farmland, nothing here turns it to dirt when an entity lands on it.
	 */
	public BlockFarmland() { super(Material.field_151578_c); func_149675_a(true); func_149672_a(SoundType.field_185849_b); func_149711_c(0.6F); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176531_a); }	// createBlockState
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return AABB; }	// getBoundingBox
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return Item.func_150898_a(Blocks.field_150346_d); }	// getItemDropped: dirt

	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) {	// updateTick
		int m = s.func_177229_b(field_176531_a);
		// The game also keeps it wet while it rains on the block above; this stub checks only for
		// nearby water.
		if (hasWater(w, p)) {
			if (m < 7) w.func_180501_a(p, s.func_177226_a(field_176531_a, 7), 2);
		} else if (m > 0) w.func_180501_a(p, s.func_177226_a(field_176531_a, m - 1), 2);
		else if (!(w.func_180495_p(p.func_177984_a()).func_177230_c() instanceof BlockCrops)) w.func_175656_a(p, Blocks.field_150346_d.func_176223_P());
	}

	public void func_189540_a(IBlockState s, World w, BlockPos p, Block from, BlockPos fromPos) {	// neighborChanged: a solid block on top makes it dirt
		if (w.func_180495_p(p.func_177984_a()).func_185904_a().func_76220_a()) w.func_175656_a(p, Blocks.field_150346_d.func_176223_P());
	}

	private static boolean hasWater(World w, BlockPos p) {
		for (int x = -4; x <= 4; x++) for (int y = 0; y <= 1; y++) for (int z = -4; z <= 4; z++) if (w.func_180495_p(p.func_177982_a(x, y, z)).func_185904_a() == Material.field_151586_h) return true;
		return false;
	}
}
