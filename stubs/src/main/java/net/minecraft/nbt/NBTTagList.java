/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.util.Iterator;

public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
	public NBTTagList() {}
	public Iterator<NBTBase> iterator() { return null; }
	public void func_74742_a(NBTBase v) {}	// appendTag
	public int func_74745_c() { return 0; }	// tagCount
	public NBTBase func_179238_g(int i) { return null; }	// get
	public NBTTagCompound func_150305_b(int i) { return null; }	// getCompoundTagAt
	public String func_150307_f(int i) { return null; }	// getStringTagAt
}
