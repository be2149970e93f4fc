/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	private final Class<T> valueClass;
	private final String name;

	protected PropertyHelper(String name, Class<T> valueClass) {
		this.valueClass = valueClass;
		this.name = name;
	}

	public String func_177701_a() { return name; }	// getName
	public Class<T> func_177699_b() { return valueClass; }	// getValueClass
	/**
	 * The game prints name, class and allowed values; this stub prints the name only.
	 */
	public String toString() { return name; }
	public boolean equals(Object o) { return o instanceof PropertyHelper && ((PropertyHelper<?>) o).valueClass == valueClass && ((PropertyHelper<?>) o).name.equals(name) && ((PropertyHelper<?>) o).func_177700_c().equals(func_177700_c()); }
	public int hashCode() { return 31 * valueClass.hashCode() + name.hashCode(); }
}
