/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.IStringSerializable;

/** planks: the six woods by meta. */
public class BlockPlanks extends Block {
	public static final PropertyEnum<EnumType> VARIANT = PropertyEnum.func_177709_a("variant", EnumType.class);
	public BlockPlanks() { super(Material.field_151575_d); func_149672_a(SoundType.field_185848_a); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }	// createBlockState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT).ordinal(); }	// damageDropped

	public static enum EnumType implements IStringSerializable {
		OAK, SPRUCE, BIRCH, JUNGLE, ACACIA, DARK_OAK;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
		public static EnumType func_176837_a(int meta) { return values()[meta < 0 || meta >= 6 ? 0 : meta]; }	// byMetadata
	}
}
