/*
 * Implements the destroyvillage command: for a player sender whose field_70170_p has field_72995_K
 * false, it walks the villages held by that world's save handler, keeps the one whose center is
 * nearest the player, reports its name and then calls destroyVillage on it.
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

public class CommandDestroyVillage extends CommandBase {

	@Override
	public String func_71517_b() {
		return "destroyvillage";
	}
	
	@Override
	public String func_71518_a(ICommandSender sender) {
		return "/destroyvillage";
	}
	
	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

		if (sender instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) sender;
			if (!player.field_70170_p.field_72995_K) {
				Village nearestVillage = null;
				for (Village village : WorldSaveHandlerManager.getWorldSaveHandler(player.field_70170_p).getVillages()) {
					if (nearestVillage == null) {
						nearestVillage = village;
					} else if (village.getVillageCenter().func_177951_i(player.func_180425_c()) < nearestVillage.getVillageCenter().func_177951_i(player.func_180425_c())){
						nearestVillage = village;
					}
				}
				// Stays null only when the world has no villages.
				if (nearestVillage != null) {
			    	player.func_145747_a(new TextComponentString("Destroyed village " + nearestVillage.getVillageName()));
					nearestVillage.destroyVillage();
				} else {
			    	player.func_145747_a(new TextComponentString("There is no village left"));
				}
			}
		}
    }
	
}
