/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
	public EntityAgeable(World w) { super(w); }
	public int func_70874_b() { return 0; }	// getGrowingAge
	public void func_70873_a(int age) {}	// setGrowingAge
}
