/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

public class Path {
	private final PathPoint[] points;
	private int index;

	public Path(PathPoint[] points) { this.points = points; }

	public void func_75875_a() { index++; }	// incrementPathIndex
	public boolean func_75879_b() { return index >= points.length; }	// isFinished
	public PathPoint func_75877_a(int i) { return points[i]; }	// getPathPointFromIndex
	public int func_75873_e() { return index; }	// getCurrentPathIndex
	boolean isLast() { return index == points.length - 1; }
}
