/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public class NBTUtil {
	public static boolean func_181123_a(NBTBase a, NBTBase b, boolean compareTagList) { return false; }	// areNBTEquals
}
