/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.network.datasync;

public abstract class DataSerializer<T> {
	public T func_192717_a(T value) { return value; }	// copyValue: what a copy on the other side receives
}
