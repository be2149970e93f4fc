/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.network.simpleimpl;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.relauncher.Side;

public class SimpleNetworkWrapper {
	private final String name;
	private final Map<String, IMessageHandler<IMessage, IMessage>> handlers = new HashMap<>();	// "<SIDE> <message class>" -> handler
	public SimpleNetworkWrapper(String name) { this.name = name; }

	@SuppressWarnings("unchecked")
	public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> msg, int id, Side side) {
		try {
			// Ignores id; Forge writes it as the packet discriminator, but here handlers are keyed
			// by side and message class.
			handlers.put(side + " " + msg.getName(), (IMessageHandler<IMessage, IMessage>) handler.getDeclaredConstructor().newInstance());
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
	}
	public void sendTo(IMessage m, EntityPlayerMP p) { deliver(m, Side.CLIENT, p); }
	public void sendToAll(IMessage m) { for (EntityPlayerMP p : FMLCommonHandler.instance().getMinecraftServerInstance().getPlayers()) sendTo(m, p); }
	public void sendToServer(IMessage m) { deliver(m, Side.SERVER, FMLCommonHandler.instance().getMinecraftServerInstance().getPlayers().get(0)); }

	private void deliver(IMessage m, Side to, EntityPlayerMP player) {	// the one client is the connection of the given server player
		IMessageHandler<IMessage, IMessage> h = handlers.get(to + " " + m.getClass().getName());
		if (h == null) throw new IllegalStateException("channel " + name + ": no " + to + " handler for " + m.getClass().getName());
		ByteBuf buf = Unpooled.buffer();
		m.toBytes(buf);
		IMessage copy;
		try {
			copy = m.getClass().getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			throw new RuntimeException(e);
		}
		copy.fromBytes(buf);
		// Calls the handler at once on the caller's thread, while Forge sends the bytes over the
		// network first.
		IMessage reply = h.onMessage(copy, new MessageContext(to == Side.SERVER ? new NetHandlerPlayServer(player) : null, to));
		if (reply != null) deliver(reply, to == Side.SERVER ? Side.CLIENT : Side.SERVER, player);
	}
}
