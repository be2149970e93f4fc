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
import net.minecraft.util.Rotation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A log: the wood in meta bits 0-1, the axis in bits 2-3 (Y 0, X 4, Z 8, bark all round 12). */
public abstract class BlockLog extends BlockRotatedPillar {
	public static final PropertyEnum<EnumAxis> field_176299_a = PropertyEnum.func_177709_a("axis", EnumAxis.class);	// LOG_AXIS
	public BlockLog() { super(Material.field_151575_d); func_149711_c(2.0F); func_149672_a(SoundType.field_185848_a); }
	protected abstract IBlockState variant(int meta);	// stand-in: the state of the wood in meta bits 0-1
	public IBlockState func_176203_a(int meta) { return variant(meta & 3).func_177226_a(field_176299_a, EnumAxis.values()[meta >> 2 & 3]); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return func_180651_a(s) | s.func_177229_b(field_176299_a).ordinal() << 2; }	// getMetaFromState
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return variant(meta & 3).func_177226_a(field_176299_a, EnumAxis.values()[f.func_176740_k() == EnumFacing.Axis.X ? 1 : f.func_176740_k() == EnumFacing.Axis.Z ? 2 : 0]); }	// getStateForPlacement

	public IBlockState func_185499_a(IBlockState s, Rotation r) {	// withRotation: X and Z swap on quarter turns
		EnumAxis a = s.func_177229_b(field_176299_a);
		return (r == Rotation.CLOCKWISE_90 || r == Rotation.COUNTERCLOCKWISE_90) && (a == EnumAxis.X || a == EnumAxis.Z) ? s.func_177226_a(field_176299_a, a == EnumAxis.X ? EnumAxis.Z : EnumAxis.X) : s;
	}

	public static enum EnumAxis implements IStringSerializable {
		Y, X, Z, NONE;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
	}
}
