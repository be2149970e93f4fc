/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.apache.commons.lang3.Validate;

/**
 * A list that rejects null elements; a sized list is fixed-length and clear refills it with its
 * fill value.
 */
public class NonNullList<E> extends java.util.AbstractList<E> {
	private final List<E> list;
	private final E fill;

	protected NonNullList(List<E> list, E fill) {
		this.list = list;
		this.fill = fill;
	}

	public static <E> NonNullList<E> func_191196_a() { return new NonNullList<E>(new ArrayList<E>(), null); }	// create

	@SuppressWarnings("unchecked")
	public static <E> NonNullList<E> func_191197_a(int size, E fill) {	// withSize
		Validate.notNull(fill);
		Object[] a = new Object[size];
		Arrays.fill(a, fill);
		return new NonNullList<E>(Arrays.asList((E[]) a), fill);
	}

	public E get(int i) { return list.get(i); }
	public E set(int i, E e) { return list.set(i, Validate.notNull(e)); }
	public void add(int i, E e) { list.add(i, Validate.notNull(e)); }
	public E remove(int i) { return list.remove(i); }
	public int size() { return list.size(); }

	public void clear() {
		if (fill == null) super.clear();
		else for (int i = 0; i < size(); i++) set(i, fill);
	}
}
