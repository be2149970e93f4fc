/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.properties.PropertyDirection;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.IStringSerializable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Stairs of a model block: meta (5 - FACING index) | 4 when upside down. */
public class BlockStairs extends Block {
	public static final PropertyDirection field_176309_a = BlockHorizontal.field_185512_D;	// FACING
	public static final PropertyEnum<EnumHalf> field_176308_b = PropertyEnum.func_177709_a("half", EnumHalf.class);	// HALF

	public BlockStairs(IBlockState model) {
		super(model.func_185904_a());
		// The game also copies the model's blast resistance divided by 3; this stub does not.
		func_149711_c(model.func_177230_c().field_149782_v);
		func_149672_a(model.func_177230_c().field_149762_H);
		func_180632_j(func_176223_P().func_177226_a(field_176309_a, EnumFacing.NORTH).func_177226_a(field_176308_b, EnumHalf.BOTTOM));
	}

	/**
	 * The game also has a SHAPE property for corners, set from neighbours; here stairs only have
	 * FACING and HALF.
	 */
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176309_a, field_176308_b); }	// createBlockState
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176309_a, EnumFacing.func_82600_a(5 - (meta & 3))).func_177226_a(field_176308_b, (meta & 4) != 0 ? EnumHalf.TOP : EnumHalf.BOTTOM); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return 5 - s.func_177229_b(field_176309_a).func_176745_a() | (s.func_177229_b(field_176308_b) == EnumHalf.TOP ? 4 : 0); }	// getMetaFromState
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube

	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) {	// getStateForPlacement
		return func_176223_P().func_177226_a(field_176309_a, placerFacing(placer)).func_177226_a(field_176308_b, f != EnumFacing.DOWN && (f == EnumFacing.UP || hy <= 0.5) ? EnumHalf.BOTTOM : EnumHalf.TOP);
	}

	public static enum EnumHalf implements IStringSerializable {
		TOP, BOTTOM;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
	}
}
