/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.text;

public class TextComponentString extends TextComponentBase {
	private final String text;
	public TextComponentString(String msg) { text = msg; }
	public String func_150261_e() { return text; }	// getUnformattedComponentText
}
