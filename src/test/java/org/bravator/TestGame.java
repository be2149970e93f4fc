package org.bravator;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import net.minecraft.client.main.Main;

/** Starts the packaged mod in the stand-in host, as the README's start command does, in a new run folder. */
public class TestGame {
	public static Main start() throws IOException {
		return start(Files.createTempDirectory("bravator").toFile());
	}

	public static Main start(File runDir) {
		return Main.start(new File(System.getProperty("bravator.jar")), runDir);
	}
}
