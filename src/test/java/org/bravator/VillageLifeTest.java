package org.bravator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.BuildSchematic;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.building.Project;
import org.bravator.building.builds.BuildingAnimalFarm;
import org.bravator.entity.EntityVillager;
import org.bravator.village.Village;
import org.bravator.world.WorldSaveHandlerManager;
import org.junit.After;
import org.junit.Test;

/** Village life as the world ticks it: the player stocks a chest, the villagers work, the chests and the world show it. */
public class VillageLifeTest {
	private Main game;
	private Village village;

	private File spawn() throws IOException {
		File dir = Files.createTempDirectory("bravator").toFile();
		game = TestGame.start(dir);
		game.run("/spawnvillage japanese japanese_village");
		load();
		return dir;
	}

	private void load() {
		village = WorldSaveHandlerManager.getWorldSaveHandler(game.getServerWorld()).getVillages().iterator().next();
	}

	@After
	public void stop() {
		game.stop();
	}

	private Building building(String name) {
		for (Building b : village.getBuildingList()) if (b.build.getRegistryName().equals(name)) return b;
		return null;
	}

	/** The player gives himself each "item count" and shift-clicks it into the building's first chest. */
	private void store(String building, String... stacks) {
		BlockPos p = building(building).getInventory().getChest(0).func_174877_v();
		for (String s : stacks) {
			game.run("give minecraft:" + s);
			game.run("store " + p.func_177958_n() + " " + p.func_177956_o() + " " + p.func_177952_p());
		}
	}

	private int count(String building, String item) {
		int n = 0;
		for (TileEntityChest chest : building(building).getInventory().getInventoryChestList())
			for (int i = 0; i < chest.func_70302_i_(); i++)
				if (chest.func_70301_a(i).func_77973_b() == Item.func_111206_d(item)) n += chest.func_70301_a(i).func_190916_E();
		return n;
	}

	private boolean tickUntil(int max, BooleanSupplier done) {
		for (int t = 0; t < max && !done.getAsBoolean(); t += 50) game.tick(50);
		return done.getAsBoolean();
	}

	private void spawnAnimals(Building farm, int count, Class<? extends Entity> type) throws Exception {
		for (int i = 0; i < count; i++) {
			Entity e = type.getConstructor(net.minecraft.world.World.class).newInstance(game.getServerWorld());
			BlockPos p = farm.positions.getPointRandom(PointType.ANIMAL).getWorldPosition(farm);
			e.func_70107_b(p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5);
			game.getServerWorld().func_72838_d(e);
		}
	}

	@Test
	public void aStockedProjectIsBuiltClearedAndRegistered() throws Exception {
		spawn();
		game.tick(1);
		BlockPos stray = village.getProject().getPosition().func_177982_a(3, 1, 3);
		game.getServerWorld().func_175656_a(stray, Blocks.field_150478_aa.func_176223_P());
		store("townhall", "planks 64", "planks 64", "cobblestone 64", "cobblestone 64", "log 16", "bed 4", "gravel 32");
		assertTrue(tickUntil(6000, () -> building("house") != null));
		Building house = building("house");
		BuildSchematic s = house.getSchematic();
		for (int y = 0; y < s.height; y++) for (int z = 0; z < s.length; z++) for (int x = 0; x < s.width; x++)
			if (s.schematic[y][z][x].getBlock() != Blocks.field_150350_a) assertEquals(s.schematic[y][z][x], village.getWorldAccesser().getBlockData(house.getPosition().func_177982_a(x, y - s.surface, z)));
		assertEquals(Blocks.field_150350_a, game.getServerWorld().func_180495_p(stray).func_177230_c());
		assertTrue(tickUntil(3000, () -> village.getProject().getProjectType() == Project.ProjectType.BUILDING_UPGRADE));
		game.tick(200);
		assertTrue(village.getProject().getRemainingResources().keySet().stream().noneMatch(i -> i.getItem() == Item.func_111206_d("minecraft:bed")));
		assertEquals(9, village.getVillageSign().villageData.getVillageBuilds().size());
		assertEquals("building_upgrade", village.getVillageSign().villageData.getVillageProject().getProjectType());
	}

