/*
 * Holds one village's state: its centre, name, culture and variant, the UUIDs of its villagers,
 * its buildings keyed by building ID, per-villager tool requests and a single current project. A
 * VillageMap built from the centre tracks occupied ground, and spawning asks it for a spot before
 * creating a building through BuildingRegistry. updateTick drives time: it counts ticks to try
 * starting the pending project and to retry project selection, then ticks every building.
 * setNextProject scores upgrades of existing buildings against missing core and secondary
 * buildings and keeps the highest score. The village sign found inside the map area is refreshed
 * from this state.
 */
package org.bravator.village;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.function.Predicate;

import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants;
import org.bravator.building.Building;
import org.bravator.building.BuildingRegistry;
import org.bravator.building.Project;
import org.bravator.building.ProjectBuilding;
import org.bravator.building.ProjectUpgrade;
import org.bravator.building.builds.BuildingTownHall;
import org.bravator.cultures.Culture;
import org.bravator.entity.EntityVillager;
import org.bravator.inventory.ItemToolCategory;
import org.bravator.reference.BuildingReference;
import org.bravator.reference.VillageReference;
import org.bravator.tileentity.TileEntityVillageSign;
import org.bravator.utils.MathUtils;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldSaveHandlerManager;

public class Village {

	private WorldAccesser world;
	private VillageMap villageMap;

	private BlockPos villageCenter;

	private String villageName;
	private VillageReference villageVariant;
	private Culture culture;

	private UUID villageID;

	/**
	 * UUIDs only; getVillagerList resolves them to live entities.
	 */
	public List<UUID> villagerList = new ArrayList<UUID>();
	/**
	 * Keyed by each building's buildingID, so adding a building with an existing ID replaces the
	 * earlier one.
	 */
	public HashMap<UUID, Building> villageBuildsList = new HashMap<UUID, Building>();

	/**
	 * At most one open request per villager UUID.
	 */
	private HashMap<UUID, ItemToolCategory.ItemToolCategoryRequest> toolsNeeded = new HashMap<UUID, ItemToolCategory.ItemToolCategoryRequest>();

	private Project project;
	/**
	 * Set when setNextProject finds nothing; while true, hasProject returns false without
	 * searching again.
	 */
	private boolean hasNoProjects;
	/**
	 * Set together with hasNoProjects; checkProjectPosition uses it to retry the project search
	 * periodically.
	 */
	private boolean hasNoProjectPosition;
	private int projectPositionCheckTicks;
	private int projectCheckTicks;

	private boolean isLoaded = false;

	/**
	 * Creates a new village and scans the terrain right away. villageCenter must be assigned
	 * before the VillageMap is built, because the map reads it for its bounds. The ID and name
	 * stay null until trySpawnVillage.
	 */
	public Village(WorldAccesser world, BlockPos creatingPosition, Culture culture, VillageReference variant) {
		this.world = world;
		this.villageCenter = creatingPosition;
		villageMap = new VillageMap(world, this);
		this.culture = culture;
		this.villageVariant = variant;
		this.villageMap.updateMap();
	}

	/**
	 * Takes an existing name and ID and builds the map without scanning, so the map arrays start
	 * as all zeros until updateMap or another update call runs.
	 */
	public Village(WorldAccesser world, BlockPos creatingPosition, Culture culture, VillageReference variant, String villageName, UUID villageID) {
		this.world = world;
		this.villageCenter = creatingPosition;
		this.culture = culture;
		this.villageVariant = variant;
		this.villageID = villageID;
		this.villageName = villageName;

		villageMap = new VillageMap(world, this);
	}

	public void saveVillage(boolean writeNbt) {
		WorldSaveHandlerManager.saveVillage(this, writeNbt);
	}

	public void saveVillage() {
		saveVillage(true);
	}

	public void destroyVillage() {
		WorldSaveHandlerManager.destroyVillage(this);
	}

	public BlockPos getVillageCenter() {
		return villageCenter;
	}

	/**
	 * Project checks run before the buildings tick, so a project started here is already started
	 * when the buildings tick in this same call.
	 */
	public void updateTick() {

		checkProjectStart();
		checkProjectPosition();

		for(Building building : villageBuildsList.values()) {
			building.updateTick();
		}
	}

	/**
	 * The counter must exceed 100, so the check runs on every 102nd call: calls 1 to 101 raise it
	 * from 0 to 101, and call 102 resets it. The sign is refreshed whenever an unstarted project
	 * exists, even if it could not start yet.
	 */
	private void checkProjectStart() {

		if(projectCheckTicks > 100) {
			projectCheckTicks = 0;

			if(project != null && !project.isStarted()) {
				if(project.canStart()) {
					project.start();
				}

				updateMainSign();
			}
		}else{
			projectCheckTicks++;
		}
	}

