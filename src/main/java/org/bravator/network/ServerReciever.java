/*
 * Receives ServerMessage packets on the server and routes each one by its integer messageType to a
 * static ServerMessageHandler method. The work is queued through func_152344_a instead of being
 * run directly, and onMessage returns null, so no reply packet is sent. The type constants must
 * match the values the sender puts in messageType. Values with no case here are dropped without
 * effect.
 */
package org.bravator.network;

import net.minecraftforge.fml.common.network.simpleimpl.IMessage;
import net.minecraftforge.fml.common.network.simpleimpl.IMessageHandler;
import net.minecraftforge.fml.common.network.simpleimpl.MessageContext;

public class ServerReciever implements IMessageHandler<ServerMessage, IMessage> {

    /**
     * Message type IDs; each value is the key the switch below uses to pick a handler.
     */
    public static final int UPDATE_WORKBENCH_MESSAGE = 0;
    public static final int UPDATE_REQUEST_WORKBENCH_MESSAGE = 1;
    public static final int EXPORT_WORKBENCH = 2;
    public static final int BUY_ITEM = 3;
    public static final int SELL_ITEMS = 4;

    @Override
    public IMessage onMessage(ServerMessage message, MessageContext ctx) {

        // run on the server's main thread, not the network thread
        ctx.getServerHandler().field_147369_b.func_71121_q().func_152344_a(() -> {
            switch (message.messageType) {
                case UPDATE_WORKBENCH_MESSAGE:
                    ServerMessageHandler.updateWorkBenchServerInfo(message, ctx.getServerHandler().field_147369_b.func_71121_q(), ctx.getServerHandler().field_147369_b);
                    break;

                case UPDATE_REQUEST_WORKBENCH_MESSAGE:
                    ServerMessageHandler.sendWorkbenchInfo(message, ctx.getServerHandler().field_147369_b.func_71121_q(), ctx.getServerHandler().field_147369_b);
                    break;

                case BUY_ITEM:
                    ServerMessageHandler.buyItem(message, ctx.getServerHandler().field_147369_b.func_71121_q(), ctx.getServerHandler().field_147369_b);
                    break;

                // Unlike the other cases, this passes only the func_71121_q() value and not
                // field_147369_b itself.
                case SELL_ITEMS:
                    ServerMessageHandler.sellItems(message, ctx.getServerHandler().field_147369_b.func_71121_q());
                    break;

                case EXPORT_WORKBENCH:
                    ServerMessageHandler.exportWorkbench(message, ctx.getServerHandler().field_147369_b.func_71121_q(), ctx.getServerHandler().field_147369_b);
                    break;
                // Unknown message types are ignored rather than reported.
                default:
                    break;
            }
        });
        return null;
    }
}
