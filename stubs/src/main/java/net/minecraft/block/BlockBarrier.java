/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

/** Invisible, unbreakable, drops nothing. */
public class BlockBarrier extends Block {
	public BlockBarrier() { super(Material.field_175972_I); func_149711_c(-1.0F); }
	public int func_149745_a(Random r) { return 0; }	// quantityDropped
}