	/**
	 * Same counter scheme with a limit of 6000, so a failed project search is retried every 6002
	 * calls.
	 */
	private void checkProjectPosition() {

		if(projectPositionCheckTicks > 6000) {
			projectPositionCheckTicks = 0;

			if(hasNoProjectPosition) {
				setNextProject();
			}
		}else{
			projectPositionCheckTicks++;
		}

	}

	/**
	 * Returns the first town hall in HashMap iteration order, or null when the village has none.
	 */
	public BuildingTownHall getTownHall() {
		List<BuildingTownHall> builds = getBuildingsOfType(BuildingTownHall.class);
		return builds.size() > 0 ? builds.get(0) : null;
	}

	/**
	 * The isInstance test keeps the unchecked cast matched to the requested type.
	 */
	public <T extends Building> List<T> getBuildingsOfType(Class<T> type) {

		List<T> builds = new ArrayList<T>();

		for(Building build : villageBuildsList.values()) {
			if(type.isInstance(build)) {
				builds.add((T) build);
			}
		}

		return builds;
	}

	public List<Building> getBuildingsOfReference(BuildingReference reference) {
		List<Building> builds = new ArrayList<>();
		for (Building building : villageBuildsList.values()) {
			// Compares references by identity, not equals.
			if (building.build == reference) builds.add(building);
		}
		return builds;
	}

	public boolean canSpawnVillage(WorldAccesser world, BlockPos position) {
		return true;
	}

	/**
	 * The ID and name are assigned before the checks, so they stay set even when spawning is
	 * refused. The result is true only if the spawn added at least one building.
	 */
	public boolean trySpawnVillage() {
		villageID = UUID.randomUUID();
		this.villageName = villageVariant.getRandomVillageName();
		if(world.getWorld().field_73011_w.getDimension() == 0 && !world.getWorld().field_72995_K && canSpawnVillage(world, villageCenter)) {
			spawnVillage();
			return !villageBuildsList.isEmpty();
		}
		return false;
	}

	public String getVillageName() {
		return villageName;
	}

	public WorldAccesser getWorldAccesser() {
		return world;
	}

	public VillageMap getVillageMap() {
		return villageMap;
	}

	public VillageReference getVillageVariant() {
		return villageVariant;
	}

	public Culture getCulture() {
		return culture;
	}

	public UUID getVillageID() {
		return villageID;
	}

	public void addBuilding(Building build) {
		villageBuildsList.put(build.buildingID, build);
	}

	public Building getBuilding(UUID buildingID) {
		return villageBuildsList.get(buildingID);
	}

	/**
	 * A new list each call; the Building objects in it are the ones the village holds.
	 */
	public List<Building> getBuildingList() {
		return new ArrayList<>(villageBuildsList.values());
	}

	/**
	 * Scans every entity in the world's list and keeps those whose ID is in villagerList. Each
	 * match is cast to EntityVillager, so any other entity with a listed ID would throw
	 * ClassCastException.
	 */
	public List<EntityVillager> getVillagerList() {
		List<EntityVillager> villagerList = new ArrayList<EntityVillager>();
		for(Entity entity : world.getWorld().func_72910_y()) {
			if(this.villagerList.contains(entity.func_110124_au())) {
				villagerList.add((EntityVillager) entity);
			}
		}
		return villagerList;
	}

	/**
	 * Returns the live list, so callers' edits change the village directly.
	 */
	public List<UUID> getVillagersUUID() {
		return villagerList;
	}

	public void setVillagersUUID(List<UUID> villagerList) {
		this.villagerList = villagerList;
	}

	public void addVillager(UUID villager) {
		villagerList.add(villager);
	}

	public void removeVillager(UUID villager) {
		villagerList.remove(villager);
	}

	public HashMap<UUID, ItemToolCategory.ItemToolCategoryRequest> getToolsNeeded() {
		return toolsNeeded;
	}

	/**
	 * Null arguments return null and leave the map unchanged. An existing request is returned as
	 * is, even if it was made for a different tool category.
	 */
	public ItemToolCategory.ItemToolCategoryRequest toolRequest(UUID villager, ItemToolCategory item) {
		if(villager == null || item == null)  return null;

		if(!toolsNeeded.containsKey(villager)) toolsNeeded.put(villager, new ItemToolCategory.ItemToolCategoryRequest(item));
		return toolsNeeded.get(villager);
	}

	/**
	 * Does nothing when the villager has no open request.
	 */
	public void setToolItem(UUID uuid, WorldAccesser.ItemData item) {
		if(toolsNeeded.containsKey(uuid)) toolsNeeded.get(uuid).setItem(item);
	}

