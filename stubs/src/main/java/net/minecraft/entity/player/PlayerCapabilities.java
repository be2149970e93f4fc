/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.player;

public class PlayerCapabilities {
	public boolean field_75098_d;	// isCreativeMode
}
