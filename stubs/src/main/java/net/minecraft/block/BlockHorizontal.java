/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyDirection;

public class BlockHorizontal extends Block {
	protected BlockHorizontal() { super((Material) null); }
	public static final PropertyDirection field_185512_D = null;	// FACING
}
