/*
 * Drives the workbench with scripted player commands sent through run: placing and using it,
 * clicking and typing in its GUI, pressing buttons and exporting. It then checks the server tile
 * entity, its client copy, and the exported file. One game is started for the whole class, so each
 * test places its bench at its own x, from 0 to 120 in steps of 20, to keep the areas apart.
 * Exports use the wbtest prefix, are read back through BuildSchematic's private constructor and
 * cache, and are deleted after the class.
 */
package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants.GeneralConstants;
import org.bravator.block.global.BlockFakeAir;
import org.bravator.building.BuildSchematic;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.client.lang.BravaTorLanguage;
import org.bravator.network.BravaTorNetwork;
import org.bravator.network.ServerMessageFabric;
import org.bravator.tileentity.TileEntityWorkBench;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The workbench through its GUI, its messages and its export, read back by BuildSchematic. */
public class WorkBenchTest extends TestGame {
	@BeforeClass
	public static void open() throws Exception {
		start();
	}

	@AfterClass
	public static void deleteExports() {
		// listFiles gives null when the folder cannot be listed, and that case is replaced by an
		// empty array. The folder and its parent are deleted next; File.delete leaves them in
		// place if they still hold files.
		for (File f : GeneralConstants.EXPORTS_DIRECTORY.listFiles((d, n) -> n.startsWith("wbtest")) == null ? new File[0] : GeneralConstants.EXPORTS_DIRECTORY.listFiles((d, n) -> n.startsWith("wbtest"))) f.delete();
		GeneralConstants.EXPORTS_DIRECTORY.delete();
		GeneralConstants.EXPORTS_DIRECTORY.getParentFile().delete();
	}

	/** A workbench at x 63 0, the player walked up to it. */
	private static TileEntityWorkBench bench(int x) {
		// One tick after setblock, so the tile entity exists when it is fetched.
		run("tp " + x + " 64 -1", "setblock " + x + " 63 0 bravator:workbench", "tick 1");
		return (TileEntityWorkBench) game.getServerWorld().func_175625_s(new BlockPos(x, 63, 0));
	}

	private static TileEntityWorkBench client(TileEntityWorkBench te) {
		// The client world's tile entity at the same position, used to check what reached the
		// client.
		return (TileEntityWorkBench) game.getClientWorld().func_175625_s(te.func_174877_v());
	}

	@Test
	public void theGuiSendsTheSettingsAndTheClientLearnsThem() {
		TileEntityWorkBench te = bench(0);
		assertTrue(client(te).isLoaded);
		// The name field is clicked and filled, then buttons set size, point type, facing and
		// surface before Done sends the settings.
		run("use 0 63 0", "click 390 475", "type wbtest_house", "press 3", "press 9", "press >", "press NORTH", "press B", "press Done", "tick 1");
		assertEquals("wbtest_house", te.getSchematicName());
		// Height, length, width and surface as the button presses left them.
		assertEquals(Arrays.asList(6, 5, 6, 1), Arrays.asList(te.getHeight(), te.getLength(), te.getWidth(), te.getSurface()));
		assertEquals(PointType.SECONDARY_ENTRANCE, te.getSelectedPointType());
		assertEquals(EnumFacing.EAST, te.getFacing());
		assertTrue(te.getSurfaceBlockTop());
		// The facing also reached the client copy.
		assertEquals(EnumFacing.EAST, client(te).getFacing());
		// Reopening the GUI must show the stored name in its name field.
		assertTrue(run("use 0 63 0", "gui", "key 1").contains("Field buildName at 380,470: \"wbtest_house\""));
	}

	@Test
	public void tooManyDigitsInTheLevelFieldStillMakeANumber() {
		TileEntityWorkBench te = bench(80);
		run("use 80 63 0", "click 565 475", "type 99999999999", "gui", "press Done", "tick 1");
		// Eleven nines exceed the int limit of 2147483647, yet the level must still come out as a
		// number, 999999990.
		assertEquals(999999990, te.getLevel());
	}

	@Test
	public void aWorkbenchOutOfReachOrGoneTakesNoMessage() {
		TileEntityWorkBench te = bench(100);
		// The player teleports 20 blocks away before Export, so the message comes from out of
		// reach.
		String out = run("use 100 63 0", "click 390 475", "type wbtest_far", "press 3", "tp 120 64 0", "press Export", "tick 1");
		// The earlier presses changed nothing: the height keeps 5 and nothing is exported.
		assertEquals(5, te.getHeight());
		assertFalse(out, out.contains("Exported"));
		// The bench is then removed while its GUI is open and Export is pressed again; this line
		// passes if nothing throws.
		run("tp 100 64 -1", "use 100 63 0", "setblock 100 63 0 minecraft:air", "press Export");
	}

	@Test
	public void messagesFromTheNetworkThreadWaitForTheNextTick() throws Exception {
		TileEntityWorkBench te = bench(120);
		// Only the client copy gets height 7, while the server keeps 5.
		client(te).setHeight(7);
		// Both messages are sent from a thread other than the one ticking the game.
		Thread network = new Thread(() -> {
			BravaTorNetwork.sendToServer(ServerMessageFabric.createUpdateWorkbenchMessage(client(te)));
			BravaTorLanguage.sendMessageToClientPlayer("commands.spawnvillage.success", new Object[] { "japanese", "a_b" }, game.getServerPlayer());
		});
		network.start();
		// join makes sure both sends are done before the checks.
		network.join();
		assertEquals(5, te.getHeight());
		// The server's height changes to 7 and the chat line appears only once the next tick runs.
		String out = run("tick 1");
		assertEquals(7, te.getHeight());
		assertTrue(out, out.contains("[CHAT] Spawned a japanese village of type a_b"));
	}

