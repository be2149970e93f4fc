/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;

public class NBTTagEnd extends NBTBase {
	void write(DataOutput out) {}
	void read(DataInput in, int depth) {}
	public byte func_74732_a() { return 0; }	// getId
	public NBTBase func_74737_b() { return this; }	// copy
	public String toString() { return "END"; }
}
