/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

import java.util.Collection;

public class PropertyBool extends PropertyHelper<Boolean> {
	public Collection<Boolean> func_177700_c() { return null; }	// getAllowedValues
	public String func_177702_a(Boolean v) { return null; }	// getName(value)
	public static PropertyBool func_177716_a(String name) { return null; }	// create
}
