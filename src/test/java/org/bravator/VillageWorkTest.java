package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.function.BooleanSupplier;

import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockSapling;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.entity.EntityFishHookVillager;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.global.GoalChat;
import org.bravator.inventory.ItemToolCategory;
import org.bravator.village.Village;
import org.bravator.world.WorldSaveHandlerManager;
import org.junit.After;
import org.junit.Test;

/** The farming, chopping, fishing and chat goals as the spawned village runs them. */
public class VillageWorkTest {
	private Main game;
	private Village village;

	private void spawn(Item... tools) throws Exception {
		game = TestGame.start();
		game.run("/spawnvillage japanese japanese_village");
		village = WorldSaveHandlerManager.getWorldSaveHandler(game.getServerWorld()).getVillages().iterator().next();
		for (int i = 0; i < tools.length; i++) village.getTownHall().getInventory().getChest(0).func_70299_a(i, new ItemStack(tools[i]));
	}

	@After
	public void stop() {
		game.stop();
	}

	private Building building(String name) {
		for (Building b : village.getBuildingList()) if (b.build.getRegistryName().equals(name)) return b;
		return null;
	}

	private int count(Building building, Item item) {
		int n = 0;
		for (TileEntityChest chest : building.getInventory().getInventoryChestList())
			for (int i = 0; i < chest.func_70302_i_(); i++) if (chest.func_70301_a(i).func_77973_b() == item) n += chest.func_70301_a(i).func_190916_E();
		return n;
	}

	private EntityVillager villager(String type) {
		for (EntityVillager v : village.getVillagerList()) if (v.villagerType.getRegistryName().equals(type)) return v;
		return null;
	}

	private boolean tickUntil(int max, BooleanSupplier done) {
		for (int t = 0; t < max; t += 20) {
			game.tick(20);
			if (done.getAsBoolean()) return true;
		}
		return false;
	}

	@Test
	public void theFarmerFetchesAHoeHarvestsAndReplants() throws Exception {
		spawn(Items.field_151017_I);
		Building farm = building("crop_farm");
		assertTrue(tickUntil(4000, () -> count(farm, Items.field_151015_O) > 0));
		assertEquals(0, count(village.getTownHall(), Items.field_151017_I));
		assertNotNull(villager("farmer").getInventory().hasItemTool(ItemToolCategory.TOOLS.get("hoe")));
		for (BuildingPoint p : farm.positions.getPointList(PointType.CROP_PLANT)) assertEquals(Blocks.field_150464_aj, game.getServerWorld().func_180495_p(p.getWorldPosition(farm)).func_177230_c());
	}

	@Test
	public void unripeCropsAreLeftStanding() throws Exception {
		spawn(Items.field_151017_I);
		Building farm = building("crop_farm");
		World world = game.getServerWorld();
		for (BuildingPoint p : farm.positions.getPointList(PointType.CROP_PLANT)) world.func_175656_a(p.getWorldPosition(farm), ((BlockCrops) Blocks.field_150464_aj).func_185528_e(3));
		game.tick(1000);
		for (BuildingPoint p : farm.positions.getPointList(PointType.CROP_PLANT)) assertTrue(((BlockCrops) Blocks.field_150464_aj).func_185527_x(world.func_180495_p(p.getWorldPosition(farm))) >= 3);
		assertEquals(0, count(farm, Items.field_151015_O));
	}

	@Test
	public void theWoodcutterCutsGrownTreesReplantsAndStoresTheLogs() throws Exception {
		spawn(Items.field_151053_p, Items.field_151053_p);
		Building farm = building("tree_farm");
		World world = game.getServerWorld();
		BlockPos pos = farm.positions.getPointList(PointType.TREE_PLANT).get(0).getWorldPosition(farm);
		((BlockSapling) Blocks.field_150345_g).func_176476_e(world, pos, world.func_180495_p(pos), new Random());
		assertEquals(Blocks.field_150364_r, world.func_180495_p(pos).func_177230_c());
		assertTrue(tickUntil(4000, () -> count(farm, Item.func_150898_a(Blocks.field_150364_r)) > 0));
		assertEquals(Blocks.field_150345_g, world.func_180495_p(pos).func_177230_c());
	}

	@Test
	public void theFishermanCastsAHookAndStoresTheCatch() throws Exception {
		spawn(Items.field_151112_aM);
		Building pond = building("fish_pond");
		boolean[] hooked = { false };
		assertTrue(tickUntil(5000, () -> {
			for (Entity e : game.getClientWorld().field_72996_f) hooked[0] |= e instanceof EntityFishHookVillager && ((EntityFishHookVillager) e).getAngler() != null;
			return count(pond, Items.field_151115_aP) > 0;
		}));
		assertTrue(hooked[0]);
		villager("fisherman").goalManager.stopAllGoals();
		for (Entity e : game.getServerWorld().field_72996_f) assertTrue(!(e instanceof EntityFishHookVillager) || e.field_70128_L);
	}

	@Test
	public void twoVillagersHoldADialog() throws Exception {
		spawn();
		Map<String, EntityVillager> speakers = new HashMap<>();
		assertTrue(tickUntil(2000, () -> {
			for (EntityVillager v : village.getVillagerList()) if (v.getText().startsWith("smalltalk.")) speakers.put(v.getText(), v);
			return speakers.size() == 2;
		}));
		assertNotEquals(speakers.get("smalltalk.weather.0"), speakers.get("smalltalk.weather.1"));
	}

	@Test
	public void noChatWithoutAnAwakePartner() throws Exception {
		spawn();
		EntityVillager lonely = village.getVillagerList().get(0);
		for (EntityVillager v : village.getVillagerList()) v.setSleeping(v != lonely);
		assertEquals(-1, new GoalChat(lonely).getPriority());
		village.getVillagerList().get(1).setSleeping(false);
		assertTrue(new GoalChat(lonely).getPriority() > 0);
	}
}
