/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.resources;

import net.minecraft.client.Minecraft;

public class LanguageManager {
	public Language func_135041_c() { return new Language(Minecraft.func_71410_x().field_71474_y.field_74363_ab); }	// getCurrentLanguage
}
