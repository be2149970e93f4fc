/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.network.datasync;

import net.minecraft.entity.Entity;

public class EntityDataManager {
	public static <T> DataParameter<T> func_187226_a(Class<? extends Entity> c, DataSerializer<T> s) { return null; }	// createKey
	public <T> void func_187214_a(DataParameter<T> k, T v) {}	// register
	public <T> T func_187225_a(DataParameter<T> k) { return null; }	// get
	public <T> void func_187227_b(DataParameter<T> k, T v) {}	// set
}
