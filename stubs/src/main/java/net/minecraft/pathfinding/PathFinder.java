/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

import java.util.PriorityQueue;
import net.minecraft.entity.EntityLiving;
import net.minecraft.world.IBlockAccess;

public class PathFinder {
	private final NodeProcessor field_176190_c;	// nodeProcessor
	private final PathPoint[] options = new PathPoint[32];

	public PathFinder(NodeProcessor p) { field_176190_c = p; }

	public Path func_186336_a(IBlockAccess w, EntityLiving e, double x, double y, double z, float range) {	// findPath: A* within range of the start; an unreachable target gives the path to the nearest cell reached, null if that is the start
		field_176190_c.func_186315_a(w, e);
		try {
			return search(field_176190_c.func_186318_b(), field_176190_c.func_186325_a(x, y, z), range);
		} finally {
			field_176190_c.func_176163_a();
		}
	}

	private Path search(PathPoint start, PathPoint target, float range) {
		PriorityQueue<PathPoint> open = new PriorityQueue<>((a, b) -> Float.compare(a.cost + a.toTarget, b.cost + b.toTarget));
		start.toTarget = start.func_75829_a(target);
		start.opened = true;
		open.add(start);
		PathPoint best = start;
		// Up to 6000 expansions are made here; the game stops after 200, so its searches give up
		// far sooner.
		for (int expanded = 0; !open.isEmpty() && expanded < 6000; expanded++) {
			PathPoint cur = open.poll();
			if (cur.closed) continue;
			cur.closed = true;
			if (cur.toTarget < best.toTarget) best = cur;
			if (cur == target) break;
			int n = field_176190_c.func_186320_a(options, cur, target, range);
			for (int i = 0; i < n; i++) {
				PathPoint o = options[i];
				float cost = cur.cost + cur.func_75829_a(o);
				// Here range bounds the straight-line distance from the start, while the game
				// bounds the length of the path walked so far.
				if (o.closed || o.func_75829_a(start) > range || o.opened && cost >= o.cost) continue;
				o.previous = cur;
				o.cost = cost;
				o.toTarget = o.func_75829_a(target);
				o.opened = true;
				open.add(o);
			}
		}
		if (best == start && start != target) return null;
		int length = 1;
		for (PathPoint p = best; p.previous != null; p = p.previous) length++;
		PathPoint[] points = new PathPoint[length];
		for (PathPoint p = best; p != null; p = p.previous) points[--length] = p;
		return new Path(points);
	}
}
