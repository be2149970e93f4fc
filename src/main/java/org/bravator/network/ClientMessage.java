/*
 * A server-to-client packet made of an int type number and an NBT compound. ClientReciever
 * switches on the type to choose how the tag is read.
 */
package org.bravator.network;

import io.netty.buffer.ByteBuf;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.fml.common.network.ByteBufUtils;
import net.minecraftforge.fml.common.network.simpleimpl.IMessage;

public class ClientMessage implements IMessage
{
	public NBTTagCompound tag;
	public int messageType;
	
	/**
	 * The empty constructor lets the network layer create an instance that fromBytes then fills.
	 */
	public ClientMessage(){}
	
	public ClientMessage(int messageType,NBTTagCompound nbt)
	{
		tag=nbt;
		this.messageType = messageType;
	}
	
	@Override
	public void toBytes(ByteBuf buf)
	{
		buf.writeInt(messageType);
		ByteBufUtils.writeTag(buf, tag);

	}

	@Override
	public void fromBytes(ByteBuf buf) 
	{
		messageType = buf.readInt();
		// The fields are read in the order toBytes writes them: the int first, then the tag.
		tag = ByteBufUtils.readTag(buf);
	}
}
