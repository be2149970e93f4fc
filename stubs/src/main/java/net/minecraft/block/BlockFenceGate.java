/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.properties.PropertyBool;

public class BlockFenceGate extends BlockHorizontal {
	public static final PropertyBool field_176466_a = null;	// OPEN
}
