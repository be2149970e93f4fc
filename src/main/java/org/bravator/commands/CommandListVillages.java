/*
 * Implements the listvillages command: a player sender whose field_70170_p has field_72995_K false
 * gets a Villages: header, then one chat line per village name from that world's save handler;
 * other senders get nothing.
 */
package org.bravator.commands;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.text.TextComponentString;

import org.bravator.village.Village;
import org.bravator.world.WorldSaveHandlerManager;

public class CommandListVillages extends CommandBase {

	@Override
	public String func_71517_b() {
		return "listvillages";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		// Unlike the other usage strings, this returns a key rather than literal text.
		return "command.listvillages.usage";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

		if (sender instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) sender;
			if (!player.field_70170_p.field_72995_K) {
				player.func_145747_a(new TextComponentString("Villages:"));
				for (Village village : WorldSaveHandlerManager.getWorldSaveHandler(player.field_70170_p).getVillages()) {
					player.func_145747_a(new TextComponentString(village.getVillageName()));
				}
			}
		}
    }
	
}
