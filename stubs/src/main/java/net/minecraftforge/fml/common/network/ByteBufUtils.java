/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.network;

import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	public static NBTTagCompound readTag(io.netty.buffer.ByteBuf b) { return null; }
	public static void writeTag(io.netty.buffer.ByteBuf b, NBTTagCompound t) {}
}
