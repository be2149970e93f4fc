/*
 * Receives ClientMessages on the client and passes each one to the ClientRecieverHandler method
 * for its messageType. The three constants are the type numbers shared with the message builders.
 */
package org.bravator.network;

import net.minecraft.client.Minecraft;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ClientReciever implements IMessageHandler<ClientMessage, IMessage> 
{
	public static final int LANG_MESSAGE=0;
	public static final int WORKBENCH_MESSAGE=1;
	public static final int TRADE_GUI_MESSAGE=2;
	
	
	@Override
	public IMessage onMessage(ClientMessage message, MessageContext ctx) 
	{
		// run on the client's main thread, not the network thread
		Minecraft.func_71410_x().func_152344_a(() -> {
			// A type number matching no case is ignored.
			switch(message.messageType)
			{
				case(LANG_MESSAGE):
					ClientRecieverHandler.sendMillenaireLanguageMessage(message);
				break;
				case(WORKBENCH_MESSAGE):
					ClientRecieverHandler.updateWorkbenchInfo(message);
				break;
				case(TRADE_GUI_MESSAGE):
					ClientRecieverHandler.openTradeGUIMessage(message);
				break;
			}
		});
		// Returning null means no reply packet is sent.
		return null;
	}
	
}
