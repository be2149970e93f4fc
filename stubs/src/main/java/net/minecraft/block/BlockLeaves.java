/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** Leaves: the wood in meta bits 0-1, DECAYABLE 4, CHECK_DECAY 8 (they never decay here); drop a sapling 1 in 20. */
public abstract class BlockLeaves extends Block {
	public static final PropertyBool field_176237_a = PropertyBool.func_177716_a("decayable");	// DECAYABLE
	public static final PropertyBool field_176236_b = PropertyBool.func_177716_a("check_decay");	// CHECK_DECAY
	protected BlockLeaves() { super(Material.field_151584_j); func_149711_c(0.2F); func_149672_a(SoundType.field_185850_c); }
	protected abstract IBlockState variant(int meta);	// stand-in: the state of the wood in meta bits 0-1
	public IBlockState func_176203_a(int meta) { return variant(meta & 3).func_177226_a(field_176237_a, (meta & 4) != 0).func_177226_a(field_176236_b, (meta & 8) != 0); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return func_180651_a(s) | (s.func_177229_b(field_176237_a) ? 4 : 0) | (s.func_177229_b(field_176236_b) ? 8 : 0); }	// getMetaFromState
	protected int saplingMeta(IBlockState s) { return func_180651_a(s); }	// stand-in

	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) {	// Forge
		if (RANDOM.nextInt(20) == 0) drops.add(new ItemStack(Item.func_150898_a(Blocks.field_150345_g), 1, saplingMeta(s)));
	}
}
