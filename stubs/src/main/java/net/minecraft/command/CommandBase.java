/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

import java.util.Collection;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
	public abstract String func_71517_b();	// getName
	public abstract String func_71518_a(ICommandSender s);	// getUsage
	public abstract void func_184881_a(MinecraftServer srv, ICommandSender s, String[] args) throws CommandException;	// execute
	public List<String> func_184883_a(MinecraftServer srv, ICommandSender s, String[] args, BlockPos target) { return null; }	// getTabCompletions
	public static List<String> func_175762_a(String[] args, Collection<?> opts) { return null; }	// getListOfStringsMatchingLastWord
}
