/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.biome;

/** A biome: compared by identity only here (the Biomes constants). */
public class Biome {
	private final String name;
	public Biome(String name) { this.name = name; }
	public String toString() { return name; }
}
