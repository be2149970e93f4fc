/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public class NonNullList<E> extends java.util.AbstractList<E> {
	public static <E> NonNullList<E> func_191196_a() { return null; }	// create
	public static <E> NonNullList<E> func_191197_a(int size, E fill) { return null; }	// withSize
	public E get(int i) { return null; }
	public E set(int i, E e) { return null; }
	public void add(int i, E e) {}
	public E remove(int i) { return null; }
	public int size() { return 0; }
}
