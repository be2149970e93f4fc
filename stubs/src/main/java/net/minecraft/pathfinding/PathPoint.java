/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

public class PathPoint {
	public final int field_75839_a, field_75837_b, field_75838_c;	// x, y, z
	float cost, toTarget;	// the search's path cost so far and estimate to the target
	PathPoint previous;
	boolean opened, closed;

	public PathPoint(int x, int y, int z) {
		field_75839_a = x;
		field_75837_b = y;
		field_75838_c = z;
	}

	public float func_75829_a(PathPoint o) {	// distanceTo
		float dx = o.field_75839_a - field_75839_a, dy = o.field_75837_b - field_75837_b, dz = o.field_75838_c - field_75838_c;
		return (float) Math.sqrt(dx * dx + dy * dy + dz * dz);
	}
}
