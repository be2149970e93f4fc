/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.properties;

public abstract class PropertyHelper<T extends Comparable<T>> implements IProperty<T> {
	public String func_177701_a() { return null; }	// getName
	public Class<T> func_177699_b() { return null; }	// getValueClass
}
