/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

public class ItemFishingRod extends Item {
	public ItemFishingRod() { func_77625_d(1); func_77656_e(64); }
}
