/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
	default void func_145747_a(ITextComponent c) {}	// sendMessage
}
