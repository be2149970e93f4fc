/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.registry;

import java.util.Iterator;

public class RegistryNamespaced<K, V> implements Iterable<V> {
	public Iterator<V> iterator() { return null; }
	public K func_177774_c(V value) { return null; }	// getNameForObject
}
