/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.IBlockAccess;

public abstract class NodeProcessor {
	protected IBlockAccess field_176169_a;	// blockaccess
	protected EntityLiving field_186326_b;	// entity
	protected boolean canEnterDoors, canBreakDoors;
	private final Map<Long, PathPoint> points = new HashMap<>();

	public void func_186315_a(IBlockAccess w, EntityLiving e) {	// init: before a search
		field_176169_a = w;
		field_186326_b = e;
		points.clear();
	}

	public void func_176163_a() {	// postProcess: after a search
		field_176169_a = null;
		field_186326_b = null;
	}

	protected PathPoint func_176159_a(int x, int y, int z) { return points.computeIfAbsent(key(x, y, z), k -> new PathPoint(x, y, z)); }	// openPoint: one point per cell during a search
	protected static long key(int x, int y, int z) { return ((long) x & 0x3FFFFFF) << 38 | ((long) z & 0x3FFFFFF) << 12 | y & 0xFFF; }

	public abstract PathPoint func_186318_b();	// getStart
	public abstract PathPoint func_186325_a(double x, double y, double z);	// getPathPointToCoords
	public abstract int func_186320_a(PathPoint[] options, PathPoint from, PathPoint target, float maxDistance);	// findPathOptions: the points reachable in one step
	public abstract PathNodeType func_186330_a(IBlockAccess w, int x, int y, int z);	// getPathNodeType of one cell
	public void setCanEnterDoors(boolean b) { canEnterDoors = b; }
	public void setCanBreakDoors(boolean b) { canBreakDoors = b; }
}
