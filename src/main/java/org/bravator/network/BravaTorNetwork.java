/*
 * Owns the mod's single message channel, "bravator", and wraps its send calls. init must run
 * before any send. It gives ClientMessage discriminator 0, handled by ClientReciever on the
 * client, and ServerMessage discriminator 1, handled by ServerReciever on the server.
 */
package org.bravator.network;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraftforge.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import net.minecraftforge.fml.relauncher.Side;

import org.bravator.BravaTor;

public class BravaTorNetwork 
{
	public static final SimpleNetworkWrapper INSTANCE = BravaTor.NETWORK.newSimpleChannel("bravator");
	public static void init()
	{
		INSTANCE.registerMessage(ClientReciever.class,ClientMessage.class,0,Side.CLIENT);
		
		INSTANCE.registerMessage(ServerReciever.class,ServerMessage.class,1,Side.SERVER);
	}
	
	public static void sendToClient(ClientMessage message,EntityPlayerMP player)
	{
		INSTANCE.sendTo(message, player);
	}
	public static void sendToAllClient(ClientMessage message)
	{
		INSTANCE.sendToAll(message);
	}
	public static void sendToServer(ServerMessage message)
	{
		INSTANCE.sendToServer(message);
	}
	
}
