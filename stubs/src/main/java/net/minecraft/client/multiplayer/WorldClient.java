/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.multiplayer;

import net.minecraft.entity.Entity;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class WorldClient extends World {
	public WorldClient(WorldServer server) {}	// stand-in: the client copy of the server world, kept in step as the network would
	public Entity getClientEntity(Entity serverEntity) { return null; }	// stand-in: the client copy of a server entity
}
