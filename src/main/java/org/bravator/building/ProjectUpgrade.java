/*
 * Upgrades a village building to its next level. The target schematic uses the same build, variant
 * and facing, at the building's level plus one. The blocks to place and the resources needed are
 * both the difference between that schematic and the current one. When the project finishes, the
 * building's level is raised, and a follow-up path project is queued if the culture's path block
 * for the new level differs from the old one.
 */
package org.bravator.building;

import java.util.HashMap;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.bravator.reference.CultureReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class ProjectUpgrade extends Project {

	private Building building;
	/**
	 * Schematic at the building's current level plus one. It is rebuilt in readNBT, not read from
	 * NBT.
	 */
	private BuildSchematic upgradeSchematic;

	public ProjectUpgrade(Building build) {
		super(build.getVillage().getWorldAccesser(), build.getPosition(), build.getVillage());
		this.building = build;
		upgradeSchematic = BuildSchematic.getBuildingSchematic(building.build, building.getVariant(), building.facing,
				building.getLevel() + 1);
	}

	public ProjectUpgrade(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@Override
	public BuildingLayer[] initLayers() {
		// Layers hold only what changes between the current schematic and the upgrade schematic.
		List<BuildingLayer> layers = building.build.buildLayer.getLayersFromSchematic(upgradeSchematic,
				building.getSchematic());

		return layers.toArray(new BuildingLayer[0]);
	}

	@Override
	public boolean[][][] initPlacedBlocks() {
		// Padded by 60 plus one cell on every axis. For example, a building 5 x 10 x 8 gives a
		// grid of 66 x 71 x 69.
		return new boolean[building.getHeight() + 60 + 1][building.getLength() + 60 + 1][building.getWidth()
				+ 60 + 1];
	}

	@Override
	public int[] initSize() {
		return new int[] { building.getHeight(), building.getLength(), building.getWidth() };
	}

	@Override
	public ProjectType getProjectType() {
		return ProjectType.BUILDING_UPGRADE;
	}

	@Override
	public void finish() {
		super.finish();
		CultureReference culture = this.village.getCulture().cultureReference;
		WorldAccesser.BlockData pathBlock = culture.getPathBlock(this.upgradeSchematic.getPathLevel());
		// Both path blocks are looked up before upgradeLevel is called.
		WorldAccesser.BlockData previousPathBlock = culture.getPathBlock(building.getSchematic().getPathLevel());
		this.building.upgradeLevel();
		
		// The path project is queued only when the building has a path and its block actually
		// changes between levels.
		if(building.getPath() != null && !pathBlock.equals(previousPathBlock)) {
			ProjectPathUpgrade projectPath = new ProjectPathUpgrade(world,this.building, pathBlock);
			this.village.setProject(projectPath);
		}
	}

	@Override
	protected HashMap<WorldAccesser.ItemData, Integer> initProjectResources() {
		World world = this.world.getWorld();
		BlockPos pos = this.getPosition();

		// Items for the new schematic minus items for the current one, so only blocks that are
		// added need to be gathered.
		return simplifyProjectResources(GeneralUtils.substractItemList(
				GeneralUtils.getItemListFromBlocks(upgradeSchematic.getSchematicBlocks(), world, pos),
				GeneralUtils.getItemListFromBlocks(building.getSchematic().getSchematicBlocks(), world, pos)));
	}

	@Override
	public void readNBT(NBTTagCompound nbt, Village village) {
		this.building = village.getBuilding(nbt.func_186857_a("BuildingID"));
		// The upgrade schematic is recomputed from the restored building before super.readNBT
		// runs.
		this.upgradeSchematic = BuildSchematic.getBuildingSchematic(building.build, building.getVariant(),
				building.facing, building.getLevel() + 1);
		super.readNBT(nbt, village);
	}

	@Override
	public NBTTagCompound writeNBT(NBTTagCompound nbt) {
		nbt.func_186854_a("BuildingID", building.getBuildingID());
		return super.writeNBT(nbt);
	}

	public Building getBuilding() {
		return building;
	}
}
