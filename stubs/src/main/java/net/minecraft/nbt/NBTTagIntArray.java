/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagIntArray extends NBTBase {
	private int[] data;
	public NBTTagIntArray(int[] v) { data = v; }

	void write(DataOutput out) throws IOException {
		out.writeInt(data.length);
		for (int i : data) out.writeInt(i);
	}

	void read(DataInput in, int depth) throws IOException {
		// Unlike the game, no NBTSizeTracker charge comes before this allocation, so the length
		// that is read is not capped.
		data = new int[in.readInt()];
		for (int i = 0; i < data.length; i++) data[i] = in.readInt();
	}

	public byte func_74732_a() { return 11; }	// getId
	public NBTBase func_74737_b() { return new NBTTagIntArray(data.clone()); }	// copy
	public int[] func_150302_c() { return data; }	// getIntArray

	public String toString() {
		StringBuilder b = new StringBuilder("[I;");
		for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]);
		return b.append(']').toString();
	}
}
