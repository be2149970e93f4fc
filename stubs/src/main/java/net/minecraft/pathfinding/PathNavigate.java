/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public abstract class PathNavigate {
	public PathNavigate(EntityLiving e, World w) {}
	protected NodeProcessor field_179695_a;	// nodeProcessor
	protected abstract PathFinder func_179679_a();	// getPathFinder
	public void func_75499_g() {}	// clearPath
	public boolean func_75492_a(double x, double y, double z, double speed) { return false; }	// tryMoveToXYZ
}
