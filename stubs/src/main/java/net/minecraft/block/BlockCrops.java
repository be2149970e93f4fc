/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;

/** A crop on farmland with AGE 0..7 as meta; random ticks age it (faster on moist farmland); ripe, it drops the crop and seeds. */
public class BlockCrops extends BlockBush {
	public static final PropertyInteger field_176488_a = PropertyInteger.func_177719_a("age", 0, 7);	// AGE
	public BlockCrops() { func_149675_a(true); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176488_a); }	// createBlockState
	protected boolean func_185514_i(IBlockState s) { return s.func_177230_c() instanceof BlockFarmland; }	// canSustainBush (the block below may hold it)
	protected Item func_149866_i() { return Items.field_151014_N; }	// getSeed (dropped while growing, and with the crop)
	protected Item func_149865_P() { return Items.field_151015_O; }	// getCrop (dropped when ripe)
	public int func_185526_g() { return 7; }	// getMaxAge
	public int func_185527_x(IBlockState s) { return s.func_177229_b(field_176488_a); }	// getAge
	public IBlockState func_185528_e(int age) { return func_176223_P().func_177226_a(field_176488_a, age); }	// withAge
	public boolean func_185525_y(IBlockState s) { return func_185527_x(s) >= func_185526_g(); }	// isMaxAge
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return new AxisAlignedBB(0, 0, 0, 1, (func_185527_x(s) + 1) / 8.0 * 0.875, 1); }	// getBoundingBox
	public EnumPlantType getPlantType(IBlockAccess w, BlockPos p) { return EnumPlantType.Crop; }	// Forge

	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) {	// updateTick
		super.func_180650_b(w, p, s, r);
		if (w.field_72995_K || w.func_180495_p(p) != s || func_185525_y(s)) return;
		IBlockState soil = w.func_180495_p(p.func_177977_b());
		float f = soil.func_177230_c() instanceof BlockFarmland && soil.func_177229_b(BlockFarmland.field_176531_a) > 0 ? 3 : 1;
		if (r.nextInt((int) (25.0F / f) + 1) == 0) w.func_180501_a(p, func_185528_e(func_185527_x(s) + 1), 2);
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) {	// Forge
		int age = func_185527_x(s);
		drops.add(new ItemStack(func_185525_y(s) ? func_149865_P() : func_149866_i()));
		if (age >= func_185526_g()) for (int i = 0; i < 3 + fortune; i++) if (RANDOM.nextInt(2 * func_185526_g()) <= age) drops.add(new ItemStack(func_149866_i()));
	}

	public ItemStack func_185473_a(World w, BlockPos p, IBlockState s) { return new ItemStack(func_149866_i()); }	// getItem
}
