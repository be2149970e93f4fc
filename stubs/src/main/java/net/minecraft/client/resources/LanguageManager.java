/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.resources;

public class LanguageManager {
	public Language func_135041_c() { return null; }	// getCurrentLanguage
}
