/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagDouble extends NBTPrimitive {
	private double data;
	public NBTTagDouble(double v) { data = v; }
	void write(DataOutput out) throws IOException { out.writeDouble(data); }
	void read(DataInput in, int depth) throws IOException { data = in.readDouble(); }
	public byte func_74732_a() { return 6; }	// getId
	public NBTBase func_74737_b() { return new NBTTagDouble(data); }	// copy
	public long func_150291_c() { return (long) data; }	// getLong
	public int func_150287_d() { return (int) data; }	// getInt
	public double func_150286_g() { return data; }	// getDouble
	public String toString() { return data + "d"; }
}
