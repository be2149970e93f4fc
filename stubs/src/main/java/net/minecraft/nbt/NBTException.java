/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public class NBTException extends Exception {
	public NBTException(String message, String text, int at) { super(message + " at: " + text.substring(0, Math.min(at, text.length())) + "<--[HERE]"); }
}
