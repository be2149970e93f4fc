/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

import net.minecraft.entity.Entity;

public class DamageSource {
	public Entity func_76346_g() { return null; }	// getTrueSource
	public boolean func_180136_u() { return false; }	// isCreativePlayer
}
