/*
 * A village description read from JSON by Gson. getReference needs registry_name and at least one
 * name, and returns null otherwise. The starting, core and secondary building lists are empty by
 * default and are turned into BuildingReferences through the culture.
 */
package org.bravator.reference.info;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.BuildingReference;
import org.bravator.reference.IReference;
import org.bravator.reference.VillageReference;

public class VillageReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("names")
	private List<String> names;
	@SerializedName("starting_buildings")
	private List<String> startingBuildings = new ArrayList<>();
	@SerializedName("core_buildings")
	private List<String> coreBuildings = new ArrayList<>();
	@SerializedName("secondary_buildings")
	private List<String> secondaryBuildings = new ArrayList<>();

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null || this.names == null || this.names.isEmpty()) return null;
		return (I)new VillageReference(this.registryName, this.names, getBuildings(this.startingBuildings, culture), getBuildings(this.coreBuildings, culture), getBuildings(this.secondaryBuildings, culture));
	}

	/**
	 * Order is kept, and names the culture doesn't resolve are dropped: [house, unknown] gives one
	 * building.
	 */
	private static List<BuildingReference> getBuildings(List<String> names, Culture culture)
	{
		List<BuildingReference> buildings = new ArrayList<>();
		for(String name : names)
		{
			BuildingReference building = culture.getBuilding(name);
			if(building != null) buildings.add(building);
		}
		return buildings;
	}
}
