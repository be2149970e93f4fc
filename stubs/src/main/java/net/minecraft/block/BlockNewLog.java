/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import com.google.common.base.Predicate;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;

/** log2: acacia (meta 0), dark oak (meta 1). */
public class BlockNewLog extends BlockLog {
	public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class, (Predicate<BlockPlanks.EnumType>) t -> t.ordinal() >= 4);
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT, field_176299_a); }	// createBlockState
	protected IBlockState variant(int meta) { return func_176223_P().func_177226_a(VARIANT, BlockPlanks.EnumType.func_176837_a(4 + (meta & 1))); }
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT).ordinal() - 4; }	// damageDropped
}
