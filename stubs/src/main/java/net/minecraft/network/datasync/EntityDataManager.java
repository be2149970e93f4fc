/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.network.datasync;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.TreeMap;
import net.minecraft.entity.Entity;

public class EntityDataManager {
	private static final Map<Class<?>, Integer> NEXT_ID = new HashMap<>();
	private final Entity entity;
	/**
	 * No read-write lock guards this map, unlike the game's.
	 */
	private final Map<Integer, DataEntry<?>> entries = new TreeMap<>();
	private boolean dirty;

	public EntityDataManager(Entity entity) { this.entity = entity; }

	/**
	 * Ids have no upper bound here; the game throws IllegalArgumentException for an id above 254.
	 */
	public static synchronized <T> DataParameter<T> func_187226_a(Class<? extends Entity> c, DataSerializer<T> s) {	// createKey: ids go on from the nearest class of the chain
		Integer next = null;
		for (Class<?> k = c; next == null && k != null; k = k.getSuperclass()) next = NEXT_ID.get(k);
		int id = next == null ? 0 : next;
		NEXT_ID.put(c, id + 1);
		return new DataParameter<>(id, s);
	}

	public <T> void func_187214_a(DataParameter<T> k, T v) {	// register
		// Only duplicates are refused here; the game also refuses an id above 254 and a serializer
		// that is not registered in DataSerializers.
		if (entries.containsKey(k.func_187155_a())) throw new IllegalArgumentException("Duplicate id value for " + k.func_187155_a() + "!");
		entries.put(k.func_187155_a(), new DataEntry<>(k, v));
	}

	@SuppressWarnings("unchecked")
	private <T> DataEntry<T> entry(DataParameter<T> k) {
		DataEntry<T> e = (DataEntry<T>) entries.get(k.func_187155_a());
		if (e == null) throw new IllegalArgumentException("Data parameter " + k.func_187155_a() + " is not registered for " + entity.getClass().getName());
		return e;
	}

	public <T> T func_187225_a(DataParameter<T> k) { return entry(k).value; }	// get

	public <T> void func_187227_b(DataParameter<T> k, T v) {	// set
		DataEntry<T> e = entry(k);
		if (Objects.equals(v, e.value)) return;
		e.value = v;
		e.dirty = dirty = true;
		entity.func_184206_a(k);
	}

	public List<DataEntry<?>> func_187221_b() {	// getDirty: copies of the changed entries, clearing the marks; null if none
		if (!dirty) return null;
		List<DataEntry<?>> out = null;
		for (DataEntry<?> e : entries.values()) {
			if (!e.dirty) continue;
			e.dirty = false;
			if (out == null) out = new ArrayList<>();
			out.add(e.copy());
		}
		dirty = false;
		return out;
	}

	public List<DataEntry<?>> func_187231_c() {	// getAll (copies)
		List<DataEntry<?>> out = new ArrayList<>();
		for (DataEntry<?> e : entries.values()) out.add(e.copy());
		return out;
	}

	public void func_187218_a(List<DataEntry<?>> list) {	// setEntryValues (received from the other side)
		for (DataEntry<?> e : list) receive(e);
	}

	@SuppressWarnings("unchecked")
	private <T> void receive(DataEntry<T> e) {
		DataEntry<T> t = (DataEntry<T>) entries.get(e.key.func_187155_a());
		if (t == null) return;
		t.value = e.value;
		entity.func_184206_a(e.key);
	}

	public static class DataEntry<T> {
		private final DataParameter<T> key;
		private T value;
		private boolean dirty;

		public DataEntry(DataParameter<T> key, T value) {
			this.key = key;
			this.value = value;
		}

		public DataParameter<T> func_187205_a() { return key; }	// getKey
		public T func_187206_b() { return value; }	// getValue
		private DataEntry<T> copy() { return new DataEntry<>(key, value == null ? null : key.func_187156_b().func_192717_a(value)); }
	}
}
