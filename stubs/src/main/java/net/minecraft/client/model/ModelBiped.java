/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.model;

public class ModelBiped extends ModelBase {
	public ModelBiped() {}
	public ModelBiped(float scale) {}
}
