/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagByteArray extends NBTBase {
	private byte[] data;
	public NBTTagByteArray(byte[] v) { data = v; }
	void write(DataOutput out) throws IOException { out.writeInt(data.length); out.write(data); }
	/**
	 * Unlike the game, this read charges no NBTSizeTracker, so any length that is read is
	 * allocated as it stands.
	 */
	void read(DataInput in, int depth) throws IOException { data = new byte[in.readInt()]; in.readFully(data); }
	public byte func_74732_a() { return 7; }	// getId
	public NBTBase func_74737_b() { return new NBTTagByteArray(data.clone()); }	// copy
	public byte[] func_150292_c() { return data; }	// getByteArray

	public String toString() {
		StringBuilder b = new StringBuilder("[B;");
		for (int i = 0; i < data.length; i++) b.append(i == 0 ? "" : ",").append(data[i]).append('b');
		return b.append(']').toString();
	}
}
