/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

public class NBTTagString extends NBTBase {
	private String data;
	public NBTTagString(String v) { if (v == null) throw new NullPointerException("Null string not allowed"); data = v; }
	void write(DataOutput out) throws IOException { out.writeUTF(data); }
	/**
	 * Unlike the game, this read makes no NBTSizeTracker charge for the string.
	 */
	void read(DataInput in, int depth) throws IOException { data = in.readUTF(); }
	public byte func_74732_a() { return 8; }	// getId
	public NBTBase func_74737_b() { return new NBTTagString(data); }	// copy
	public boolean func_82582_d() { return data.isEmpty(); }	// hasNoTags
	public String func_150285_a_() { return data; }	// getString
	public String toString() { return quote(data); }
	static String quote(String s) { return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\""; }
}
