/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.block.model;

import net.minecraft.util.ResourceLocation;

public class ModelResourceLocation extends ResourceLocation {
	private final String variant;
	public ModelResourceLocation(String location, String variant) { super(location); this.variant = variant; }
	public ModelResourceLocation(ResourceLocation location, String variant) { this(location.toString(), variant); }
	public String func_177518_c() { return variant; }	// getVariant
	public String toString() { return super.toString() + "#" + variant; }
}
