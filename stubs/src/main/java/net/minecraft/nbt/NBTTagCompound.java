/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.util.Set;
import java.util.UUID;

public class NBTTagCompound extends NBTBase {
	public NBTTagCompound() {}
	public NBTTagCompound func_74737_b() { return null; }	// copy
	public boolean func_82582_d() { return false; }	// hasNoTags
	public Set<String> func_150296_c() { return null; }	// getKeySet
	public boolean func_74764_b(String k) { return false; }	// hasKey
	public boolean func_150297_b(String k, int type) { return false; }	// hasKey(key,type)
	public void func_74782_a(String k, NBTBase v) {}	// setTag
	public void func_74774_a(String k, byte v) {}	// setByte
	public void func_74777_a(String k, short v) {}	// setShort
	public void func_74768_a(String k, int v) {}	// setInteger
	public void func_74778_a(String k, String v) {}	// setString
	public void func_74757_a(String k, boolean v) {}	// setBoolean
	public void func_74773_a(String k, byte[] v) {}	// setByteArray
	public void func_74783_a(String k, int[] v) {}	// setIntArray
	public void func_186854_a(String k, UUID v) {}	// setUniqueId
	public byte func_74771_c(String k) { return 0; }	// getByte
	public short func_74765_d(String k) { return 0; }	// getShort
	public int func_74762_e(String k) { return 0; }	// getInteger
	public long func_74763_f(String k) { return 0; }	// getLong
	public String func_74779_i(String k) { return null; }	// getString
	public boolean func_74767_n(String k) { return false; }	// getBoolean
	public byte[] func_74770_j(String k) { return null; }	// getByteArray
	public UUID func_186857_a(String k) { return null; }	// getUniqueId
	public NBTTagCompound func_74775_l(String k) { return null; }	// getCompoundTag
	public NBTTagList func_150295_c(String k, int type) { return null; }	// getTagList
	public void func_74772_a(String k, long v) {}	// setLong
}
