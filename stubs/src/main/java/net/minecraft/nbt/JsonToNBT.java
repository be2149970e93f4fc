/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public class JsonToNBT {
	public static NBTTagCompound func_180713_a(String json) throws NBTException { return null; }	// getTagFromJson
}
