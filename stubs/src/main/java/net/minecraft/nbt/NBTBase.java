/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public abstract class NBTBase {
	public NBTBase func_74737_b() { return null; }	// copy
	public boolean func_82582_d() { return false; }	// hasNoTags
}
