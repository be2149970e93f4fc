/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

public abstract class CommandBase implements ICommand {
	public abstract String func_71517_b();	// getName
	public abstract String func_71518_a(ICommandSender s);	// getUsage
	public abstract void func_184881_a(MinecraftServer srv, ICommandSender s, String[] args) throws CommandException;	// execute
	public int func_82362_a() { return 4; }	// getRequiredPermissionLevel
	public boolean func_184882_a(MinecraftServer srv, ICommandSender s) { return s.func_70003_b(func_82362_a(), func_71517_b()); }	// checkPermission
	public List<String> func_184883_a(MinecraftServer srv, ICommandSender s, String[] args, BlockPos target) { return Collections.emptyList(); }	// getTabCompletions
	/**
	 * Unlike the game, there is no second pass matching a ResourceLocation's path when no full
	 * name matches, so "st" does not offer "minecraft:stone".
	 */
	public static List<String> func_175762_a(String[] args, Collection<?> opts) {	// getListOfStringsMatchingLastWord
		String last = args[args.length - 1];
		List<String> out = new ArrayList<>();
		for (Object o : opts) {
			String s = String.valueOf(o);
			if (s.regionMatches(true, 0, last, 0, last.length())) out.add(s);
		}
		return out;
	}
}
