/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public class ResourceLocation {
	public ResourceLocation(String name) {}
	public ResourceLocation(String domain, String path) {}
	public String func_110623_a() { return null; }	// getResourcePath
	public String func_110624_b() { return null; }	// getResourceDomain
}
