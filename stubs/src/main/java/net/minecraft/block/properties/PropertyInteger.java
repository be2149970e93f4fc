/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

import java.util.Collection;

public class PropertyInteger extends PropertyHelper<Integer> {
	public Collection<Integer> func_177700_c() { return null; }	// getAllowedValues
	public String func_177702_a(Integer v) { return null; }	// getName(value)
	public static PropertyInteger func_177719_a(String name, int min, int max) { return null; }	// create
}
