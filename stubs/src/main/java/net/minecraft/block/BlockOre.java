/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Items;
import net.minecraft.item.Item;

/** An ore: coal and diamond ores drop their item, the others themselves. */
public class BlockOre extends Block {
	public BlockOre() { super(Material.field_151576_e); func_149711_c(3.0F); }

	public Item func_180660_a(IBlockState s, Random r, int fortune) {	// getItemDropped
		String n = getRegistryName().func_110623_a();
		return n.equals("coal_ore") ? Items.field_151044_h : n.equals("diamond_ore") ? Items.field_151045_i : Item.func_150898_a(this);
	}
}
