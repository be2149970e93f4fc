/*
 * Tests single jobs and chat on a village spawned through TestGame. Each test stocks the village
 * through spawn, ticks the game, and reads building chests, villager inventories, blocks at a
 * building's points, or entities in the server and client worlds. The villager helper picks a
 * worker by type for the inventory and goal checks.
 */
package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockSapling;
import net.minecraft.entity.Entity;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.entity.EntityFishHookVillager;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.global.GoalChat;
import org.bravator.inventory.ItemToolCategory;
import org.junit.Test;

/** The farming, chopping, fishing and chat goals as the spawned village runs them. */
public class VillageWorkTest extends TestGame {
	/**
	 * Returns the first villager whose type registry name equals the given name, or null if none
	 * does; callers use the result without a null check.
	 */
	private static EntityVillager villager(String type) {
		for (EntityVillager v : village.getVillagerList()) if (v.villagerType.getRegistryName().equals(type)) return v;
		return null;
	}

	@Test
	public void theFarmerFetchesAHoeHarvestsAndReplants() throws Exception {
		spawn("wooden_hoe 1");
		Building farm = building("crop_farm");
		assertTrue(tickUntil(4000, () -> count("crop_farm", "wheat") > 0));
		// The hoe must have left the townhall, and the farmer must now hold a tool of the hoe
		// category.
		assertEquals(0, count("townhall", "wooden_hoe"));
		assertNotNull(villager("farmer").getInventory().hasItemTool(ItemToolCategory.TOOLS.get("hoe")));
		// Every CROP_PLANT point must hold the crop block again after the harvest.
		for (BuildingPoint p : farm.positions.getPointList(PointType.CROP_PLANT)) assertEquals(Blocks.field_150464_aj, game.getServerWorld().func_180495_p(p.getWorldPosition(farm)).func_177230_c());
	}

	@Test
	public void unripeCropsAreLeftStanding() throws Exception {
		spawn("wooden_hoe 1");
		Building farm = building("crop_farm");
		World world = game.getServerWorld();
		// Sets each crop point to age 3, below the crop's ripe age of 7.
		for (BuildingPoint p : farm.positions.getPointList(PointType.CROP_PLANT)) world.func_175656_a(p.getWorldPosition(farm), ((BlockCrops) Blocks.field_150464_aj).func_185528_e(3));
		game.tick(1000);
		// After 1000 ticks, no crop may have been cut back below age 3 and no wheat may be stored.
		for (BuildingPoint p : farm.positions.getPointList(PointType.CROP_PLANT)) assertTrue(((BlockCrops) Blocks.field_150464_aj).func_185527_x(world.func_180495_p(p.getWorldPosition(farm))) >= 3);
		assertEquals(0, count("crop_farm", "wheat"));
	}

	@Test
	public void theWoodcutterCutsGrownTreesReplantsAndStoresTheLogs() throws Exception {
		spawn("wooden_axe 1", "wooden_axe 1");
		Building farm = building("tree_farm");
		World world = game.getServerWorld();
		// Grows a tree at the first TREE_PLANT point at once; the point then holds a log block, as
		// the next line asserts.
		BlockPos pos = farm.positions.getPointList(PointType.TREE_PLANT).get(0).getWorldPosition(farm);
		((BlockSapling) Blocks.field_150345_g).func_176476_e(world, pos, world.func_180495_p(pos), new Random());
		assertEquals(Blocks.field_150364_r, world.func_180495_p(pos).func_177230_c());
		assertTrue(tickUntil(4000, () -> count("tree_farm", "log") > 0));
		// Once logs are stored, the point holds a sapling again: the tree was cut and replanted.
		assertEquals(Blocks.field_150345_g, world.func_180495_p(pos).func_177230_c());
	}

	@Test
	public void theFishermanCastsAHookAndStoresTheCatch() throws Exception {
		spawn("fishing_rod 1");
		// A one-element array, so the lambda can record a sighting across ticks.
		boolean[] hooked = { false };
		assertTrue(tickUntil(5000, () -> {
			// A hook with an angler seen in the client world shows that the cast reached the
			// client.
			for (Entity e : game.getClientWorld().field_72996_f) hooked[0] |= e instanceof EntityFishHookVillager && ((EntityFishHookVillager) e).getAngler() != null;
			return count("fish_pond", "fish") > 0;
		}));
		assertTrue(hooked[0]);
		villager("fisherman").goalManager.stopAllGoals();
		// Stopping the fisherman's goals must leave every hook on the server dead.
		for (Entity e : game.getServerWorld().field_72996_f) assertTrue(!(e instanceof EntityFishHookVillager) || e.field_70128_L);
	}

	@Test
	public void aFishermanWithARodFetchesTheSquidAxe() throws Exception {
		spawn("fishing_rod 1", "fishing_rod 1");
		spawnAnimals(building("squid_farm"), 4, EntitySquid.class);
		// Both rods must leave the townhall first.
		assertTrue(tickUntil(3000, () -> count("townhall", "fishing_rod") == 0));
		game.tick(600);
		store("townhall", "stone_axe 1");
		// The axe is stored only after 600 more ticks; some villager must carry it within 400
		// ticks, and then both the squid farm and the fish pond must produce.
		assertTrue(tickUntil(400, () -> village.getVillagerList().stream().anyMatch(v -> count(v.getInventory().privateInventory, Item.func_111206_d("stone_axe"), -1) > 0)));
		assertTrue(tickUntil(9000, () -> count("squid_farm", "dye") > 0 && count("fish_pond", "fish") > 0));
	}

	@Test
	public void twoVillagersHoldADialog() throws Exception {
		spawn();
		Map<String, EntityVillager> speakers = new HashMap<>();
		assertTrue(tickUntil(2000, () -> {
			// Collects each smalltalk key with the villager showing it, until two distinct keys
			// have been seen.
			for (EntityVillager v : village.getVillagerList()) if (v.getText().startsWith("smalltalk.")) speakers.put(v.getText(), v);
			return speakers.size() == 2;
		}));
		// The two lines of the weather dialog must come from different villagers.
		assertNotEquals(speakers.get("smalltalk.weather.0"), speakers.get("smalltalk.weather.1"));
	}

	@Test
	public void noChatWithoutAnAwakePartner() throws Exception {
		spawn();
		EntityVillager lonely = village.getVillagerList().get(0);
		for (EntityVillager v : village.getVillagerList()) v.setSleeping(v != lonely);
		// With every other villager asleep, the chat goal reports priority -1; waking one more
		// makes it positive.
		assertEquals(-1, new GoalChat(lonely).getPriority());
		village.getVillagerList().get(1).setSleeping(false);
		assertTrue(new GoalChat(lonely).getPriority() > 0);
	}
}
