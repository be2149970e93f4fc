/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.chunk.storage;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class AnvilChunkLoader {
	public static Entity func_186054_a(NBTTagCompound c, World w, double x, double y, double z, boolean spawn) { return null; }	// readWorldEntityPos
}
