/*
 * Registers limestone brick and cobbled limestone under one ore dictionary name, stoneLimestone,
 * so either block matches it.
 */
package org.bravator.crafts;

import net.minecraftforge.oredict.OreDictionary;

import org.bravator.init.BravaTorBlocks;

public class OreDictionaryHandler {
	
	public static void registerOreDictionary() {
		OreDictionary.registerOre("stoneLimestone", BravaTorBlocks.limestone_brick);
		OreDictionary.registerOre("stoneLimestone", BravaTorBlocks.cobbled_limestone);
	}
}
