package org.bravator.building.builds;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.Building;
import org.bravator.entity.EntityVillager;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

/** General building for any farm building */
public abstract class BuildingFarm extends Building {
	/*
	 * TAGS
	 */

	/** Specifies if it's a public farm */
	private boolean publicFarm;

	/** Which kind of farm is it */
	private String farmType;

	/*
	 * VALUES
	 */

	/** A list containing all the villagers working in that farm */
	private List<UUID> workingVillagers = new ArrayList<>();

	public BuildingFarm(BuildingReference build, String variant, WorldAccesser world, BlockPos pos,
			EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingFarm(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		super.updateBuildingTags(reference, level, upgrade);

		String isPublic = reference.getTag("public_farm");
		this.publicFarm = isPublic.isEmpty() ? true : Boolean.valueOf(isPublic);
		this.farmType = reference.getTag("farm_type");
	}
	/**
	 * Marks a villager as working at the farm
	 */
	public void villagerWorking(EntityVillager villager) {
		workingVillagers.add(villager.func_110124_au());
	}

	/** Marks a villager as no longer working at the farm */
	public void villagerNotWorking(EntityVillager villager) {
		workingVillagers.remove(villager.func_110124_au());
	}

	/** Returns the amount of villagers currently working in that farm */
	public int workingVillagerCount() {
		return workingVillagers.size();
	}

	/** Returns true if its a public farm */
	public boolean isPublicFarm() {
		return this.publicFarm;
	}
	
	public String getFarmType() {
		return farmType;
	}
}
