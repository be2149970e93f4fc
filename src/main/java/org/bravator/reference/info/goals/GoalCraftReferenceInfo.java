/*
 * Converts a Gson-read crafting goal into a GoalCraftReference. getReference requires the three
 * location entries and resolves each against the culture through GoalLocationReferenceInfo. It
 * turns every CraftRecipeReferenceInfo into a CraftRecipeReference and silently drops recipes that
 * lack an output or a name. The goal is still built when no recipe survives, so an empty recipe
 * list is a valid result.
 */
package org.bravator.reference.info.goals;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.goals.GoalCraftReference;
import org.bravator.reference.goals.GoalCraftReference.CraftRecipeReference;
import org.bravator.reference.info.IReferenceInfo;
import org.bravator.world.WorldAccesser.ItemDataCount;

public class GoalCraftReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	public String registryName;
	@SerializedName("location")
	public GoalLocationReferenceInfo location;
	@SerializedName("items_location")
	public GoalLocationReferenceInfo itemsLocation;
	@SerializedName("inventory_location")
	public GoalLocationReferenceInfo inventoryLocation;
	@SerializedName("project_resources")
	public boolean projectResources;
	@SerializedName("priority")
	public int priority;
	/**
	 * The initializer gives an empty list when "recipes" is absent; an explicit JSON null would
	 * replace it with null.
	 */
	@SerializedName("recipes")
	public List<CraftRecipeReferenceInfo> recipes = new ArrayList<>();

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.location == null || this.itemsLocation == null || this.inventoryLocation == null) return null;
		List<CraftRecipeReference> recipesReferences = new ArrayList<>();
		for(CraftRecipeReferenceInfo info : this.recipes)
		{
			CraftRecipeReference ref = info.getCraftRecipeReference();
			if(ref != null) recipesReferences.add(ref);
		}
		return (I)new GoalCraftReference(this.registryName, this.location.getGoalLocationReference(culture), this.itemsLocation.getGoalLocationReference(culture), this.inventoryLocation.getGoalLocationReference(culture), this.projectResources, recipesReferences, this.priority);
	}


	public static class CraftRecipeReferenceInfo
	{

		@SerializedName("inputs")
		public List<String> inputs = new ArrayList<>();
		@SerializedName("output")
		public String output;
		/**
		 * The JSON key "time" fills duration.
		 */
		@SerializedName("time")
		public int duration;
		@SerializedName("amount")
		public int amount;
		@SerializedName("name")
		public String name;

		public CraftRecipeReference getCraftRecipeReference()
		{
			if(this.output == null || this.name == null) return null;
			// The output string and each input string are parsed by ItemDataCount's String
			// constructor, so their accepted format is whatever that parser reads.
			ItemDataCount item = new ItemDataCount(this.output);
			if(item == null) return null;
			List<ItemDataCount> inputs = new ArrayList<>();
			// Inputs keep their JSON order and none is filtered out.
			for(String in : this.inputs)
			{
				inputs.add(new ItemDataCount(in));
			}
			return new CraftRecipeReference(inputs, item, this.duration, this.amount, this.name);
		}
	}
}
