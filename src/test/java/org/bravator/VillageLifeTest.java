/*
 * Runs whole-village scenarios on the game and village fields that TestGame holds. Each test
 * spawns a village, may fill building chests by name with store, ticks the world, and then asserts
 * on chest counts, projects, villagers and world blocks. Every tickUntil call sits inside
 * assertTrue, so a condition not met within its tick budget fails the test. Tests that keep the
 * directory spawn returns reload that world with start(dir), then call village() before they use
 * village again.
 */
package org.bravator;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.building.Project;
import org.bravator.building.builds.BuildingAnimalFarm;
import org.bravator.building.path.Path;
import org.bravator.cultures.Culture;
import org.bravator.entity.EntityVillager;
import org.bravator.reference.dialog.SpeechConditionReference;
import org.bravator.reference.dialog.SpeechConditionReference.Condition.ConditionResult;
import org.bravator.reference.dialog.SpeechConditionReference.TimeCondition;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser.ItemData;
import org.junit.Test;

/** Village life as the world ticks it: the player stocks a chest, the villagers work, the chests and the world show it. */
public class VillageLifeTest extends TestGame {
	/**
	 * Fills the townhall for the house and waits for it to be finished. It then waits for the next
	 * project, a building upgrade, and checks that the village sign's saved data follows.
	 */
	@Test
	public void aStockedProjectIsBuiltClearedAndRegistered() throws Exception {
		spawn();
		game.tick(1);
		// A block set inside the building area, offset 3, 1, 3 from the project position; the
		// finished house must leave air there.
		BlockPos stray = village.getProject().getPosition().func_177982_a(3, 1, 3);
		game.getServerWorld().func_175656_a(stray, Blocks.field_150478_aa.func_176223_P());
		store("townhall", "planks 64", "planks 64", "cobblestone 64", "cobblestone 64", "log 16", "bed 4", "gravel 32");
		assertTrue(tickUntil(6000, () -> building("house") != null));
		assertBuilt(building("house"));
		assertEquals(Blocks.field_150350_a, game.getServerWorld().func_180495_p(stray).func_177230_c());
		// Up to 3000 more ticks for the next project to become the building upgrade.
		assertTrue(tickUntil(3000, () -> village.getProject().getProjectType() == Project.ProjectType.BUILDING_UPGRADE));
		game.tick(200);
		// Four beds were stored; 200 ticks into the upgrade, no bed may remain among the resources
		// it still needs.
		assertTrue(village.getProject().getRemainingResources().keySet().stream().noneMatch(i -> i.getItem() == Item.func_111206_d("bed")));
		// The sign's data must now record 9 buildings and name the project in lower case, as the
		// enum value BUILDING_UPGRADE is written there.
		assertEquals(9, village.getVillageSign().villageData.getVillageBuilds().size());
		assertEquals("building_upgrade", village.getVillageSign().villageData.getVillageProject().getProjectType());
	}

	@Test
	public void aBuiltHouseGetsItsVillagersWhoSleepThereAndStay() throws Exception {
		// The spawn takes the same item strings that store takes; the returned directory is kept
		// for the reload below.
		File dir = spawn("planks 64", "planks 64", "cobblestone 64", "cobblestone 64", "log 16", "bed 4");
		assertTrue(tickUntil(6000, () -> building("house") != null));
		game.tick(200);
		// The spawned village has 9 villagers (the creative test leaves 8 after one kill), so 11
		// means the house brought 2, the number checked again after the reload.
		assertEquals(11, village.getVillageSign().villageData.getVillagers().size());
		// Sets the clock to 12300, past the 12000-tick mark of a 24000-tick day; the 600 ticks
		// that follow give the house's villagers time to reach their beds.
		game.getServerWorld().func_72912_H().func_76068_b(12300);
		game.tick(600);
		Building house = building("house");
		for (EntityVillager v : village.getVillagerList()) if (v.villagerBuilding == house) {
			assertTrue(v.getSleeping());
			// Each of them must be less than 2 away, by the distance call, from one of the house's
			// SLEEP points turned into world coordinates.
			assertTrue(house.positions.getPointList(PointType.SLEEP).stream().anyMatch(p -> p.getWorldPosition(house).func_177951_i(v.func_180425_c()) < 2));
		}
		start(dir);
		village();
		game.tick(1);
		// After the reload the same 2 villagers are still bound to the house and none are added,
		// 11 in all.
		assertEquals(2, village.getVillagerList().stream().filter(v -> v.villagerBuilding == building("house")).count());
		assertEquals(11, village.getVillagerList().size());
	}

