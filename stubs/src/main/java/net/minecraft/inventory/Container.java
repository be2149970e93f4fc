/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

public abstract class Container {
	public void func_75142_b() {}	// detectAndSendChanges
}
