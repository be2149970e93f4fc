/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.oredict;

import net.minecraft.block.Block;

public class OreDictionary {
	public static void registerOre(String name, Block b) {}
}
