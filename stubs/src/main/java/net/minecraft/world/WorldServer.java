/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world;

import java.io.File;
import java.util.UUID;
import net.minecraft.entity.Entity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.EnumParticleTypes;

public class WorldServer extends World {
	public void func_180505_a(EnumParticleTypes t, boolean longDist, double x, double y, double z, int n, double xo, double yo, double zo, double speed, int... args) {}	// spawnParticle
	public Entity func_175733_a(UUID id) { return null; }	// getEntityFromUuid
	public WorldServer(MinecraftServer server, File worldDir) {}	// stand-in: loads the saved world in worldDir or starts a flat one
	public void func_72835_b() {}	// tick: time, scheduled and random block ticks, entities, tile entities; then the client mirror follows
	public void saveWorld() {}	// stand-in: writes blocks, tile entities, entities and world info into worldDir
}
