/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.storage;

import java.io.File;

public interface ISaveHandler {
	File func_75765_b();	// getWorldDirectory
}
