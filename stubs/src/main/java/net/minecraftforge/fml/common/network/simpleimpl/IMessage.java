/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.network.simpleimpl;

public interface IMessage {
	void fromBytes(io.netty.buffer.ByteBuf b);
	void toBytes(io.netty.buffer.ByteBuf b);
}
