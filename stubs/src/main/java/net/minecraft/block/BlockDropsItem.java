/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

/** Stand-in for the blocks that drop a few of another item: snow (4 snowballs), clay (4 clay balls). */
public class BlockDropsItem extends Block {
	private final String item;
	private final int count;
	public BlockDropsItem(Material m, String item, int count) { super(m); this.item = item; this.count = count; }
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return Item.func_111206_d(item); }	// getItemDropped
	public int func_149745_a(Random r) { return count; }	// quantityDropped
}
