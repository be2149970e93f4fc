/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block along an axis (meta Y 0, X 4, Z 8), set by the clicked face. */
public abstract class BlockRotatedPillar extends Block {
	public static final PropertyEnum<EnumFacing.Axis> field_176298_M = PropertyEnum.func_177709_a("axis", EnumFacing.Axis.class);	// AXIS
	protected BlockRotatedPillar(Material m) { super(m); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176298_M); }	// createBlockState
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_176298_M, (meta & 12) == 4 ? EnumFacing.Axis.X : (meta & 12) == 8 ? EnumFacing.Axis.Z : EnumFacing.Axis.Y); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { EnumFacing.Axis a = s.func_177229_b(field_176298_M); return a == EnumFacing.Axis.X ? 4 : a == EnumFacing.Axis.Z ? 8 : 0; }	// getMetaFromState
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176203_a(meta).func_177226_a(field_176298_M, f.func_176740_k()); }	// getStateForPlacement

	public IBlockState func_185499_a(IBlockState s, Rotation r) {	// withRotation: X and Z swap on quarter turns
		EnumFacing.Axis a = s.func_177229_b(field_176298_M);
		return (r == Rotation.CLOCKWISE_90 || r == Rotation.COUNTERCLOCKWISE_90) && a != EnumFacing.Axis.Y ? s.func_177226_a(field_176298_M, a == EnumFacing.Axis.X ? EnumFacing.Axis.Z : EnumFacing.Axis.X) : s;
	}
}
