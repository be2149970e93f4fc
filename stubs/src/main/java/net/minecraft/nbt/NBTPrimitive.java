/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public abstract class NBTPrimitive extends NBTBase {
	public abstract long func_150291_c();	// getLong
	public abstract int func_150287_d();	// getInt
	public short func_150289_e() { return (short) func_150287_d(); }	// getShort
	public byte func_150290_f() { return (byte) func_150287_d(); }	// getByte
	public abstract double func_150286_g();	// getDouble
	public float func_150288_h() { return (float) func_150286_g(); }	// getFloat
}
