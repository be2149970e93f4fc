/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.network.play.server;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

public class SPacketUpdateTileEntity {
	private final BlockPos pos;
	private final int type;
	private final NBTTagCompound nbt;

	public SPacketUpdateTileEntity(BlockPos p, int type, NBTTagCompound tag) {
		pos = p;
		this.type = type;
		nbt = tag;
	}

	public BlockPos func_179823_a() { return pos; }	// getPos
	public int func_148853_f() { return type; }	// getTileEntityType
	public NBTTagCompound func_148857_g() { return nbt; }	// getNbtCompound
}
