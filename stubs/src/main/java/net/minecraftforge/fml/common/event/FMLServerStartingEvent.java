/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.event;

import net.minecraft.command.ICommand;
import net.minecraft.server.MinecraftServer;

public class FMLServerStartingEvent {
	private final MinecraftServer server;
	public FMLServerStartingEvent(MinecraftServer server) { this.server = server; }
	public MinecraftServer getServer() { return server; }
	public void registerServerCommand(ICommand c) { server.func_71187_D().func_71560_a(c); }
}
