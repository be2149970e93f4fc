/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.command;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.text.ITextComponent;

public interface ICommandSender {
	default void func_145747_a(ITextComponent c) { if (this instanceof EntityPlayer) Minecraft.func_71410_x().printChatMessage(c); }	// sendMessage: a player's messages reach the one client's chat
	default boolean func_70003_b(int level, String command) { return true; }	// canUseCommand: the single-player owner may use every command
}
