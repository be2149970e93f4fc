/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.server;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;

public class MinecraftServer {
	private final CommandHandler commands = new CommandHandler(this);
	private final List<EntityPlayerMP> players = new ArrayList<>();
	public CommandHandler func_71187_D() { return commands; }	// getCommandManager
	public List<EntityPlayerMP> getPlayers() { return players; }	// stand-in: the players online (PlayerList.getPlayers)
}