	@Test
	public void aWorkbenchPlacedInTheAreaTogglesAPoint() {
		TileEntityWorkBench te = bench(20);
		// A second workbench used on top of 22 63 2, offset 2, 1, 2 from the bench at 20, marks an
		// ENTRANCE point at 22 64 2, where the world stays air.
		run("give bravator:workbench", "use 22 63 2 up", "tick 1");
		List<BlockPos> point = Collections.singletonList(new BlockPos(22, 64, 2));
		assertEquals(point, te.pointList.get(PointType.ENTRANCE));
		assertEquals(point, client(te).pointList.get(PointType.ENTRANCE));
		assertTrue(game.getServerWorld().func_175623_d(point.get(0)));
		// Using the same spot again removes the point, and the client's list empties too.
		run("use 22 63 2 up", "tick 1");
		assertTrue(client(te).pointList.get(PointType.ENTRANCE).isEmpty());
	}

	@Test
	public void theExportReadsBackThroughBuildSchematicForEachFacing() throws Exception {
		TileEntityWorkBench te = bench(40);
		// Sets blocks in the 3 by 2 by 2 area, including two fake air blocks with different meta.
		run("setblock 41 63 1 minecraft:log 4", "setblock 43 64 2 minecraft:cobblestone", "setblock 42 64 1 bravator:fake_air 1", "setblock 40 64 1 bravator:fake_air 0");
		te.setWidth(3);
		te.setLength(2);
		te.setHeight(2);
		// One ENTRANCE point, expected back as (1, 0, 1) in schematic coordinates for every facing
		// and level.
		te.changePoint(new BlockPos(42, 64, 2));
		for (EnumFacing facing : EnumFacing.field_176754_o) {
			for (int level = 0; level < 2; level++) {
				te.setFacing(facing);
				te.setLevel(level);
				te.updateSchematicName("wbtest_" + facing);
				// Level 1 swaps one block to planks, so the two levels' exports differ.
				run("setblock 43 64 2 minecraft:" + (level == 0 ? "cobblestone" : "planks"), "tick 1");
				assertTrue(run("use 40 63 0", "press Export").contains("Exported the \"wbtest_" + facing));
				BuildSchematic s = read("wbtest_" + facing, facing, level);
				for (int y = 0; y < 2; y++) {
					for (int z = 0; z < 2; z++) {
						for (int x = 0; x < 3; x++) {
							// Each schematic cell [y][z][x] must match the block and meta in the
							// world at the bench's first position plus (x, y, z).
							IBlockState w = game.getServerWorld().func_180495_p(te.getFirstPos().func_177982_a(x, y, z));
							assertEquals(w.func_177230_c(), s.schematic[y][z][x].getBlock());
							assertEquals(w.func_177230_c().func_176201_c(w), s.schematic[y][z][x].getMeta());
						}
					}
				}
				assertEquals(new BlockPos(1, 0, 1), s.points.getPoint(PointType.ENTRANCE));
			}
		}
		// After all exports, the two fake air blocks must differ in INCORRECT: false at 42 64 1
		// and true at 40 64 1.
		assertFalse(game.getServerWorld().func_180495_p(new BlockPos(42, 64, 1)).func_177229_b(BlockFakeAir.INCORRECT));
		assertTrue(game.getServerWorld().func_180495_p(new BlockPos(40, 64, 1)).func_177229_b(BlockFakeAir.INCORRECT));
	}

	@SuppressWarnings("unchecked")
	private static BuildSchematic read(String name, EnumFacing facing, int level) throws Exception {
		// The constructor and the SCHEMATICS cache are private, hence the reflection.
		Constructor<BuildSchematic> c = BuildSchematic.class.getDeclaredConstructor(NBTTagCompound.class, int.class, int.class);
		Field cache = BuildSchematic.class.getDeclaredField("SCHEMATICS");
		c.setAccessible(true);
		cache.setAccessible(true);
		// Stores the schematic built from the exported NBT in the cache under the same four values
		// later passed to getBuildingSchematic. The last argument is the facing's func_176736_b
		// index plus 2, mod 4, so an index of 3 gives 1.
		try (InputStream in = new FileInputStream(new File(GeneralConstants.EXPORTS_DIRECTORY, name + ".schematic"))) {
			((Map<List<Object>, BuildSchematic>) cache.get(null)).put(Arrays.<Object>asList(null, name, facing, level), c.newInstance(CompressedStreamTools.func_74796_a(in), level, (facing.func_176736_b() + 2) % 4));
		}
		return BuildSchematic.getBuildingSchematic(null, name, facing, level);
	}

	@Test
	public void anExportNameLeavingTheFolderIsRefused() {
		TileEntityWorkBench te = bench(60);
		// A name with ../ would write beside the exports folder.
		te.updateSchematicName("../wbtest_escape");
		run("tick 1");
		// Export must refuse the name, and no file may appear in the exports folder's parent.
		assertTrue(run("use 60 63 0", "press Export").contains("Invalid schematic name \"../wbtest_escape\""));
		assertFalse(new File(GeneralConstants.EXPORTS_DIRECTORY.getParentFile(), "wbtest_escape.schematic").exists());
	}
}
