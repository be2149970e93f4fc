/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.util.SoundEvent;

public class SoundType {
	public float func_185843_a() { return 0; }	// getVolume
	public float func_185847_b() { return 0; }	// getPitch
	public SoundEvent func_185841_e() { return null; }	// getPlaceSound
}
