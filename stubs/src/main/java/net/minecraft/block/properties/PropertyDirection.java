/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

import com.google.common.base.Predicate;
import net.minecraft.util.EnumFacing;

public class PropertyDirection extends PropertyEnum<EnumFacing> {
	protected PropertyDirection(String name, Predicate<EnumFacing> filter) { super(name, EnumFacing.class, filter); }
	public static PropertyDirection func_177712_a(String name, com.google.common.base.Predicate<EnumFacing> filter) { return new PropertyDirection(name, filter); }	// create (filtered)
}
