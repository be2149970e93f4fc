/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A two-block door. Lower half meta: horizontal index | OPEN 4; upper half: 8 | hinge right 1 | POWERED 2.
 * Placing the lower half adds the upper; breaking one half removes the other; a click opens or closes it.
 */
public class BlockDoor extends Block {
	public static final PropertyDirection field_176520_a = BlockHorizontal.field_185512_D;	// FACING
	public static final PropertyBool field_176519_b = PropertyBool.func_177716_a("open");	// OPEN
	public static final PropertyEnum<EnumHingePosition> field_176521_M = PropertyEnum.func_177709_a("hinge", EnumHingePosition.class);	// HINGE
	public static final PropertyBool field_176522_N = PropertyBool.func_177716_a("powered");	// POWERED
	public static final PropertyEnum<EnumDoorHalf> field_176523_O = PropertyEnum.func_177709_a("half", EnumDoorHalf.class);	// HALF
	public BlockDoor(Material m) { super(m); func_149711_c(3.0F); func_149672_a(SoundType.field_185848_a); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176523_O, field_176520_a, field_176519_b, field_176521_M, field_176522_N); }	// createBlockState
	private static boolean upper(IBlockState s) { return s.func_177229_b(field_176523_O) == EnumDoorHalf.UPPER; }
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube

	public IBlockState func_176203_a(int meta) {	// getStateFromMeta
		if ((meta & 8) != 0) return func_176223_P().func_177226_a(field_176523_O, EnumDoorHalf.UPPER).func_177226_a(field_176521_M, (meta & 1) != 0 ? EnumHingePosition.RIGHT : EnumHingePosition.LEFT).func_177226_a(field_176522_N, (meta & 2) != 0);
		// The game turns the lower half's facing a quarter turn in meta (rotateYCCW on read,
		// rotateY on write), while this pair stores the plain horizontal index, so the same
		// lower-half meta gives a different facing here than in the game.
		return func_176223_P().func_177226_a(field_176520_a, EnumFacing.func_176731_b(meta & 3)).func_177226_a(field_176519_b, (meta & 4) != 0);
	}

	public int func_176201_c(IBlockState s) {	// getMetaFromState
		if (upper(s)) return 8 | (s.func_177229_b(field_176521_M) == EnumHingePosition.RIGHT ? 1 : 0) | (s.func_177229_b(field_176522_N) ? 2 : 0);
		return s.func_177229_b(field_176520_a).func_176736_b() | (s.func_177229_b(field_176519_b) ? 4 : 0);
	}

	private IBlockState lower(IBlockAccess w, BlockPos p, IBlockState s) {	// the lower half's state, which holds facing and open
		if (!upper(s)) return s;
		IBlockState l = w.func_180495_p(p.func_177977_b());
		return l.func_177230_c() == this ? l : s;
	}

	public boolean func_176205_b(IBlockAccess w, BlockPos p) { return lower(w, p, w.func_180495_p(p)).func_177229_b(field_176519_b); }	// isPassable

	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) {	// getBoundingBox
		IBlockState l = lower(w, p, s);
		IBlockState u = upper(s) ? s : w.func_180495_p(p.func_177984_a());
		EnumFacing f = l.func_177229_b(field_176520_a);
		boolean right = u.func_177230_c() == this && upper(u) && u.func_177229_b(field_176521_M) == EnumHingePosition.RIGHT;
		return sideBox(!l.func_177229_b(field_176519_b) ? f.func_176734_d() : right ? f.func_176735_f() : f.func_176746_e(), 0.1875);
	}

	public boolean func_176196_c(World w, BlockPos p) { return p.func_177956_o() < 255 && isSolid(w, p.func_177977_b()) && super.func_176196_c(w, p) && super.func_176196_c(w, p.func_177984_a()); }	// canPlaceBlockAt
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176223_P().func_177226_a(field_176520_a, placerFacing(placer)); }	// getStateForPlacement
	/**
	 * In the game the door item places both halves and picks the hinge from the neighbouring
	 * blocks, while here the upper half always gets the default hinge and power.
	 */
	public void func_180633_a(World w, BlockPos p, IBlockState s, EntityLivingBase placer, ItemStack stack) { w.func_180501_a(p.func_177984_a(), func_176223_P().func_177226_a(field_176523_O, EnumDoorHalf.UPPER), 2); }	// onBlockPlacedBy

	/**
	 * Unlike the game, which refuses to open an iron door by hand, this opens a door of any
	 * material, and nothing here opens or closes a door from redstone power.
	 */
	public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer pl, EnumHand h, EnumFacing f, float hx, float hy, float hz) {	// onBlockActivated
		BlockPos lp = upper(s) ? p.func_177977_b() : p;
		IBlockState l = w.func_180495_p(lp);
		if (l.func_177230_c() != this) return false;
		w.func_180501_a(lp, l.func_177226_a(field_176519_b, !l.func_177229_b(field_176519_b)), 10);
		w.func_175704_b(lp, lp.func_177984_a());
		return true;
	}

	public void func_180663_b(World w, BlockPos p, IBlockState s) {	// breakBlock: the other half goes too
		BlockPos other = upper(s) ? p.func_177977_b() : p.func_177984_a();
		if (w.func_180495_p(p).func_177230_c() != this && w.func_180495_p(other).func_177230_c() == this) w.func_180501_a(other, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) { if (!upper(s)) super.getDrops(drops, w, p, s, fortune); }	// Forge

	public static enum EnumDoorHalf implements IStringSerializable {
		LOWER, UPPER;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
	}

	public static enum EnumHingePosition implements IStringSerializable {
		LEFT, RIGHT;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
	}
}
