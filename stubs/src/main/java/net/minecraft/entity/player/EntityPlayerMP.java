/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.player;

import net.minecraft.entity.Entity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;

public class EntityPlayerMP extends EntityPlayer {
	public EntityPlayerMP(World w) { super(w); }
	public WorldServer func_71121_q() { return null; }	// getServerWorld
	public EntityPlayerMP(WorldServer w, String name) { super((World) null); }
	public EnumActionResult useItemOnBlock(BlockPos pos, EnumFacing side) { return null; }	// stand-in: the player's right-click on a block with the held item
	public boolean interactWithEntity(Entity e) { return false; }	// stand-in: the player's right-click on an entity
	public boolean breakBlock(BlockPos pos) { return false; }	// stand-in: the player breaks a block, harvesting its drops
}
