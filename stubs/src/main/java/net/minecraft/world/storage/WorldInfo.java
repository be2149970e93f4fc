/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.storage;

public class WorldInfo {
	private long totalTime, worldTime;

	public long func_82573_f() { return totalTime; }	// getWorldTotalTime
	public void func_82572_b(long t) { totalTime = t; }	// setWorldTotalTime
	public long func_76073_f() { return worldTime; }	// getWorldTime (time of day)
	public void func_76068_b(long t) { worldTime = t; }	// setWorldTime
}
