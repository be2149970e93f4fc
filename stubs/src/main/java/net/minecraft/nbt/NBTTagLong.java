/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagLong extends NBTPrimitive {
	private long data;
	public NBTTagLong(long v) { data = v; }
	void write(DataOutput out) throws IOException { out.writeLong(data); }
	void read(DataInput in, int depth) throws IOException { data = in.readLong(); }
	public byte func_74732_a() { return 4; }	// getId
	public NBTBase func_74737_b() { return new NBTTagLong(data); }	// copy
	public long func_150291_c() { return (long) data; }	// getLong
	public int func_150287_d() { return (int) data; }	// getInt
	public double func_150286_g() { return data; }	// getDouble
	public String toString() { return data + "L"; }
}
