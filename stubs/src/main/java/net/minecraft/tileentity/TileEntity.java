/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class TileEntity {
	protected World field_145850_b;	// world
	protected BlockPos field_174879_c;	// pos
	public World func_145831_w() { return null; }	// getWorld
	public BlockPos func_174877_v() { return null; }	// getPos
	public Block func_145838_q() { return null; }	// getBlockType
	public void func_145839_a(NBTTagCompound c) {}	// readFromNBT
	public NBTTagCompound func_189515_b(NBTTagCompound c) { return null; }	// writeToNBT
	public void func_70296_d() {}	// markDirty
	public void func_145843_s() {}	// invalidate
	public SPacketUpdateTileEntity func_189518_D_() { return null; }	// getUpdatePacket
	public NBTTagCompound func_189517_E_() { return null; }	// getUpdateTag
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {}	// Forge
	public void onLoad() {}	// Forge
	public AxisAlignedBB getRenderBoundingBox() { return null; }	// Forge
	public void handleUpdateTag(NBTTagCompound tag) {}	// Forge
	public static final AxisAlignedBB INFINITE_EXTENT_AABB = null;	// Forge (MCP-named constant)
	public int func_145832_p() { return 0; }	// getBlockMetadata
	public void func_145834_a(World w) {}	// setWorld
	public void func_174878_a(BlockPos p) {}	// setPos
	public boolean func_145837_r() { return false; }	// isInvalid
	public void func_145829_t() {}	// validate
	public static TileEntity func_190200_a(World w, NBTTagCompound c) { return null; }	// create (from the saved id)
}
