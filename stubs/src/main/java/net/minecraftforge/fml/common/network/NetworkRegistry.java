/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.network;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;

public class NetworkRegistry {
	public static final NetworkRegistry INSTANCE = new NetworkRegistry();
	private final Map<Object, IGuiHandler> guiHandlers = new HashMap<>();
	public SimpleNetworkWrapper newSimpleChannel(String name) { return new SimpleNetworkWrapper(name); }
	public void registerGuiHandler(Object mod, IGuiHandler handler) { guiHandlers.put(mod, handler); }
	/**
	 * A mod with no registered handler throws NullPointerException here; Forge returns null and
	 * keys handlers by mod container.
	 */
	public Object getRemoteGuiContainer(Object mod, EntityPlayer player, int id, World w, int x, int y, int z) { return guiHandlers.get(mod).getServerGuiElement(id, player, w, x, y, z); }	// server element
	public Object getLocalGuiContainer(Object mod, EntityPlayer player, int id, World w, int x, int y, int z) { return guiHandlers.get(mod).getClientGuiElement(id, player, w, x, y, z); }	// client element
}
