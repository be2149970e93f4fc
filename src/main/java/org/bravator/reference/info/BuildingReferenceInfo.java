/*
 * A building description read from JSON by Gson and turned into a BuildingReference by
 * getReference, which needs registry_name and at least one entry in builds and returns null
 * otherwise. Missing keys keep the field defaults: the NORMAL building type, the general layer, 0
 * for max_level and priority, and empty villager lists and tag maps. The layer and the villagers
 * are resolved by name through the culture.
 */
package org.bravator.reference.info;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bravator.BravaTorConstants.BuildingConstants;
import org.bravator.cultures.Culture;
import org.bravator.reference.BuildingReference;
import org.bravator.reference.BuildingReference.BuildingVillagerReference;
import org.bravator.reference.IReference;
import org.bravator.reference.VillagerReference;

public class BuildingReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("building_type")
	private String buildingType = BuildingConstants.NORMAL.getBuildingName();
	@SerializedName("builds")
	private List<String> builds;
	@SerializedName("layer")
	private String layer = "general";
	@SerializedName("max_level")
	private int maxLevel;
	@SerializedName("priority")
	private double priority;
	@SerializedName("male")
	private BuildingVillagerReferenceInfo male;
	@SerializedName("female")
	private BuildingVillagerReferenceInfo female;
	@SerializedName("children")
	private List<BuildingVillagerReferenceInfo> children = new ArrayList<>();
	@SerializedName("others")
	private List<BuildingVillagerReferenceInfo> others = new ArrayList<>();
	@SerializedName("tags")
	private HashMap<String, String> tags = new HashMap<>();
	@SerializedName("level_tags")
	private HashMap<Integer, HashMap<String, String>> levelTags = new HashMap<>();

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null || this.builds == null || this.builds.isEmpty()) return null;
		// The layer name goes to culture.getBuildingLayer, and its result is passed on as it is.
		return (I)new BuildingReference(this.registryName, this.builds, culture.getBuildingLayer(this.layer), culture, this.maxLevel,
				getVillager(this.male, culture), getVillager(this.female, culture), getVillagers(this.children, culture), getVillagers(this.others, culture),
				this.tags, this.levelTags, this.buildingType, this.priority);
	}

	/**
	 * Entries the culture can't resolve are dropped, so three children with one unknown villager
	 * give a list of two.
	 */
	private static List<BuildingVillagerReference> getVillagers(List<BuildingVillagerReferenceInfo> infos, Culture culture)
	{
		List<BuildingVillagerReference> villagers = new ArrayList<>();
		for(BuildingVillagerReferenceInfo info : infos)
		{
			BuildingVillagerReference villager = getVillager(info, culture);
			if(villager != null) villagers.add(villager);
		}
		return villagers;
	}

	/**
	 * Returns null for an absent male or female entry, and for a villager the culture doesn't
	 * know.
	 */
	private static BuildingVillagerReference getVillager(BuildingVillagerReferenceInfo info, Culture culture)
	{
		VillagerReference villager = info == null ? null : culture.getVillager(info.villager);
		return villager == null ? null : new BuildingVillagerReference(villager, info.level);
	}


	/**
	 * One villager entry: the villager's name within the culture and its level, which is 0 when
	 * left out.
	 */
	public static class BuildingVillagerReferenceInfo
	{

		@SerializedName("villager")
		public String villager;
		@SerializedName("level")
		public int level;
	}
}
