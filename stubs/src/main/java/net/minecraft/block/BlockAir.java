/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;

public class BlockAir extends Block {
	public BlockAir() { super(Material.field_151579_a); }
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
}
