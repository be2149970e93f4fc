/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.event;

import java.io.File;
import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

public class FMLPreInitializationEvent {
	private final File source, configDir;
	private final String modid;
	/**
	 * Built from these three values here; Forge's constructor takes loader data instead.
	 */
	public FMLPreInitializationEvent(File source, File configDir, String modid) { this.source = source; this.configDir = configDir; this.modid = modid; }
	public File getSourceFile() { return source; }
	public File getModConfigurationDirectory() { return configDir; }
	public File getSuggestedConfigurationFile() { return new File(configDir, modid + ".cfg"); }
	public Logger getModLog() { return LogManager.getLogger(modid); }
}
