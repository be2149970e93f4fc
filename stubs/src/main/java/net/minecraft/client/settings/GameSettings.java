/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.settings;

public class GameSettings {
	public int field_74320_O;	// thirdPersonView
	public String field_74363_ab = "en_us";	// language
}
