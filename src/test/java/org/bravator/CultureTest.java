/*
 * Starts the mod from a modified copy of its jar and checks that culture loading survives bad
 * data. A culture folder named broken, with no content, is reported and skipped. The japanese
 * culture, which also gets an extra building file, still fills each list and registry checked
 * below.
 */
package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;

import net.minecraft.client.main.Main;

import org.apache.commons.io.IOUtils;
import org.bravator.cultures.Culture;
import org.bravator.goals.GoalRegistry;
import org.bravator.reference.goals.GoalFurnaceReference;
import org.junit.Test;

/** Runs in a JVM of its own (failsafe reuseForks=false): the mod loads from a copy of its jar holding a broken file and a broken culture. */
public class CultureTest extends TestGame {
	@Test
	public void theCultureLoadsFromTheJarWithoutItsBrokenFileAndTheBrokenCultureIsNot() throws Exception {
		File dir = Files.createTempDirectory("bravator").toFile();
		File jar = new File(dir, "bravator.jar");
		// Each entry of the built jar, whose path comes from the bravator.jar system property, is
		// copied under the same name.
		try (ZipFile in = new ZipFile(System.getProperty("bravator.jar")); ZipOutputStream out = new ZipOutputStream(new FileOutputStream(jar))) {
			for (Enumeration<? extends ZipEntry> e = in.entries(); e.hasMoreElements();) {
				ZipEntry entry = e.nextElement();
				out.putNextEntry(new ZipEntry(entry.getName()));
				IOUtils.copy(in.getInputStream(entry), out);
			}
			// The two directory entries make an empty broken culture. The third entry, still open
			// after the loop, receives the JSON written next as a building file of the japanese
			// culture.
			for (String name : Arrays.asList("assets/bravator/cultures/broken/", "assets/bravator/cultures/broken/villages/", "assets/bravator/cultures/japanese/buildings/unnamed.json")) {
				out.putNextEntry(new ZipEntry(name));
			}
			out.write("{\"building_type\":\"normal\",\"builds\":[\"jp_house\"],\"layer\":\"general\",\"others\":[],\"tags\":{},\"level_tags\":{}}".getBytes());
		}
		PrintStream console = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Console output is captured so the loader's crash message can be found, and the real
		// stream is restored even if start throws.
		System.setOut(new PrintStream(printed, true));
		try {
			game = Main.start(jar, dir);
		} finally {
			System.setOut(console);
		}
		assertTrue(printed.toString().contains("Culture loading crashed for broken"));
		assertFalse(Culture.isCulture("broken"));
		Culture culture = Culture.getCulture("japanese");
		// The japanese culture still holds nine buildings, plus one known entry of each other kind
		// checked next.
		assertEquals(9, culture.buildingList.size());
		assertTrue(culture.villageList.containsKey("japanese_village") && culture.villagerList.containsKey("chief") && culture.nameList.containsKey("male_names")
				&& culture.clothList.containsKey("kimono") && culture.monologList.containsKey("greeting") && culture.dialogList.containsKey("smalltalk")
				&& culture.buildingLayerList.containsKey("general") && culture.cultureReference != null && GoalFurnaceReference.recipes.containsKey("japanese_stone"));
		assertTrue(GoalRegistry.GOAL_REFERENCE_REGISTRY.keySet().containsAll(Arrays.asList("japanese_craft_planks", "japanese_smelt_stone", "japanese_tools", "japanese_move_logs", "japanese_sell")));
	}
}
