/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyInteger;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;

/** stone, granite, polished granite, diorite, polished diorite, andesite, polished andesite by meta; plain stone drops cobblestone. */
public class BlockStone extends Block {
	public static final PropertyInteger VARIANT = PropertyInteger.func_177719_a("variant", 0, 6);
	public BlockStone() { super(Material.field_151576_e); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, VARIANT); }	// createBlockState
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return s.func_177229_b(VARIANT) == 0 ? Item.func_150898_a(Blocks.field_150347_e) : Item.func_150898_a(this); }	// getItemDropped
	public int func_180651_a(IBlockState s) { return s.func_177229_b(VARIANT); }	// damageDropped
}
