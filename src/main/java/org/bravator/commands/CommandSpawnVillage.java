/*
 * Implements spawnvillage with a culture and a village type: for a player sender it checks both
 * arguments against the validated culture registry, builds a Village at the ground block under the
 * player, and reports success or throws a CommandException carrying a translation key. Tab
 * completion offers culture names for the first argument and the chosen culture's village types
 * for the second.
 */
package org.bravator.commands;

import java.util.Collections;
import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.command.CommandBase;
import net.minecraft.command.CommandException;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.math.BlockPos;

import org.bravator.client.lang.BravaTorLanguage;
import org.bravator.cultures.Culture;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class CommandSpawnVillage extends CommandBase {

	@Override
	public String func_71517_b() {
		return "spawnvillage";
	}

	@Override
	public String func_71518_a(ICommandSender sender) {
		return "commands.spawnvillage.usage";
	}

	/**
	 * Callback for when the command is executed
	 */

	@Override
	public void func_184881_a(MinecraftServer server, ICommandSender sender, String[] args) throws CommandException {

		if (sender instanceof EntityPlayer) {
			EntityPlayer player = (EntityPlayer) sender;
			if (!player.field_70170_p.field_72995_K) {
				// With fewer than two arguments the usage key is sent and nothing is spawned;
				// arguments past the second are ignored.
				if (args.length < 2) {
					BravaTorLanguage.sendMessageToClientPlayer("commands.spawnvillage.usage", new Object[0], (EntityPlayerMP ) player);
					return;
				}
				String cultureName = args[0];
				String villageType = args[1];

				// Both checks use validated cultures only, so a culture dropped during loading
				// reports not_found with the two names.
				if (Culture.isCulture(cultureName) && Culture.getCulture(cultureName).villageList.containsKey(villageType)) {
					if (new Village(new WorldAccesser(player.func_130014_f_() ), new WorldAccesser(player.field_70170_p)
							.getGroundBlock(player.func_180425_c()), 
							Culture.getCulture(cultureName), 
							Culture.getCulture(cultureName).villageList.get(villageType)
							).trySpawnVillage() ){

				    	BravaTorLanguage.sendMessageToClientPlayer("commands.spawnvillage.success", new Object[] { cultureName, villageType },  (EntityPlayerMP ) player);
				    	return;
					} else {
						// A false result from trySpawnVillage is reported as lack of space.
						throw new CommandException("bravator:commands.spawnvillage.not_enough_space");
					}
				} else {
					throw new CommandException("bravator:commands.spawnvillage.not_found", cultureName, villageType);
				}
			}
		}
    }

	@Override
	public List<String> func_184883_a(MinecraftServer server, ICommandSender sender, String[] args, @Nullable BlockPos targetPos) {
		// Culture names come from the loading list, which can include cultures later dropped; an
		// unknown culture in the first argument gives an empty list for the second.
		return args.length == 1 ? func_175762_a(args, Culture.getLoadingCulturesName())
								: args.length == 2 ? (Culture.getCulture(args[0]) != null ? func_175762_a(args, Culture.getCulture(args[0]).villageList.keySet()) : Collections.<String>emptyList()) 
											: Collections.<String>emptyList();
	}
	
}
