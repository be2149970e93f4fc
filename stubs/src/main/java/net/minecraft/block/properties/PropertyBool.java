/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public class PropertyBool extends PropertyHelper<Boolean> {
	private static final List<Boolean> VALUES = Arrays.asList(false, true);
	protected PropertyBool(String name) { super(name, Boolean.class); }
	public Collection<Boolean> func_177700_c() { return VALUES; }	// getAllowedValues
	public String func_177702_a(Boolean v) { return v.toString(); }	// getName(value)
	public static PropertyBool func_177716_a(String name) { return new PropertyBool(name); }	// create
}
