/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.text.TextComponentTranslation;
import net.minecraft.util.text.TextFormatting;

public class CommandHandler {
	private final MinecraftServer server;
	private final Map<String, ICommand> commands = new TreeMap<>();
	public CommandHandler(MinecraftServer server) { this.server = server; }
	public Map<String, ICommand> func_71555_a() { return commands; }	// getCommands
	/**
	 * Only the name is registered; the game also maps each of the command's aliases.
	 */
	public ICommand func_71560_a(ICommand c) { commands.put(c.func_71517_b(), c); return c; }	// registerCommand

	public int func_71556_a(ICommandSender sender, String line) {	// executeCommand
		// Selectors such as @p are not expanded here; the game runs the command once per matched
		// entity and returns that count, while this returns 1.
		String[] words = (line.startsWith("/") ? line.substring(1) : line).trim().split(" ");
		ICommand c = commands.get(words[0]);
		try {
			if (c == null) throw new CommandException("commands.generic.notFound");
			if (!c.func_184882_a(server, sender)) throw new CommandException("commands.generic.permission");
			c.func_184881_a(server, sender, Arrays.copyOfRange(words, 1, words.length));
			return 1;
		} catch (WrongUsageException e) {
			error(sender, "commands.generic.usage", new TextComponentTranslation(e.getMessage(), e.func_74844_a()).func_150260_c());
		} catch (CommandException e) {
			error(sender, e.getMessage(), e.func_74844_a());
		} catch (RuntimeException e) {
			e.printStackTrace();
			error(sender, "commands.generic.exception");
		}
		return 0;
	}

	public List<String> func_180524_a(ICommandSender sender, String input, BlockPos pos) {	// getTabCompletions: the command names for the first word, then the command's own
		String[] words = (input.startsWith("/") ? input.substring(1) : input).split(" ", -1);
		ICommand c = commands.get(words[0]);
		if (words.length == 1) return CommandBase.func_175762_a(words, commands.keySet());
		return c == null ? Collections.<String>emptyList() : c.func_184883_a(server, sender, Arrays.copyOfRange(words, 1, words.length), pos);
	}

	private static void error(ICommandSender sender, String key, Object... args) {
		TextComponentTranslation t = new TextComponentTranslation(key, args);
		t.func_150256_b().func_150238_a(TextFormatting.RED);
		sender.func_145747_a(t);
	}
}
