/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;

public class EntityPlayerSP extends EntityPlayer {

	public EntityPlayerSP(World w, String name) {	// stand-in: the client copy of the named player
		super(w);
		this.name = name;
	}
}
