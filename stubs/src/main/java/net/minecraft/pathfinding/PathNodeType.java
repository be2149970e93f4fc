/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

public enum PathNodeType {
	BLOCKED, OPEN, FENCE, WATER, LAVA;
}
