package org.bravator;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.init.Blocks;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.bravator.building.BuildSchematic;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.entity.EntityVillager;
import org.bravator.init.BravaTorItems;
import org.bravator.village.Village;
import org.bravator.world.WorldSaveHandlerManager;
import org.junit.AfterClass;

/** Starts the packaged mod in the stand-in host, as the README's start command does (each start stops the game before it, the last stops after the class); the helpers the tests play it with. */
public class TestGame {
	static final String SPAWN = "/spawnvillage japanese japanese_village";
	static Main game;
	static Village village;

	static Main start() throws IOException {
		return start(Files.createTempDirectory("bravator").toFile());
	}

	static Main start(File runDir) {
		if (game != null) game.stop();
		return game = Main.start(new File(System.getProperty("bravator.jar")), runDir);
	}

	@AfterClass
	public static void stop() {
		game.stop();
	}

	static String run(String... lines) {
		StringBuilder out = new StringBuilder();
		for (String l : lines) out.append(game.run(l));
		return out.toString();
	}

	/** A new game with the japanese village spawned, its town hall stocked with each "item count"; returns the run folder. */
	static File spawn(String... stock) throws IOException {
		File dir = Files.createTempDirectory("bravator").toFile();
		start(dir);
		game.run(SPAWN);
		village();
		store("townhall", stock);
		return dir;
	}

	static void spawnAnimals(Building farm, int count, Class<? extends Entity> type) throws Exception {
		for (int i = 0; i < count; i++) {
			Entity e = type.getConstructor(World.class).newInstance(game.getServerWorld());
			BlockPos p = farm.positions.getPointRandom(PointType.ANIMAL).getWorldPosition(farm);
			e.func_70107_b(p.func_177958_n() + 0.5, p.func_177956_o(), p.func_177952_p() + 0.5);
			game.getServerWorld().func_72838_d(e);
		}
	}

	static Village village() {
		return village = WorldSaveHandlerManager.getWorldSaveHandler(game.getServerWorld()).getVillages().iterator().next();
	}

	static Building building(String name) {
		for (Building b : village.getBuildingList()) if (b.build.getRegistryName().equals(name)) return b;
		return null;
	}

	static List<EntityVillager> villagers(World world) {
		List<EntityVillager> list = new ArrayList<>();
		for (Entity e : world.field_72996_f) if (e instanceof EntityVillager) list.add((EntityVillager) e);
		return list;
	}

	/** The player gives himself each "item count" and shift-clicks it into the building's first chest. */
	static void store(String building, String... stacks) {
		BlockPos p = building(building).getInventory().getChest(0).func_174877_v();
		for (String s : stacks) run("give " + s, "store " + p.func_177958_n() + " " + p.func_177956_o() + " " + p.func_177952_p());
	}

	static List<ItemStack> stacks(IInventory inv) {
		List<ItemStack> list = new ArrayList<>();
		for (int i = 0; i < inv.func_70302_i_(); i++) list.add(inv.func_70301_a(i));
		return list;
	}

	/** meta -1: any. */
	static int count(List<ItemStack> stacks, Item item, int meta) {
		int n = 0;
		for (ItemStack s : stacks) if (s.func_77973_b() == item && (meta < 0 || s.func_77960_j() == meta)) n += s.func_190916_E();
		return n;
	}

	static int count(String building, String item) {
		int n = 0;
		for (TileEntityChest chest : building(building).getInventory().getInventoryChestList()) n += count(stacks(chest), Item.func_111206_d(item), -1);
		return n;
	}

	/** The player's coins of each meta, spaced. */
	static String coins(int... metas) {
		String s = "";
		for (int meta : metas) s += (s.isEmpty() ? "" : " ") + count(stacks(game.getServerPlayer().field_71071_by), BravaTorItems.coin, meta);
		return s;
	}

	static boolean tickUntil(int max, BooleanSupplier done) {
		for (int t = 0; t < max && !done.getAsBoolean(); t += 20) game.tick(20);
		return done.getAsBoolean();
	}

	/** Every block of the building's schematic but air stands in the world. */
	static void assertBuilt(Building b) {
		BuildSchematic s = b.getSchematic();
		for (int y = 0; y < s.height; y++) for (int z = 0; z < s.length; z++) for (int x = 0; x < s.width; x++)
			if (s.schematic[y][z][x].getBlock() != Blocks.field_150350_a) assertEquals(s.schematic[y][z][x], village.getWorldAccesser().getBlockData(b.getPosition().func_177982_a(x, y - s.surface, z)));
	}
}
