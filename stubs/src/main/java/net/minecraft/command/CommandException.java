/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

public class CommandException extends Exception {
	private final Object[] args;
	public CommandException(String msg, Object... args) { super(msg); this.args = args; }
	public Object[] func_74844_a() { return args; }	// getErrorObjects
}
