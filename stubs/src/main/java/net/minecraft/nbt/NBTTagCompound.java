/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

/** Named tags; a getter of a missing key (or of another type) gives 0, "", an empty array or a detached empty tag. */
public class NBTTagCompound extends NBTBase {
	private static final Pattern PLAIN_KEY = Pattern.compile("[A-Za-z0-9._+-]+");
	/**
	 * Keys stay in insertion order here, so write and toString list them as they were put, while
	 * the game keeps a HashMap whose order follows the key hashes.
	 */
	private Map<String, NBTBase> map = new LinkedHashMap<>();
	public NBTTagCompound() {}

	void write(DataOutput out) throws IOException {
		for (Map.Entry<String, NBTBase> e : map.entrySet()) {
			out.writeByte(e.getValue().func_74732_a());
			out.writeUTF(e.getKey());
			e.getValue().write(out);
		}
		out.writeByte(0);
	}

	/**
	 * Only the depth limit guards this read; the game also charges an NBTSizeTracker for each
	 * entry and key.
	 */
	void read(DataInput in, int depth) throws IOException {
		if (depth > 512) throw new IOException("Tried to read NBT tag with too high complexity, depth > 512");
		map.clear();
		for (byte id; (id = in.readByte()) != 0; ) {
			String key = in.readUTF();
			NBTBase t = func_150284_a(id);
			t.read(in, depth + 1);
			map.put(key, t);
		}
	}

	public byte func_74732_a() { return 10; }	// getId

	public NBTTagCompound func_74737_b() {	// copy
		NBTTagCompound c = new NBTTagCompound();
		for (Map.Entry<String, NBTBase> e : map.entrySet()) c.map.put(e.getKey(), e.getValue().func_74737_b());
		return c;
	}

	public boolean func_82582_d() { return map.isEmpty(); }	// hasNoTags
	public Set<String> func_150296_c() { return map.keySet(); }	// getKeySet
	public NBTBase func_74781_a(String k) { return map.get(k); }	// getTag
	public byte func_150299_b(String k) { NBTBase t = map.get(k); return t == null ? 0 : t.func_74732_a(); }	// getTagId
	public boolean func_74764_b(String k) { return map.containsKey(k); }	// hasKey
	public boolean func_150297_b(String k, int type) { int id = func_150299_b(k); return id == type || type == 99 && id >= 1 && id <= 6; }	// hasKey(key,type); 99 = any number

	public void func_74782_a(String k, NBTBase v) {	// setTag
		if (v == null) throw new IllegalArgumentException("Invalid null NBT value with key " + k);
		map.put(k, v);
	}

	public void func_74774_a(String k, byte v) { map.put(k, new NBTTagByte(v)); }	// setByte
	public void func_74777_a(String k, short v) { map.put(k, new NBTTagShort(v)); }	// setShort
	public void func_74768_a(String k, int v) { map.put(k, new NBTTagInt(v)); }	// setInteger
	public void func_74772_a(String k, long v) { map.put(k, new NBTTagLong(v)); }	// setLong
	public void func_74776_a(String k, float v) { map.put(k, new NBTTagFloat(v)); }	// setFloat
	public void func_74778_a(String k, String v) { map.put(k, new NBTTagString(v)); }	// setString
	public void func_74757_a(String k, boolean v) { func_74774_a(k, (byte) (v ? 1 : 0)); }	// setBoolean
	public void func_74773_a(String k, byte[] v) { map.put(k, new NBTTagByteArray(v)); }	// setByteArray
	public void func_74783_a(String k, int[] v) { map.put(k, new NBTTagIntArray(v)); }	// setIntArray

	public void func_186854_a(String k, UUID v) {	// setUniqueId (as <k>Most and <k>Least)
		func_74772_a(k + "Most", v.getMostSignificantBits());
		func_74772_a(k + "Least", v.getLeastSignificantBits());
	}

	private NBTPrimitive num(String k) { return func_150297_b(k, 99) ? (NBTPrimitive) map.get(k) : new NBTTagByte((byte) 0); }
	public byte func_74771_c(String k) { return num(k).func_150290_f(); }	// getByte
	public short func_74765_d(String k) { return num(k).func_150289_e(); }	// getShort
	public int func_74762_e(String k) { return num(k).func_150287_d(); }	// getInteger
	public long func_74763_f(String k) { return num(k).func_150291_c(); }	// getLong
	public float func_74760_g(String k) { return num(k).func_150288_h(); }	// getFloat
	public String func_74779_i(String k) { return func_150297_b(k, 8) ? ((NBTTagString) map.get(k)).func_150285_a_() : ""; }	// getString
	public boolean func_74767_n(String k) { return func_74771_c(k) != 0; }	// getBoolean
	public byte[] func_74770_j(String k) { return func_150297_b(k, 7) ? ((NBTTagByteArray) map.get(k)).func_150292_c() : new byte[0]; }	// getByteArray
	public int[] func_74759_k(String k) { return func_150297_b(k, 11) ? ((NBTTagIntArray) map.get(k)).func_150302_c() : new int[0]; }	// getIntArray
	public boolean func_186855_b(String k) { return func_150297_b(k + "Most", 99) && func_150297_b(k + "Least", 99); }	// hasUniqueId
	public UUID func_186857_a(String k) { return new UUID(func_74763_f(k + "Most"), func_74763_f(k + "Least")); }	// getUniqueId
	public NBTTagCompound func_74775_l(String k) { return func_150297_b(k, 10) ? (NBTTagCompound) map.get(k) : new NBTTagCompound(); }	// getCompoundTag

	public NBTTagList func_150295_c(String k, int type) {	// getTagList (of tags of that type)
		if (!func_150297_b(k, 9)) return new NBTTagList();
		NBTTagList l = (NBTTagList) map.get(k);
		return l.func_74745_c() == 0 || l.func_150303_d() == type ? l : new NBTTagList();
	}

	public void func_179237_a(NBTTagCompound o) {	// merge (sub-compounds merge deeply)
		for (Map.Entry<String, NBTBase> e : o.map.entrySet()) {
			if (e.getValue() instanceof NBTTagCompound && func_150297_b(e.getKey(), 10)) func_74775_l(e.getKey()).func_179237_a((NBTTagCompound) e.getValue());
			else map.put(e.getKey(), e.getValue().func_74737_b());
		}
	}

	public String toString() {
		StringBuilder b = new StringBuilder("{");
		for (Map.Entry<String, NBTBase> e : map.entrySet()) {
			if (b.length() > 1) b.append(',');
			b.append(PLAIN_KEY.matcher(e.getKey()).matches() ? e.getKey() : NBTTagString.quote(e.getKey())).append(':').append(e.getValue());
		}
		return b.append('}').toString();
	}
}
