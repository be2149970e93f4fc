/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

public class WrongUsageException extends CommandException {
	public WrongUsageException(String msg, Object... args) { super(msg, args); }
}
