/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world;

public abstract class WorldProvider {
	public int getDimension() { return 0; }	// Forge
}
