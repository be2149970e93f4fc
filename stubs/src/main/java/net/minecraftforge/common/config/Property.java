/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.common.config;

public class Property {
	final char type;	// B boolean, I integer
	final String def;
	String value;
	Property(char type, String value, String def) { this.type = type; this.value = value; this.def = def; }
	public boolean getBoolean() { return "true".equalsIgnoreCase(value) || !"false".equalsIgnoreCase(value) && Boolean.parseBoolean(def); }
	public int getInt() {
		try {
			return Integer.parseInt(value.trim());
		} catch (NumberFormatException e) {
			return Integer.parseInt(def);
		}
	}
}
