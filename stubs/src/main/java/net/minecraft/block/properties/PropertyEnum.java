/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import com.google.common.base.Predicate;
import net.minecraft.util.IStringSerializable;

public class PropertyEnum<T extends Enum<T>> extends PropertyHelper<T> {
	private final List<T> values = new ArrayList<>();

	protected PropertyEnum(String name, Class<T> c, Predicate<T> filter) {
		super(name, c);
		// Unlike the game, two values with the same name are not rejected; the game throws
		// IllegalArgumentException.
		for (T v : c.getEnumConstants()) if (filter == null || filter.apply(v)) values.add(v);
	}

	public Collection<T> func_177700_c() { return Collections.unmodifiableList(values); }	// getAllowedValues
	public String func_177702_a(T v) { return ((IStringSerializable) v).func_176610_l(); }	// getName(value)
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177709_a(String name, Class<T> c) { return new PropertyEnum<T>(name, c, null); }	// create
	public static <T extends Enum<T> & IStringSerializable> PropertyEnum<T> func_177708_a(String name, Class<T> c, Predicate<T> filter) { return new PropertyEnum<T>(name, c, filter); }	// create (filtered)
}
