/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.storage;

public class WorldInfo {
	public long func_82573_f() { return 0; }	// getWorldTotalTime
}
