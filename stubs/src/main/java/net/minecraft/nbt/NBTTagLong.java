/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public class NBTTagLong extends NBTBase {
	public NBTTagLong(long v) {}
	public long func_150291_c() { return 0; }	// getLong
}
