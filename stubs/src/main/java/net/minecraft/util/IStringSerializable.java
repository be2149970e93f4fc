/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public interface IStringSerializable {
	String func_176610_l();	// getName
}
