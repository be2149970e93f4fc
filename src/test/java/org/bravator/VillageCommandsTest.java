package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.BuildSchematic;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.entity.EntityVillager;
import org.bravator.init.BravaTorBlocks;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldSaveHandlerManager;
import org.junit.Test;

public class VillageCommandsTest {
	private static final String SPAWN = "/spawnvillage japanese japanese_village";

	private static Village village(Main game) {
		return WorldSaveHandlerManager.getWorldSaveHandler(game.getServerWorld()).getVillages().iterator().next();
	}

	private static List<EntityVillager> villagers(Main game) {
		List<EntityVillager> list = new ArrayList<>();
		for (Entity e : game.getServerWorld().func_72910_y()) if (e instanceof EntityVillager) list.add((EntityVillager) e);
		return list;
	}

	@Test
	public void spawnPlacesTheTownHallAndItsVillagers() throws Exception {
		Main game = TestGame.start();
		assertTrue(game.run(SPAWN).contains("[CHAT] Spawned a japanese village of type japanese_village"));
		Village village = village(game);
		Building hall = village.getTownHall();
		BuildSchematic s = hall.getSchematic();
		WorldAccesser world = village.getWorldAccesser();
		for (int y = 0; y < s.height; y++) for (int z = 0; z < s.length; z++) for (int x = 0; x < s.width; x++)
			if (s.schematic[y][z][x].getBlock() != Blocks.field_150350_a) assertEquals(s.schematic[y][z][x], world.getBlockData(hall.getPosition().func_177982_a(x, y - s.surface, z)));
		assertEquals(BravaTorBlocks.village_sign, world.getBlock(hall.positions.getPointPosition(PointType.VILLAGE_SIGN, hall.getPosition())));
		assertEquals(8, village.getBuildingList().size());
		assertEquals(9, villagers(game).size());
		assertEquals(9, village.getVillagersUUID().size());
		game.stop();
	}

	@Test
	public void wrongInputIsExplainedAndNamesComplete() throws Exception {
		Main game = TestGame.start();
		assertTrue(game.run("/spawnvillage japanese").contains("[CHAT] Usage: /spawnvillage <culture> <village type>"));
		assertTrue(game.run("/spawnvillage chinese town").contains("[CHAT] No village type town in culture chinese"));
		assertTrue(game.run("tab /spawnvillage j").contains("[TAB] japanese"));
		assertTrue(game.run("tab /spawnvillage japanese j").contains("[TAB] japanese_village"));
		for (int x = -75; x < 75; x++) for (int z = -75; z < 75; z++) game.getServerWorld().func_175656_a(new BlockPos(x, 64, z), Blocks.field_150355_j.func_176223_P());
		assertTrue(game.run(SPAWN).contains("[CHAT] Not enough space to spawn the village here"));
		assertTrue(game.run("/listvillages").endsWith("[CHAT] Villages:\n"));
		game.stop();
	}

	@Test
	public void listAndDestroyVillagesForGood() throws Exception {
		File dir = Files.createTempDirectory("bravator").toFile();
		Main game = TestGame.start(dir);
		game.run(SPAWN);
		String name = village(game).getVillageName();
		assertTrue(game.run("/listvillages").contains("[CHAT] Villages:\n[CHAT] " + name));
		game.stop();
		game = TestGame.start(dir);
		assertTrue(game.run("/destroyvillage").contains("[CHAT] Destroyed village " + name));
		assertTrue(game.run("/destroyvillage").contains("[CHAT] There is no village left"));
		game.stop();
		game = TestGame.start(dir);
		assertTrue(game.run("/listvillages").endsWith("[CHAT] Villages:\n"));
		game.stop();
	}

	@Test
	public void aRestartKeepsTheVillage() throws Exception {
		File dir = Files.createTempDirectory("bravator").toFile();
		Main game = TestGame.start(dir);
		game.run(SPAWN);
		Village village = village(game);
		village.getTownHall().getInventory().getChest(0).func_70299_a(0, new ItemStack(Items.field_151045_i, 3, 0));
		List<String> before = new ArrayList<>();
		for (EntityVillager v : villagers(game)) before.add(v.villagerName + " " + v.villagerBuilding.build.getRegistryName());
		game.stop();
		game = TestGame.start(dir);
		game.tick(1);
		Village loaded = village(game);
		assertEquals(village.getVillageName(), loaded.getVillageName());
		assertEquals(8, loaded.getBuildingList().size());
		List<String> after = new ArrayList<>();
		for (EntityVillager v : villagers(game)) {
			assertEquals(loaded, v.village);
			after.add(v.villagerName + " " + v.villagerBuilding.build.getRegistryName());
		}
		after.sort(null);
		before.sort(null);
		assertEquals(before, after);
		assertEquals(3, loaded.getTownHall().getInventory().getChest(0).func_70301_a(0).func_190916_E());
		game.stop();
	}
}
