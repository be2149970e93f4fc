/*
 * Gathers the mod's fixed values: shared air block and item data, the export folder, the fragile
 * blocks and fuel items, and enums that give each goal, building type and tile entity the
 * lowercase name it is known by. BuildingConstants also pairs each building name with the Building
 * subclass that implements it.
 */
package org.bravator;

import java.io.File;
import java.util.Arrays;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;

import org.bravator.building.Building;
import org.bravator.building.builds.BuildingAnimalFarm;
import org.bravator.building.builds.BuildingCropFarm;
import org.bravator.building.builds.BuildingFishPond;
import org.bravator.building.builds.BuildingMine;
import org.bravator.building.builds.BuildingNormal;
import org.bravator.building.builds.BuildingSheepFarm;
import org.bravator.building.builds.BuildingSquidFarm;
import org.bravator.building.builds.BuildingTownHall;
import org.bravator.building.builds.BuildingTreeFarm;
import org.bravator.world.WorldAccesser;

public class BravaTorConstants {

	public static class GeneralConstants {
		/**
		 * Air is wrapped once and reused; BuildSchematic.spawnBuild places this value wherever a
		 * schematic holds fake air.
		 */
		public static final WorldAccesser.BlockData AIR_BLOCK = new WorldAccesser.BlockData(Blocks.field_150350_a);
		public static final WorldAccesser.ItemData AIR_ITEM = new WorldAccesser.ItemData(Blocks.field_150350_a);
		/**
		 * A relative path, resolved against the working directory of the running process.
		 */
		public static final File EXPORTS_DIRECTORY = new File("bravator/exports");
		/**
		 * Built with Arrays.asList, so the list has a fixed size and add or remove throw. The name
		 * lookups run once, when this class is first loaded.
		 */
		public static final List<Block> FRAGILE_BLOCKS = Arrays.asList(Blocks.field_150478_aa, Block.func_149684_b("minecraft:ladder"), Block.func_149684_b("minecraft:wooden_door"), Block.func_149684_b("minecraft:bed"));
		/**
		 * Each entry is parsed from a single string by the ItemDataCount constructor, and all
		 * three strings use the same format.
		 */
		public static final List<WorldAccesser.ItemDataCount> FUEL_ITEMS = Arrays.asList(new WorldAccesser.ItemDataCount("{1}minecraft:coal!false"), new WorldAccesser.ItemDataCount("{2}minecraft:log!false"), new WorldAccesser.ItemDataCount("{4}minecraft:planks!false"));
	}

	public enum GoalsConstants {
		/**
		 * Each registry name is the constant's name in lower case.
		 */
		SLEEP("sleep"), BUILD("build"), CHAT("chat"), FISHING("fishing"), FARMING("farming"), MINING("mining"), CHOP_TREE("chop_tree"),
		BREED_ANIMALS("breed_animals"), KILL_ANIMALS("kill_animals"), SHEAR_SHEEP("shear_sheep"), FISH_SQUID("fish_squid"),
		CRAFT("craft"), FURNACE("furnace"), MAKE_TOOLS("make_tools"), MOVE_ITEMS("move_items"), SELL("sell");

		private final String registryName;

		GoalsConstants(String registryName) {
			this.registryName = registryName;
		}

		public String getRegistryName() {
			return this.registryName;
		}
	}

	public enum BuildingConstants {
		NORMAL("normal", BuildingNormal.class), TOWNHALL("townhall", BuildingTownHall.class), TREE_FARM("tree_farm", BuildingTreeFarm.class),
		ANIMAL_FARM("animal_farm", BuildingAnimalFarm.class), SHEEP_FARM("sheep_farm", BuildingSheepFarm.class), FISH_POND("fish_pond", BuildingFishPond.class),
		/**
		 * FARM is backed by BuildingCropFarm, the only entry whose class name does not match its
		 * constant.
		 */
		FARM("farm", BuildingCropFarm.class), MINE("mine", BuildingMine.class), SQUID_FARM("squid_farm", BuildingSquidFarm.class);

		private final String buildingName;
		/**
		 * Bounded to Building subclasses, so only those can be paired with a name.
		 */
		private final Class<? extends Building> buildingClass;

		BuildingConstants(String buildingName, Class<? extends Building> buildingClass) {
			this.buildingName = buildingName;
			this.buildingClass = buildingClass;
		}

		public String getBuildingName() {
			return this.buildingName;
		}

		public Class<? extends Building> getBuildingClass() {
			return this.buildingClass;
		}
	}

	public enum TileEntitiesConstants {
		VILLAGE_SIGN("village_sign"), WORKBENCH("workbench"), LITTLE_FLAG("little_flag");

		private final String name;

		TileEntitiesConstants(String name) {
			this.name = name;
		}

		public String getName() {
			return this.name;
		}
	}
}
