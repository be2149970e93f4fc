/*
 * Drives the village console commands and the mod's save file, restarting the game in the same run
 * folder. The tests cover spawning, listing and destroying villages, keeping a village across a
 * restart, and leaving it untouched by events for another dimension. Each start stops the previous
 * game, and the save file is read back as compressed NBT.
 */
package org.bravator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldProvider;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.eventhandler.Event;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.entity.EntityVillager;
import org.bravator.init.BravaTorBlocks;
import org.bravator.world.WorldSaveHandlerManager;
import org.junit.Test;

public class VillageCommandsTest extends TestGame {
	/** Each villager's name and building, sorted. */
	private static List<String> homes() {
		// Sorting makes the list independent of the world's entity order, so lists taken before
		// and after a restart compare equal.
		List<String> list = new ArrayList<>();
		for (EntityVillager v : villagers(game.getServerWorld())) list.add(v.villagerName + " " + v.villagerBuilding.build.getRegistryName());
		list.sort(null);
		return list;
	}

	private static NBTTagCompound saved(File dir) throws IOException {
		// The mod keeps its village data in bravator/bravator.dat under the world save.
		try (DataInputStream in = new DataInputStream(new FileInputStream(new File(dir, "saves/world/bravator/bravator.dat")))) {
			return CompressedStreamTools.func_74794_a(in);
		}
	}

	@Test
	public void spawnPlacesTheTownHallAndItsVillagers() throws Exception {
		start();
		assertTrue(game.run(SPAWN).contains("[CHAT] Spawned a japanese village of type japanese_village"));
		Building hall = village().getTownHall();
		assertBuilt(hall);
		assertEquals(BravaTorBlocks.village_sign, village.getWorldAccesser().getBlock(hall.positions.getPointPosition(PointType.VILLAGE_SIGN, hall.getPosition())));
		assertEquals(8, village.getBuildingList().size());
		// Nine villagers stand in the world, and the village records the same number of UUIDs.
		assertEquals(9, villagers(game.getServerWorld()).size());
		assertEquals(9, village.getVillagersUUID().size());
	}

	@Test
	public void wrongInputIsExplainedAndNamesComplete() throws Exception {
		start();
		assertTrue(game.run("/spawnvillage japanese").contains("[CHAT] Usage: /spawnvillage <culture> <village type>"));
		assertTrue(game.run("/spawnvillage chinese town").contains("[CHAT] No village type town in culture chinese"));
		assertTrue(game.run("tab /spawnvillage j").contains("[TAB] japanese"));
		assertTrue(game.run("tab /spawnvillage japanese j").contains("[TAB] japanese_village"));
		// Water at y 64 over a 150 by 150 square around the origin leaves no room, so spawning is
		// refused and no village gets listed.
		for (int x = -75; x < 75; x++) for (int z = -75; z < 75; z++) game.getServerWorld().func_175656_a(new BlockPos(x, 64, z), Blocks.field_150355_j.func_176223_P());
		assertTrue(game.run(SPAWN).contains("[CHAT] Not enough space to spawn the village here"));
		assertTrue(game.run("/listvillages").endsWith("[CHAT] Villages:\n"));
	}

	@Test
	public void listAndDestroyVillagesForGood() throws Exception {
		File dir = spawn();
		String name = village.getVillageName();
		assertTrue(game.run("/listvillages").contains("[CHAT] Villages:\n[CHAT] " + name));
		// Restarting in the same folder loads the village from disk before it is destroyed; the
		// second restart shows that the removal was saved.
		start(dir);
		assertTrue(game.run("/destroyvillage").contains("[CHAT] Destroyed village " + name));
		assertTrue(game.run("/destroyvillage").contains("[CHAT] There is no village left"));
		start(dir);
		assertTrue(game.run("/listvillages").endsWith("[CHAT] Villages:\n"));
	}

	@Test
	public void aRestartKeepsTheVillage() throws Exception {
		File dir = spawn("diamond 3");
		String name = village.getVillageName();
		List<String> before = homes();
		start(dir);
		game.tick(1);
		// The static village field still points at the previous game's village, so it is fetched
		// anew.
		village();
		assertEquals(name, village.getVillageName());
		assertEquals(8, village.getBuildingList().size());
		for (EntityVillager v : villagers(game.getServerWorld())) assertEquals(village, v.village);
		assertEquals(before, homes());
		// The three diamonds stored at spawn are still in the first slot of the hall's first
		// chest.
		assertEquals(3, village.getTownHall().getInventory().getChest(0).func_70301_a(0).func_190916_E());
	}

	@Test
	public void anotherDimensionSharingTheSaveFolderLeavesTheVillagesAlone() throws Exception {
		File dir = spawn();
		Path save = new File(dir, "saves/world/bravator/bravator.dat").toPath();
		byte[] saved = Files.readAllBytes(save);
		// A second world with dimension -1 shares the save folder, and its load, tick, unload and
		// save events are posted directly on the Forge bus.
		WorldServer nether = new WorldServer(game.getServer(), new File(dir, "saves/world"));
		nether.field_73011_w = new WorldProvider() {
			@Override
			public int getDimension() { return -1; }
		};
		for (Event e : new Event[] { new WorldEvent.Load(nether), new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, nether), new WorldEvent.Unload(nether), new WorldEvent.Save(nether) })
			MinecraftForge.EVENT_BUS.post(e);
		assertEquals(Collections.singletonList(village), new ArrayList<>(WorldSaveHandlerManager.getWorldSaveHandler(game.getServerWorld()).getVillages()));
		assertEquals(game.getServerWorld(), village.getWorldAccesser().getWorld());
		// The overworld's village list and world stay as they were, and the save file is unchanged
		// byte for byte.
		assertArrayEquals(saved, Files.readAllBytes(save));
	}

	@Test
	public void theSaveFileHoldsASpawnedVillageAtOnceAndKeepsOneItCannotLoad() throws Exception {
		File dir = spawn();
		String id = village.getVillageID().toString();
		// The village is already in the file right after spawning, before any stop.
		assertTrue(saved(dir).func_74775_l("Villages").func_74764_b(id));
		game.stop();
		NBTTagCompound nbt = saved(dir);
		// The culture name is replaced by removed, so the next start cannot load this village.
		nbt.func_74775_l("Villages").func_74775_l(id).func_74778_a("VillageCulture", "removed");
		CompressedStreamTools.func_74793_a(nbt, new File(dir, "saves/world/bravator/bravator.dat"));
		start(dir);
		// The second start stops the first restarted game, so the file has been through a whole
		// run that could not load the entry; the entry must still read back exactly as written.
		start(dir);
		assertEquals(nbt.func_74775_l("Villages").func_74775_l(id).toString(), saved(dir).func_74775_l("Villages").func_74775_l(id).toString());
	}
}
