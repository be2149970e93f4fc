/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A half block: the variant in meta bits 0-2, the upper half bit 8. */
public abstract class BlockSlab extends Block {
	public static final PropertyEnum<EnumBlockHalf> field_176554_a = PropertyEnum.func_177709_a("half", EnumBlockHalf.class);	// HALF
	private static final AxisAlignedBB BOTTOM = new AxisAlignedBB(0, 0, 0, 1, 0.5, 1), TOP = new AxisAlignedBB(0, 0.5, 0, 1, 1, 1);
	public BlockSlab(Material m) { super(m); }
	protected abstract IBlockState variant(int meta);	// stand-in: the bottom slab of the variant in meta bits 0-2
	public IBlockState func_176203_a(int meta) { return variant(meta & 7).func_177226_a(field_176554_a, (meta & 8) != 0 ? EnumBlockHalf.TOP : EnumBlockHalf.BOTTOM); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return func_180651_a(s) | (s.func_177229_b(field_176554_a) == EnumBlockHalf.TOP ? 8 : 0); }	// getMetaFromState
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return s.func_177229_b(field_176554_a) == EnumBlockHalf.TOP ? TOP : BOTTOM; }	// getBoundingBox

	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) {	// getStateForPlacement
		return variant(meta & 7).func_177226_a(field_176554_a, f != EnumFacing.DOWN && (f == EnumFacing.UP || hy <= 0.5) ? EnumBlockHalf.BOTTOM : EnumBlockHalf.TOP);
	}

	public static enum EnumBlockHalf implements IStringSerializable {
		BOTTOM, TOP;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
	}
}
