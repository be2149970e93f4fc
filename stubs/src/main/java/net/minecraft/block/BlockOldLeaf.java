/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import com.google.common.base.Predicate;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** leaves: oak, spruce, birch, jungle; oak drops an apple 1 in 200. */
public class BlockOldLeaf extends BlockLeaves {
	public static final PropertyEnum<BlockPlanks.EnumType> VARIANT = PropertyEnum.func_177708_a("variant", BlockPlanks.EnumType.class, (Predicate<BlockPlanks.EnumType>) t -> t.ordinal() < 4);
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT, field_176236_b, field_176237_a); }	// createBlockState
	protected IBlockState variant(int meta) { return func_176223_P().func_177226_a(VARIANT, BlockPlanks.EnumType.func_176837_a(meta)); }
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT).ordinal(); }	// damageDropped

	/**
	 * Fortune is ignored here, while the game raises the apple chance with fortune and gives
	 * jungle leaves a 1-in-40 sapling chance.
	 */
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) {	// Forge
		super.getDrops(drops, w, p, s, fortune);
		if (s.func_177229_b(VARIANT) == BlockPlanks.EnumType.OAK && RANDOM.nextInt(200) == 0) drops.add(new ItemStack(Items.field_151034_e));
	}
}
