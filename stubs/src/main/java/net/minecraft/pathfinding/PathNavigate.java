/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class PathNavigate {
	protected EntityLiving field_75515_a;	// entity
	protected World field_75513_b;	// world
	protected Path field_75514_c;	// currentPath
	protected double field_75511_d;	// speed
	protected NodeProcessor field_179695_a;	// nodeProcessor
	private final PathFinder field_179681_j;	// pathFinder
	private BlockPos target, failedFrom;
	private long failedAt;
	private int blockedTicks;

	public PathNavigate(EntityLiving e, World w) {
		field_75515_a = e;
		field_75513_b = w;
		field_179681_j = func_179679_a();
	}

	protected abstract PathFinder func_179679_a();	// getPathFinder
	public float func_111269_d() { return 64; }	// getPathSearchRange

	public boolean func_75492_a(double x, double y, double z, double speed) {	// tryMoveToXYZ: keeps the path while the target block stays the same, else searches (a failed search is retried after 20 ticks or a move); false when no step toward it exists
		BlockPos t = new BlockPos(x, y, z), from = field_75515_a.func_180425_c();
		long now = field_75513_b.func_72912_H().func_82573_f();
		field_75511_d = speed;
		if (t.equals(target)) {
			if (!func_75500_f()) return true;
			if (field_75514_c == null && from.equals(failedFrom) && now - failedAt < 20) return false;
		}
		target = t;
		field_75514_c = field_179681_j.func_186336_a(field_75513_b, field_75515_a, x, y, z, func_111269_d());
		failedFrom = field_75514_c == null ? from : null;
		failedAt = now;
		return field_75514_c != null;
	}

	public boolean func_75500_f() { return field_75514_c == null || field_75514_c.func_75879_b(); }	// noPath
	public void func_75499_g() { field_75514_c = null; }	// clearPath

	public void func_75501_e() {	// onUpdateNavigation: heads for the current node (the last one's centre) at 0.2 * speed blocks per tick, facing that way
		if (func_75500_f()) return;
		EntityLiving e = field_75515_a;
		double dx = 0, dz = 0, d = 0;
		while (!field_75514_c.func_75879_b()) {
			PathPoint p = field_75514_c.func_75877_a(field_75514_c.func_75873_e());
			dx = p.field_75839_a + 0.5 - e.field_70165_t;
			dz = p.field_75838_c + 0.5 - e.field_70161_v;
			d = Math.sqrt(dx * dx + dz * dz);
			if (d >= (field_75514_c.isLast() ? 0.1 : e.field_70130_N > 0.75 ? e.field_70130_N / 2 : 0.75 - e.field_70130_N / 2) || Math.abs(e.field_70163_u - p.field_75837_b) >= 1) break;	// a waypoint within reach of the body counts as passed
			field_75514_c.func_75875_a();
		}
		blockedTicks = e.field_70123_F ? blockedTicks + 1 : 0;
		if (d > 2 || blockedTicks > 20) func_75499_g();	// off the path (moved away, or walking into something new): the next request searches again
		if (func_75500_f() || d < 1e-4) return;
		double step = Math.min(d, 0.2 * field_75511_d);
		e.field_70159_w = dx / d * step;
		e.field_70179_y = dz / d * step;
		e.field_70177_z = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
	}
}
