/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/** A list of tags of one type. */
public class NBTTagList extends NBTBase implements Iterable<NBTBase> {
	private List<NBTBase> list = new ArrayList<>();
	private byte type = 0;
	public NBTTagList() {}
	public Iterator<NBTBase> iterator() { return list.iterator(); }

	void write(DataOutput out) throws IOException {
		out.writeByte(list.isEmpty() ? 0 : type);
		out.writeInt(list.size());
		for (NBTBase t : list) t.write(out);
	}

	void read(DataInput in, int depth) throws IOException {
		if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		type = in.readByte();
		int n = in.readInt();
		if (type == 0 && n > 0) throw new IOException("Missing type on ListTag");
		list = new ArrayList<>(n);
		for (int i = 0; i < n; i++) {
			NBTBase t = func_150284_a(type);
			t.read(in, depth + 1);
			list.add(t);
		}
	}

	public byte func_74732_a() { return 9; }	// getId

	public void func_74742_a(NBTBase v) {	// appendTag (a tag of another type than the list's is refused)
		// An end tag throws here, where the game only logs a warning and drops it; a tag of a
		// mismatched type is dropped silently, where the game logs a warning.
		if (v.func_74732_a() == 0) throw new IllegalArgumentException("Invalid TagEnd added to ListTag");
		if (type == 0) type = v.func_74732_a();
		else if (type != v.func_74732_a()) return;
		list.add(v);
	}

	public int func_74745_c() { return list.size(); }	// tagCount
	public int func_150303_d() { return type; }	// getTagType
	public boolean func_82582_d() { return list.isEmpty(); }	// hasNoTags
	public NBTBase func_179238_g(int i) { return i >= 0 && i < list.size() ? list.get(i) : new NBTTagEnd(); }	// get
	public NBTTagCompound func_150305_b(int i) { NBTBase t = func_179238_g(i); return t instanceof NBTTagCompound ? (NBTTagCompound) t : new NBTTagCompound(); }	// getCompoundTagAt
	public String func_150307_f(int i) { NBTBase t = func_179238_g(i); return t instanceof NBTTagString ? ((NBTTagString) t).func_150285_a_() : t.toString(); }	// getStringTagAt
	/**
	 * Any numeric tag is read here, while the game's getDoubleAt gives a value only for a double
	 * tag and 0 otherwise.
	 */
	public double func_150309_d(int i) { NBTBase t = func_179238_g(i); return t instanceof NBTPrimitive ? ((NBTPrimitive) t).func_150286_g() : 0; }	// getDoubleAt

	public NBTBase func_74737_b() {	// copy
		NBTTagList l = new NBTTagList();
		l.type = type;
		for (NBTBase t : list) l.list.add(t.func_74737_b());
		return l;
	}

	public String toString() {
		StringBuilder b = new StringBuilder("[");
		for (int i = 0; i < list.size(); i++) b.append(i == 0 ? "" : ",").append(list.get(i));
		return b.append(']').toString();
	}
}
