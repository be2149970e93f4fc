/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.chunk.storage;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class AnvilChunkLoader {
	public static Entity func_186054_a(NBTTagCompound c, World w, double x, double y, double z, boolean spawn) {	// readWorldEntityPos: made from "id", read, placed, spawned if asked
		Entity e = EntityList.func_75615_a(c, w);
		if (e == null) return null;
		e.func_70012_b(x, y, z, e.field_70177_z, e.field_70125_A);
		return spawn && !w.func_72838_d(e) ? null : e;
	}
}