	@Test
	public void aRestartMidProjectKeepsThePlacedBlocks() throws Exception {
		File dir = spawn();
		store("townhall", "planks 64", "planks 64", "cobblestone 64", "cobblestone 64", "log 16", "bed 4");
		assertTrue(tickUntil(3000, () -> village.getProject().getLayerIndex() > 3));
		byte[] placed = village.getProject().writeNBT(new NBTTagCompound()).func_74770_j("PlacedBlocks");
		for (int i = 0; i < 2; i++) {
			game.stop();
			game = TestGame.start(dir);
			load();
		}
		assertArrayEquals(placed, village.getProject().writeNBT(new NBTTagCompound()).func_74770_j("PlacedBlocks"));
		assertTrue(tickUntil(6000, () -> building("house") != null));
	}

	@Test
	public void villagersTalkByDayAndSleepAtNight() throws Exception {
		spawn();
		assertTrue(tickUntil(2000, () -> village.getVillagerList().stream().anyMatch(v -> v.getText().startsWith("greeting."))));
		game.getServerWorld().func_72912_H().func_76068_b(12300);
		game.tick(600);
		for (EntityVillager v : village.getVillagerList()) {
			assertTrue(v.getSleeping());
			assertTrue(v.villagerBuilding.positions.getPointList(PointType.SLEEP).stream().anyMatch(p -> p.getWorldPosition(v.villagerBuilding).func_177951_i(v.func_180425_c()) < 2));
		}
	}

	@Test
	public void theMinerFetchesAPickaxeAndFillsTheMineChest() throws Exception {
		spawn();
		store("townhall", "stone_pickaxe 1");
		assertTrue(tickUntil(4000, () -> count("mine", "minecraft:cobblestone") + count("mine", "minecraft:coal") > 0));
		assertEquals(0, count("townhall", "minecraft:stone_pickaxe"));
	}

	@Test
	public void theChiefCraftsPlanksAndMakesTheToolsTheWorkersFetch() throws Exception {
		spawn();
		store("townhall", "log 8");
		assertTrue(tickUntil(4000, () -> village.getVillagerList().stream().anyMatch(v -> v.getInventory().privateInventory.stream().anyMatch(ItemStack::func_77984_f))));
		assertTrue(count("townhall", "minecraft:log") < 8);
	}

	@Test
	public void theChiefSmeltsCobblestoneWithCoal() throws Exception {
		spawn();
		store("townhall", "cobblestone 16", "coal 4");
		assertTrue(tickUntil(8000, () -> count("townhall", "minecraft:stone") == 16));
		assertTrue(count("townhall", "minecraft:coal") < 4);
	}

	@Test
	public void herdersBreedShearAndKillAnimals() throws Exception {
		spawn();
		Building farm = building("sheep_farm"), cows = building("animal_farm");
		spawnAnimals(farm, 5, EntitySheep.class);
		spawnAnimals(cows, 2, EntityCow.class);
		store("sheep_farm", "wheat 8");
		store("townhall", "shears 1", "stone_sword 1");
		assertTrue(tickUntil(4000, () -> count("sheep_farm", "minecraft:wool") + count("townhall", "minecraft:wool") > 0 && count("sheep_farm", "minecraft:mutton") > 0 && count("sheep_farm", "minecraft:wheat") < 8));
		for (Building b : new Building[] { farm, cows })
			assertTrue(tickUntil(1000, () -> ((BuildingAnimalFarm) b).getAnimals(false).stream().anyMatch(EntityAnimal::func_70631_g_)));
	}

	@Test
	public void squidAreFishedIntoTheSquidFarmChest() throws Exception {
		spawn();
		spawnAnimals(building("squid_farm"), 4, EntitySquid.class);
		store("townhall", "stone_axe 1");
		assertTrue(tickUntil(4000, () -> count("squid_farm", "minecraft:dye") > 0));
	}

	@Test
	public void itemsAreCarriedBetweenBuildings() throws Exception {
		spawn();
		store("sheep_farm", "wool 8");
		assertTrue(tickUntil(3000, () -> count("townhall", "minecraft:wool") == 8));
		assertEquals(0, count("sheep_farm", "minecraft:wool"));
	}
}