	public void removeToolRequest(UUID villager) {
		if(villager != null) toolsNeeded.remove(villager);
	}

	/**
	 * Always returns true. The building map is refreshed after the building is registered, so
	 * later placement searches see its footprint.
	 */
	public boolean spawnBuilding(BuildingReference build, String variant, BlockPos position, EnumFacing facing) {
		Building building = BuildingRegistry.createBuilding(build, variant, world, position, facing, this);
		building.spawnBuild();
		addBuilding(building);
		villageMap.updateBuildingsMap();
		return true;
	}

	/**
	 * A null position from the map search means no free spot, and the method returns false.
	 * Otherwise the facing is taken from the spot's position relative to the centre, and that
	 * facing's width and length are used to get the foundation position.
	 */
	public boolean spawnBuilding(BuildingReference build) {
		String variant = build.getBuildVariant();
		BravaTor.debugConsole(variant);

		long t = System.currentTimeMillis();
		BlockPos pos = villageMap.getNewLocationPos(build, variant);
		BravaTor.debugConsole(System.currentTimeMillis() - t);

		if(pos == null) {
			BravaTor.errorConsole("Could not find a place to spawn building");
			return false;
		}

		EnumFacing side = MathUtils.getSideFromPosition(build, villageCenter, pos);
		return spawnBuilding(build, variant, MathUtils.getFoundationPos(pos, getWorldAccesser(), build.getWidth(variant, side), build.getLength(variant, side)), side);
	}

	private void setNextProject() {
		setNextProject(new ArrayList<>());
	}

	/**
	 * checked collects references whose variants all failed to find a spot, so each recursive call
	 * skips them and picks the next best candidate.
	 */
	private void setNextProject(List<BuildingReference> checked) {
		BuildingReference buildProject = null;
		Building upgradeProject = null;
		Project.ProjectType type = null;
		double priority = 0;

		// Each copy loses one entry per built building of that reference, because remove drops
		// only the first match; a reference listed twice needs two buildings before it stops being
		// a candidate.
		ArrayList<BuildingReference> startingBuildingsLeft = new ArrayList<BuildingReference>(villageVariant.startingBuildings);
		ArrayList<BuildingReference> coreBuildingsLeft = new ArrayList<BuildingReference>(villageVariant.coreBuildings);
		ArrayList<BuildingReference> secondaryBuildingsLeft = new ArrayList<BuildingReference>(villageVariant.secondaryBuildings);

		for(Building building : villageBuildsList.values()) {

			if(startingBuildingsLeft.contains(building.build)) {
				startingBuildingsLeft.remove(building.build);
			}else if(coreBuildingsLeft.contains(building.build)) {
				coreBuildingsLeft.remove(building.build);
			}else if(secondaryBuildingsLeft.contains(building.build)) {
				secondaryBuildingsLeft.remove(building.build);
			}

			// Only buildings below their maxLevel can be upgraded. The comparison is strict, so on
			// equal scores the building met first in HashMap iteration order wins.
			if(building.getLevel() < building.build.maxLevel && (priority < (1 - (building.getLevel()/building.build.maxLevel)) + building.build.priority)) {
				priority = (1 - (building.getLevel()/building.build.maxLevel)) + building.build.priority;
				type = Project.ProjectType.BUILDING_UPGRADE;
				upgradeProject = building;
			}

		}

		// New core buildings score 0.6 plus their priority and secondary ones 0.2 plus theirs,
		// against the same running maximum as upgrades. A core building with priority 0.3 scores
		// 0.9 and beats a secondary one with priority 0.5, which scores 0.7.
		for(BuildingReference building : coreBuildingsLeft) {
			if(priority < 0.6 + building.priority && !checked.contains(building)) {
				priority = 0.6 + building.priority;
				buildProject = building;
				type = Project.ProjectType.BUILDING;
			}
		}

		for(BuildingReference building : secondaryBuildingsLeft) {
			if(priority < 0.2 + building.priority && !checked.contains(building)) {
				priority = 0.2 + building.priority;
				buildProject = building;
				type = Project.ProjectType.BUILDING;
			}
		}


		if(type == Project.ProjectType.BUILDING) {
			
			if(buildProject != null) {
				BravaTor.debugConsole(buildProject.getRegistryName());
				BravaTor.debugConsole(buildProject.getBuildVariantsList());
				ArrayList<String> variants = new ArrayList<String>(buildProject.getBuildVariantsList());
				// Shuffling puts the variants in random order, and the first variant with a free
				// spot becomes the project.
				Collections.shuffle(variants);
				for(String variant : variants) {

					BlockPos pos = villageMap.getNewLocationPos(buildProject, variant);

					if(pos != null) {
						project = new ProjectBuilding(this, buildProject, variant, pos);
						hasNoProjects = false;
						hasNoProjectPosition = false;
						// This only advances the start counter unless it has already passed 100.
						checkProjectStart();
						return;
					}
				}
				checked.add(buildProject);
				setNextProject(checked);
				return;
			}
			
		}else if(type == Project.ProjectType.BUILDING_UPGRADE) {
			if(upgradeProject != null) {
				project = new ProjectUpgrade(upgradeProject);
				hasNoProjects = false;
				hasNoProjectPosition = false;
				checkProjectStart();
				return;
			}
			
		}

		// Reached when no candidate scored above 0, or when an upgrade was chosen but its building
		// was null. The recursion also ends here once every unchecked new-building candidate has
		// run out.
		BravaTor.debugConsole("Could not find a place for the next project");
		hasNoProjects = true;
		hasNoProjectPosition = true;
	}

