/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.network.datasync;

import net.minecraft.item.ItemStack;

public class DataSerializers {
	public static final DataSerializer<Byte> field_187191_a = new DataSerializer<Byte>() {};	// BYTE
	public static final DataSerializer<Integer> field_187192_b = new DataSerializer<Integer>() {};	// VARINT
	public static final DataSerializer<String> field_187194_d = new DataSerializer<String>() {};	// STRING
	public static final DataSerializer<ItemStack> field_187196_f = new DataSerializer<ItemStack>() {	// ITEM_STACK
		public ItemStack func_192717_a(ItemStack v) { return v.func_77946_l(); }
	};
	public static final DataSerializer<Boolean> field_187198_h = new DataSerializer<Boolean>() {};	// BOOLEAN
}
