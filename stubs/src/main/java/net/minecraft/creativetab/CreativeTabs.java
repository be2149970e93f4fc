/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.creativetab;

public class CreativeTabs {
	public static final CreativeTabs field_78026_f = new CreativeTabs();	// MISC
	public static final CreativeTabs field_78027_g = new CreativeTabs();	// SEARCH
}
