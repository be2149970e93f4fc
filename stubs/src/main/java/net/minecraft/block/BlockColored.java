/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyEnum;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.EnumDyeColor;

/** 16 colours by meta (wool, stained hardened clay). */
public class BlockColored extends Block {
	public static final PropertyEnum<EnumDyeColor> field_176581_a = PropertyEnum.func_177709_a("color", EnumDyeColor.class);	// COLOR
	public BlockColored(Material m) { super(m); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_176581_a); }	// createBlockState
	public int func_180651_a(IBlockState s) { return s.func_177229_b(field_176581_a).func_176765_a(); }	// damageDropped
}