	@Test
	public void theHouseUpgradeLaysTheLevelOnePath() throws Exception {
		spawn("planks 64", "planks 64", "planks 64", "cobblestone 64", "cobblestone 64", "cobblestone 64", "log 32", "bed 4", "gravel 32");
		// getProject() can be null between projects, hence the null check before the type is
		// compared.
		assertTrue(tickUntil(9000, () -> village.getProject() != null && village.getProject().getProjectType() == Project.ProjectType.PATH_UPGRADE));
		game.tick(200);
		assertEquals("path_upgrade", village.getVillageSign().villageData.getVillageProject().getProjectType());
		Path path = building("house").getPath();
		// Path cells are indexed [y][z][x]; each true cell is a block the path must hold at the
		// path position plus (x, y, z).
		boolean[][][] cells = path.getPathBlocks();
		// Passes only when every true cell holds the one block type this path level lays.
		assertTrue(tickUntil(4000, () -> {
			for (int y = 0; y < cells.length; y++) for (int z = 0; z < cells[y].length; z++) for (int x = 0; x < cells[y][z].length; x++)
				if (cells[y][z][x] && game.getServerWorld().func_180495_p(path.getPosition().func_177982_a(x, y, z)).func_177230_c() != Blocks.field_150347_e) return false;
			return true;
		}));
	}

	@Test
	public void aRestartMidProjectKeepsThePlacedBlocks() throws Exception {
		File dir = spawn("planks 64", "planks 64", "cobblestone 64", "cobblestone 64", "log 16", "bed 4");
		// Waits until the project is past layer index 3, so that some blocks have been placed.
		assertTrue(tickUntil(3000, () -> village.getProject().getLayerIndex() > 3));
		// PlacedBlocks is the byte array the project writes into its NBT.
		byte[] placed = village.getProject().writeNBT(new NBTTagCompound()).func_74770_j("PlacedBlocks");
		// Two reloads in a row with no tick between them; the record read after the second must
		// equal the one taken before the first.
		for (int i = 0; i < 2; i++) {
			start(dir);
			village();
		}
		assertArrayEquals(placed, village.getProject().writeNBT(new NBTTagCompound()).func_74770_j("PlacedBlocks"));
		// The house must still be finished from the reloaded state.
		assertTrue(tickUntil(6000, () -> building("house") != null));
	}

	@Test
	public void villagersTalkByDayAndSleepAtNight() throws Exception {
		spawn();
		// Daytime speech shows as a text key that starts with greeting.
		assertTrue(tickUntil(2000, () -> village.getVillagerList().stream().anyMatch(v -> v.getText().startsWith("greeting."))));
		game.getServerWorld().func_72912_H().func_76068_b(12300);
		game.tick(600);
		// Unlike the house test, this holds for every villager, each checked against the SLEEP
		// points of its own building.
		for (EntityVillager v : village.getVillagerList()) {
			assertTrue(v.getSleeping());
			assertTrue(v.villagerBuilding.positions.getPointList(PointType.SLEEP).stream().anyMatch(p -> p.getWorldPosition(v.villagerBuilding).func_177951_i(v.func_180425_c()) < 2));
		}
	}

	@Test
	public void aMorningMonologShowsAgainOnTheSecondDay() throws Exception {
		spawn();
		// These conditions belong to the japanese culture's greeting monolog and are shared, so
		// the time condition is swapped here and restored in the finally block for later tests.
		SpeechConditionReference conditions = Culture.getCulture("japanese").monologList.get("greeting").getConditions();
		TimeCondition always = conditions.time;
		conditions.time = new TimeCondition(new TimeCondition.TimeInterval(0, 10000), ConditionResult.MUST);
		// 24000 is the start of the second day, outside 0–10000 on the absolute clock, so the
		// greeting can only appear if the interval is matched against the time within the day.
		game.getServerWorld().func_72912_H().func_76068_b(24000);
		try {
			assertTrue(tickUntil(2000, () -> village.getVillagerList().stream().anyMatch(v -> v.getText().startsWith("greeting."))));
		} finally {
			conditions.time = always;
		}
	}

	@Test
	public void aCreativePlayerInspectsAVillagerByHandAndKillsItWithADiamondSword() throws Exception {
		spawn();
		EntityVillager v = village.getVillagerList().get(0);
		// With an empty hand the attack only inspects the villager: the chat output must carry its
		// name.
		assertTrue(run("attack " + v.func_145782_y()).contains("[CHAT] " + v.villagerName));
		run("give diamond_sword", "attack " + v.func_145782_y());
		assertTrue(v.field_70128_L);
		// The village starts with 9 villagers, so the kill must leave 8 UUIDs recorded.
		assertEquals(8, village.getVillagersUUID().size());
	}

	@Test
	public void aVillagerWhoseVillageIsGoneIsInspectedAndKilledWithoutItsData() throws Exception {
		File dir = spawn();
		// Removes the village, then reloads, so the villagers exist without village data and are
		// found through the world instead.
		run("/destroyvillage");
		start(dir);
		EntityVillager v = villagers(game.getServerWorld()).get(0);
		// Inspection and the kill must both run without the village's data; the test only checks
		// that the villager ends up dead.
		run("attack " + v.func_145782_y(), "give diamond_sword", "attack " + v.func_145782_y());
		assertTrue(v.field_70128_L);
	}

