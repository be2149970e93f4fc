/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;

public class EntityLookHelper {
	public void func_75650_a(double x, double y, double z, float dy, float dp) {}	// setLookPosition
	public void func_75651_a(Entity e, float dy, float dp) {}	// setLookPositionWithEntity
}
