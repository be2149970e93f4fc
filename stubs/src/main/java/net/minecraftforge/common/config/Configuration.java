/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.common.config;

import java.io.File;

public class Configuration {
	public Configuration(File f) {}
	public void load() {}
	public void save() {}
	public boolean hasChanged() { return false; }
	public Property get(String category, String key, boolean def) { return null; }
	public Property get(String category, String key, int def) { return null; }
}
