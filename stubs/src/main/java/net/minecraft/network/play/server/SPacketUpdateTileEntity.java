/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
	public NBTTagCompound func_148857_g() { return null; }	// getNbtCompound
	public SPacketUpdateTileEntity(BlockPos p, int type, NBTTagCompound tag) {}
}
