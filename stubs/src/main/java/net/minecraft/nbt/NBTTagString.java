/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public class NBTTagString extends NBTBase {
	public NBTTagString(String v) {}
	public String func_150285_a_() { return null; }	// getString
}
