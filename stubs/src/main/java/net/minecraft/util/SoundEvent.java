/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public class SoundEvent {
	private final ResourceLocation name;
	public SoundEvent(ResourceLocation name) { this.name = name; }
	public ResourceLocation func_187503_a() { return name; }	// getSoundName
	public String toString() { return name.toString(); }
}
