/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.oredict;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/** Ore names to the stacks registered under them (meta 32767 = any). */
public class OreDictionary {
	public static final int WILDCARD_VALUE = 32767;
	private static final Map<String, NonNullList<ItemStack>> ORES = new HashMap<>();
	public static void registerOre(String name, Block b) { registerOre(name, new ItemStack(b, 1, WILDCARD_VALUE)); }
	public static void registerOre(String name, ItemStack s) { if (!s.func_190926_b()) getOres(name).add(s.func_77946_l()); }	// an empty stack (a missing block) is refused
	public static NonNullList<ItemStack> getOres(String name) { return ORES.computeIfAbsent(name, n -> NonNullList.func_191196_a()); }
}
