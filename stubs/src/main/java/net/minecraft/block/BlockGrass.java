/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;

public class BlockGrass extends Block {
	protected BlockGrass() { super((Material) null); }
}