	/**
	 * Returns true only for an unfinished project. A missing or finished project triggers a new
	 * search, but the call still returns false, so the new project is seen on the next call.
	 */
	public boolean hasProject() {
		if(!hasNoProjects) {
			if(project == null) {
				setNextProject();
				return false;
			}else if(!project.isFinished()) {
				return true;
			}else{
				setNextProject();
			}
		}
		return false;
	}

	/**
	 * Throws NullPointerException when no project is set.
	 */
	public boolean isProjectStarted() {
		return project.isStarted();
	}

	public void setProject(Project project) {
		this.project = project;
	}

	public Project getProject() {
		return this.project;
	}

	public void spawnVillage() {

		// Keeps only the starting buildings whose buildingType equals the town hall name. get(0)
		// then throws if there is none, so the variant's starting buildings must include a town
		// hall.
		List<BuildingReference> townHallList = new ArrayList<BuildingReference>(villageVariant.startingBuildings);

		townHallList.removeIf(new Predicate<BuildingReference>() {
			public boolean test(BuildingReference t) {
				return !t.buildingType.equals(BravaTorConstants.BuildingConstants.TOWNHALL.getBuildingName());
			}
		});

		// If the town hall can't be placed, nothing else is spawned and nothing is saved.
		if(!spawnBuilding(townHallList.get(0))) return;
		List<BuildingReference> otherBuildingsList = new ArrayList<BuildingReference>(villageVariant.startingBuildings);
		if(!townHallList.isEmpty()) otherBuildingsList.remove(townHallList.get(0));
		// Failures for these buildings are ignored, so the village may be saved with only some of
		// them.
		for(BuildingReference build : otherBuildingsList) {
			spawnBuilding(build);
		}

		// Town hall paths are laid and recorded in the path map before any other building's path.
		for(Building build : villageBuildsList.values()) {
			if(build instanceof BuildingTownHall) {
				build.initPath();
				build.spawnPath();
				villageMap.updatePath(build);
			}
		}

		for(Building build : villageBuildsList.values()) {
			if(!(build instanceof BuildingTownHall)) {
				build.initPath();
				build.spawnPath();
				villageMap.updatePath(build);
			}
		}
		saveVillage();
	}

	public boolean isLoaded() {
		return isLoaded;
	}

	/**
	 * onLoaded runs only on the first call; the flag is set after it returns.
	 */
	public void setLoaded() {
		if(!isLoaded) {
			onLoaded();
			isLoaded = true;
		}
	}

	public void onLoaded() {
		updateMainSign();
	}

	public void unload() {
		BravaTor.debugConsole("UNDLAOD");
		for(EntityVillager villager : getVillagerList()) {
			BravaTor.debugConsole(villager.func_70005_c_());
			villager.unloadVillager();
		}
	}

	/**
	 * Returns the first village sign among the world's tile entities whose position MathUtils
	 * places in the village area anchored at the map's firstPos, or null when there is none.
	 */
	public TileEntityVillageSign getVillageSign() {
		for (TileEntity te : getWorldAccesser().getWorld().field_147482_g) {
			if (te instanceof TileEntityVillageSign) {
				TileEntityVillageSign sign = (TileEntityVillageSign) te;
				if (MathUtils.isPositionInVillage(sign.func_174877_v(), getVillageMap().firstPos)) {
						return sign;
				}
			}
		}
		return null;
	}

	/**
	 * Rebuilds the sign's data from this village's current state and then tells the sign to
	 * update.
	 */
	public void updateMainSign() {
		TileEntityVillageSign sign = getVillageSign();
		if (sign != null) {
			sign.villageData.initData(TileEntityVillageSign.VillageData.getDataFromVillage(this));
			sign.notifyUpdate();
		}
	}

	public void updateOtherSigns() {

	}

}
