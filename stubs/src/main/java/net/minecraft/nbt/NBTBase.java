/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/** A tag; binary payloads are big-endian as DataOutput writes them. toString gives SNBT. */
public abstract class NBTBase {
	abstract void write(DataOutput out) throws IOException;
	abstract void read(DataInput in, int depth) throws IOException;
	public abstract byte func_74732_a();	// getId
	public abstract NBTBase func_74737_b();	// copy
	public boolean func_82582_d() { return false; }	// hasNoTags
	public abstract String toString();
	public boolean equals(Object o) { return o != null && o.getClass() == getClass() && toString().equals(o.toString()); }
	public int hashCode() { return toString().hashCode(); }

	protected static NBTBase func_150284_a(byte id) {	// create (empty tag of a type id)
		switch (id) {
		case 0: return new NBTTagEnd();
		case 1: return new NBTTagByte((byte) 0);
		case 2: return new NBTTagShort((short) 0);
		case 3: return new NBTTagInt(0);
		case 4: return new NBTTagLong(0);
		case 5: return new NBTTagFloat(0);
		case 6: return new NBTTagDouble(0);
		case 7: return new NBTTagByteArray(new byte[0]);
		case 8: return new NBTTagString("");
		case 9: return new NBTTagList();
		case 10: return new NBTTagCompound();
		case 11: return new NBTTagIntArray(new int[0]);
		default: throw new IllegalArgumentException("Unknown NBT type " + id);
		}
	}
}
