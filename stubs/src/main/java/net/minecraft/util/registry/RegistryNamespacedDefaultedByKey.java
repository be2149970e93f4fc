/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.registry;

/** Unknown names and ids give the object registered under the default key. */
public class RegistryNamespacedDefaultedByKey<K, V> extends RegistryNamespaced<K, V> {
	private final K defaultKey;
	public RegistryNamespacedDefaultedByKey(K defaultKey) { this.defaultKey = defaultKey; }
	public RegistryNamespacedDefaultedByKey(K defaultKey, Runnable filler) { super(filler); this.defaultKey = defaultKey; }	// stand-in: filler runs at the first use
	public V func_82594_a(K key) { V v = super.func_82594_a(key); return v == null ? super.func_82594_a(defaultKey) : v; }	// getObject
	public V func_148754_a(int id) { V v = super.func_148754_a(id); return v == null ? super.func_82594_a(defaultKey) : v; }	// getObjectById
}
