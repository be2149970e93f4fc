/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public class NBTTagInt extends NBTBase {
	public NBTTagInt(int v) {}
	public int func_150287_d() { return 0; }	// getInt
}