	@Test
	public void theMinerFetchesAPickaxeAndFillsTheMineChest() throws Exception {
		spawn("stone_pickaxe 1");
		// Either mined block counts, and the pickaxe must have left the townhall.
		assertTrue(tickUntil(4000, () -> count("mine", "cobblestone") + count("mine", "coal") > 0));
		assertEquals(0, count("townhall", "stone_pickaxe"));
	}

	@Test
	public void theChiefCraftsPlanksAndMakesTheToolsTheWorkersFetch() throws Exception {
		spawn("log 8");
		// Passes once any villager's private inventory holds a stack for which func_77984_f is
		// true.
		assertTrue(tickUntil(4000, () -> village.getVillagerList().stream().anyMatch(v -> v.getInventory().privateInventory.stream().anyMatch(ItemStack::func_77984_f))));
		// Some of the 8 logs must have been used up.
		assertTrue(count("townhall", "log") < 8);
	}

	@Test
	public void theChiefSmeltsCobblestoneWithCoal() throws Exception {
		spawn("cobblestone 16", "coal 4");
		// All 16 cobblestone must end as stone within 36000 ticks, and some of the 4 coal must be
		// burnt.
		assertTrue(tickUntil(36000, () -> count("townhall", "stone") == 16));
		assertTrue(count("townhall", "coal") < 4);
	}

	@Test
	public void herdersBreedShearAndKillAnimals() throws Exception {
		spawn("shears 1", "stone_sword 1");
		Building farm = building("sheep_farm"), cows = building("animal_farm");
		spawnAnimals(farm, 5, EntitySheep.class);
		spawnAnimals(cows, 2, EntityCow.class);
		store("sheep_farm", "wheat 8");
		// Wool counts in the sheep farm or in the townhall, since it may be carried off before the
		// check. Mutton shows a sheep was killed, and fewer than 8 wheat shows some was fed.
		assertTrue(tickUntil(4000, () -> count("sheep_farm", "wool") + count("townhall", "wool") > 0 && count("sheep_farm", "mutton") > 0 && count("sheep_farm", "wheat") < 8));
		// Each farm, sheep and cows alike, then gets up to 1000 more ticks to list an animal for
		// which func_70631_g_ holds.
		for (Building b : new Building[] { farm, cows })
			assertTrue(tickUntil(1000, () -> ((BuildingAnimalFarm) b).getAnimals(false).stream().anyMatch(EntityAnimal::func_70631_g_)));
	}

	@Test
	public void theWoolOfOneShearingAddsUp() throws Exception {
		start();
		ItemStack wool = new ItemStack(Blocks.field_150325_L);
		// nCopies repeats one and the same one-item stack; the total of 3 shows that each entry is
		// added under its ItemData key rather than counted once.
		assertEquals(Integer.valueOf(3), GeneralUtils.getItemsFromStackList(new ArrayList<>(Collections.nCopies(3, wool))).get(new ItemData(wool)));
	}

	@Test
	public void squidAreFishedIntoTheSquidFarmChest() throws Exception {
		spawn("stone_axe 1");
		spawnAnimals(building("squid_farm"), 4, EntitySquid.class);
		// Fishing the squid must put dye into the squid farm's chest.
		assertTrue(tickUntil(4000, () -> count("squid_farm", "dye") > 0));
	}

	@Test
	public void itemsAreCarriedBetweenBuildings() throws Exception {
		spawn();
		store("sheep_farm", "wool 8");
		// All 8 wool must reach the townhall, and none may stay behind.
		assertTrue(tickUntil(3000, () -> count("townhall", "wool") == 8));
		assertEquals(0, count("sheep_farm", "wool"));
	}

	@Test
	public void aMoveStopsAtItsOutputLimit() throws Exception {
		spawn();
		store("crop_farm", "wheat 24");
		// At least 8 wheat must move from the crop farm to the sheep farm.
		assertTrue(tickUntil(3000, () -> count("sheep_farm", "wheat") >= 8));
		game.tick(1500);
		// After 1500 more ticks, the 24 wheat must be neither lost nor duplicated. At least 8 must
		// remain in the crop farm, so the sheep farm holds at most 16.
		assertEquals(24, count("sheep_farm", "wheat") + count("crop_farm", "wheat"));
		assertTrue(count("crop_farm", "wheat") >= 8);
	}

	@Test
	public void aMoveOfTwoItemsCarriesNoMoreThanItsTravelAmount() throws Exception {
		spawn();
		store("mine", "cobblestone 32", "coal 32");	// the stone move takes up to 32 of cobblestone and coal
		// Waits for the first pickup from the 64 items stored.
		assertTrue(tickUntil(3000, () -> count("mine", "cobblestone") + count("mine", "coal") < 64));
		// Exactly 32 must remain: one trip carries 32 of the two items together, not 32 of each.
		assertEquals(32, count("mine", "cobblestone") + count("mine", "coal"));
	}
}
