/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

/** A huge mushroom block: which faces show cap or stem as meta 0..15; drops 0-2 small mushrooms. */
public class BlockHugeMushroom extends Block {
	public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 15);
	private final Block smallBlock;
	public BlockHugeMushroom(Block smallBlock) { super(Material.field_151572_C); this.smallBlock = smallBlock; func_149711_c(0.2F); func_149672_a(SoundType.field_185848_a); func_180632_j(func_176223_P().func_177226_a(VARIANT, 14)); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }	// createBlockState
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return Item.func_150898_a(smallBlock); }	// getItemDropped
	public int func_149745_a(Random r) { return Math.max(0, r.nextInt(10) - 7); }	// quantityDropped
}
