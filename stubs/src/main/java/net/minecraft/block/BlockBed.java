/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/**
 * A two-block bed, the HEAD one block from the FOOT toward FACING. Meta: horizontal index | OCCUPIED 4 | HEAD 8.
 * Placing the foot adds the head; breaking one half removes the other; the foot drops the bed.
 */
public class BlockBed extends BlockHorizontal {
	public static final PropertyEnum<EnumPartType> field_176472_a = PropertyEnum.func_177709_a("part", EnumPartType.class);	// PART
	public static final PropertyBool field_176471_b = PropertyBool.func_177716_a("occupied");	// OCCUPIED
	private static final AxisAlignedBB AABB = new AxisAlignedBB(0, 0, 0, 1, 0.5625, 1);
	/**
	 * Unlike the game's bed, this one has no tile entity holding a colour and no onBlockActivated
	 * of its own that lets a player sleep.
	 */
	public BlockBed() { super(Material.field_151580_n); func_149711_c(0.2F); func_149672_a(SoundType.field_185848_a); func_180632_j(func_176223_P().func_177226_a(field_176472_a, EnumPartType.FOOT)); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_185512_D, field_176472_a, field_176471_b); }	// createBlockState
	private static boolean head(IBlockState s) { return s.func_177229_b(field_176472_a) == EnumPartType.HEAD; }
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(field_176471_b, (meta & 4) != 0).func_177226_a(field_176472_a, (meta & 8) != 0 ? EnumPartType.HEAD : EnumPartType.FOOT); }	// getStateFromMeta
	/**
	 * The game writes OCCUPIED (4) only for the head half and reads it back only there, while this
	 * pair stores and restores it for the foot as well.
	 */
	public int func_176201_c(IBlockState s) { return s.func_177229_b(field_185512_D).func_176736_b() | (s.func_177229_b(field_176471_b) ? 4 : 0) | (head(s) ? 8 : 0); }	// getMetaFromState
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return AABB; }	// getBoundingBox
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176223_P().func_177226_a(field_185512_D, placerFacing(placer)); }	// getStateForPlacement

	public void func_180633_a(World w, BlockPos p, IBlockState s, EntityLivingBase placer, ItemStack stack) {	// onBlockPlacedBy: adds the head
		BlockPos h = p.func_177972_a(s.func_177229_b(field_185512_D));
		if (w.func_180495_p(h).func_177230_c().func_176200_f(w, h)) w.func_180501_a(h, s.func_177226_a(field_176472_a, EnumPartType.HEAD), 3);
	}

	public void func_180663_b(World w, BlockPos p, IBlockState s) {	// breakBlock: the other half goes too
		BlockPos other = p.func_177967_a(s.func_177229_b(field_185512_D), head(s) ? -1 : 1);
		if (w.func_180495_p(p).func_177230_c() != this && w.func_180495_p(other).func_177230_c() == this) w.func_180501_a(other, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) { if (!head(s)) super.getDrops(drops, w, p, s, fortune); }	// Forge

	public static enum EnumPartType implements IStringSerializable {
		HEAD, FOOT;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
	}
}
