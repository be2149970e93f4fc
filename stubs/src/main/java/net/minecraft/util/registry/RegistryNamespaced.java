/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.registry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/** Name <-> object <-> numeric id; iterates in id order. */
public class RegistryNamespaced<K, V> implements Iterable<V> {
	protected final Map<K, V> field_82596_a = new HashMap<>();	// registryObjects
	private Runnable filler;
	private final Map<V, K> names = new IdentityHashMap<>();
	private final Map<V, Integer> ids = new IdentityHashMap<>();
	private final List<V> byId = new ArrayList<>();

	public RegistryNamespaced() {}
	public RegistryNamespaced(Runnable filler) { this.filler = filler; }	// stand-in: filler runs once, at the first use (the vanilla content)

	private void fill() {
		Runnable r = filler;
		filler = null;
		if (r != null) r.run();
	}

	public void func_177775_a(int id, K key, V value) {	// register
		fill();
		V old = field_82596_a.put(key, value);
		if (old != null) { names.remove(old); ids.remove(old); }
		while (byId.size() <= id) byId.add(null);
		byId.set(id, value);
		names.put(value, key);
		ids.put(value, id);
	}

	public V func_82594_a(K key) { fill(); return field_82596_a.get(key); }	// getObject
	public K func_177774_c(V value) { fill(); return names.get(value); }	// getNameForObject
	public boolean func_148741_d(K key) { fill(); return field_82596_a.containsKey(key); }	// containsKey
	public int func_148757_b(V value) { fill(); Integer i = ids.get(value); return i == null ? -1 : i; }	// getIDForObject
	public V func_148754_a(int id) { fill(); return id >= 0 && id < byId.size() ? byId.get(id) : null; }	// getObjectById

	public int nextFreeId(int from) {	// stand-in: lowest unused id >= from
		fill();
		while (from < byId.size() && byId.get(from) != null) from++;
		return from;
	}

	public Iterator<V> iterator() {
		fill();
		List<V> l = new ArrayList<>(byId);
		l.removeIf(Objects::isNull);
		return l.iterator();
	}
}
