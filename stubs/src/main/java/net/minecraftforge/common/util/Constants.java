/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.common.util;

public class Constants {

	public static class NBT {
		public static final int TAG_STRING = 8;
		public static final int TAG_COMPOUND = 10;
	}
}
