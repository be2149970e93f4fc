/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundType {
	public static final SoundType field_185848_a = new SoundType(1.0F, 1.0F, "wood");	// WOOD
	public static final SoundType field_185849_b = new SoundType(1.0F, 1.0F, "gravel");	// GROUND
	public static final SoundType field_185850_c = new SoundType(1.0F, 1.0F, "grass");	// PLANT
	public static final SoundType field_185851_d = new SoundType(1.0F, 1.0F, "stone");	// STONE
	public static final SoundType field_185853_f = new SoundType(1.0F, 1.0F, "glass");	// GLASS
	public static final SoundType field_185854_g = new SoundType(1.0F, 1.0F, "cloth");	// CLOTH
	public static final SoundType field_185855_h = new SoundType(1.0F, 1.0F, "sand");	// SAND
	public static final SoundType field_185856_i = new SoundType(1.0F, 1.0F, "snow");	// SNOW
	public static final SoundType field_185857_j = new SoundType(1.0F, 1.0F, "ladder");	// LADDER
	private final float volume, pitch;
	private final SoundEvent placeSound;

	/**
	 * Only a place sound is built; the game's SoundType also holds break, step, hit and fall
	 * sounds, absent here.
	 */
	public SoundType(float volume, float pitch, String name) {	// stand-in: the block.<name>.place sound
		this.volume = volume;
		this.pitch = pitch;
		placeSound = new SoundEvent(new ResourceLocation("block." + name + ".place"));
	}

	public float func_185843_a() { return volume; }	// getVolume
	public float func_185847_b() { return pitch; }	// getPitch
	public SoundEvent func_185841_e() { return placeSound; }	// getPlaceSound
}
