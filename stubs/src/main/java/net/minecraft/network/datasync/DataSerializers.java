/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

public class DataSerializers {
	public static final DataSerializer<Byte> field_187191_a = null;	// BYTE
	public static final DataSerializer<String> field_187194_d = null;	// STRING
	public static final DataSerializer<ItemStack> field_187196_f = null;	// ITEM_STACK
	public static final DataSerializer<Boolean> field_187198_h = null;	// BOOLEAN
}
