/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public interface ICommand {
	String func_71517_b();	// getName
	String func_71518_a(ICommandSender s);	// getUsage
	void func_184881_a(MinecraftServer srv, ICommandSender s, String[] args) throws CommandException;	// execute
	boolean func_184882_a(MinecraftServer srv, ICommandSender s);	// checkPermission
	List<String> func_184883_a(MinecraftServer srv, ICommandSender s, String[] args, BlockPos target);	// getTabCompletions
}
