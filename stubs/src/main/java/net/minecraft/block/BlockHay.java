/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockHay extends BlockRotatedPillar {
	public BlockHay() { super(Material.field_151577_b); func_149672_a(SoundType.field_185850_c); }
}
