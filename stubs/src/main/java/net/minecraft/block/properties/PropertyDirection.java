/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
	public static PropertyDirection func_177714_a(String name) { return null; }	// create (all six)
	public static PropertyDirection func_177712_a(String name, com.google.common.base.Predicate<EnumFacing> filter) { return null; }	// create (filtered)
}
