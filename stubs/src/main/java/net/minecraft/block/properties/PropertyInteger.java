/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

public class PropertyInteger extends PropertyHelper<Integer> {
	private final List<Integer> values = new ArrayList<>();

	protected PropertyInteger(String name, int min, int max) {
		super(name, Integer.class);
		// The game checks the same two limits, with a separate message for each.
		if (min < 0 || max <= min) throw new IllegalArgumentException("Bad range " + min + ".." + max + " for " + name);
		for (int i = min; i <= max; i++) values.add(i);
	}

	public Collection<Integer> func_177700_c() { return Collections.unmodifiableList(values); }	// getAllowedValues
	public String func_177702_a(Integer v) { return v.toString(); }	// getName(value)
	public static PropertyInteger func_177719_a(String name, int min, int max) { return new PropertyInteger(name, min, max); }	// create
}
