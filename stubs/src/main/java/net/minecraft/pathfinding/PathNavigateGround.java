/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class PathNavigateGround extends PathNavigate {
	public PathNavigateGround(EntityLiving e, World w) { super(e, w); }

	protected PathFinder func_179679_a() {	// getPathFinder
		field_179695_a = new WalkNodeProcessor();
		field_179695_a.setCanEnterDoors(true);
		return new PathFinder(field_179695_a);
	}

	public void func_179688_b(boolean b) { field_179695_a.setCanBreakDoors(b); }	// setBreakDoors
	public void func_179691_c(boolean b) { field_179695_a.setCanEnterDoors(b); }	// setEnterDoors
}
