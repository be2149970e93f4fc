/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate {
	public PathNavigateGround(EntityLiving e, World w) { super(e, w); }
	protected PathFinder func_179679_a() { return null; }	// getPathFinder
	public void func_179688_b(boolean b) {}	// setBreakDoors
	public void func_179691_c(boolean b) {}	// setEnterDoors
}
