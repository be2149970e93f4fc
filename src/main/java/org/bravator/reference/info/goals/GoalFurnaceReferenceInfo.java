/*
 * Holds two Gson-read furnace definitions. GoalFurnaceRecipeReferenceInfo builds a
 * GoalFurnaceRecipeReference from four locations and a list of input/output recipes, each
 * converted by FurnaceRecipeReferenceInfo. GoalFurnaceReferenceInfo instead names a recipe set by
 * recipeName and looks it up in the static GoalFurnaceReference.recipes map. That entry must be
 * present in the map when getReference runs, or the goal is rejected with null.
 */
package org.bravator.reference.info.goals;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.goals.GoalFurnaceReference;
import org.bravator.reference.goals.GoalFurnaceReference.FurnaceRecipeReference;
import org.bravator.reference.goals.GoalFurnaceReference.GoalFurnaceRecipeReference;
import org.bravator.reference.info.IReferenceInfo;
import org.bravator.world.WorldAccesser.ItemData;

public class GoalFurnaceReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	public String registryName;
	@SerializedName("recipe_name")
	public String recipeName;
	/**
	 * The put, pick, fuel and projectResources flags default to true when the JSON omits them,
	 * while priority reads as 0.
	 */
	@SerializedName("put")
	public boolean put = true;
	@SerializedName("pick")
	public boolean pick = true;
	@SerializedName("fuel")
	public boolean fuel = true;
	@SerializedName("priority")
	public int priority;
	@SerializedName("project_resources")
	public boolean projectResources = true;

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null) return null;
		if(this.recipeName == null) return null;
		// For example, recipeName "x" with no "x" key in the map yields null rather than a goal
		// holding a null recipe.
		if(!GoalFurnaceReference.recipes.containsKey(this.recipeName)) return null;
		return (I)new GoalFurnaceReference(this.registryName, GoalFurnaceReference.recipes.get(this.recipeName), this.put, this.pick, this.fuel, this.priority, this.projectResources);
	}


	public static class GoalFurnaceRecipeReferenceInfo implements IReferenceInfo
	{

		@SerializedName("registry_name")
		public String registryName;
		@SerializedName("furnace_location")
		public GoalLocationReferenceInfo location;
		@SerializedName("items_location")
		public GoalLocationReferenceInfo itemsLocation;
		@SerializedName("inventory_location")
		public GoalLocationReferenceInfo inventoryLocation;
		@SerializedName("fuel_location")
		public GoalLocationReferenceInfo fuelLocation;
		@SerializedName("priority")
		public int priority;
		@SerializedName("recipes")
		public List<FurnaceRecipeReferenceInfo> recipes = new ArrayList<>();

		@Override
		public <I extends IReference> I getReference(Culture culture)
		{
			// All four locations are mandatory here, including the fuel location.
			if(this.registryName == null || this.location == null || this.itemsLocation == null || this.fuelLocation == null || this.inventoryLocation == null) return null;
			List<FurnaceRecipeReference> references = new ArrayList<>();
			// Recipes without an input or an output are skipped; an empty result list still
			// produces the reference.
			for(FurnaceRecipeReferenceInfo info : this.recipes)
			{
				FurnaceRecipeReference recipe = info.getFurnaceRecipeReference();
				if(recipe != null) references.add(recipe);
			}
			return (I)new GoalFurnaceRecipeReference(
					this.registryName, references,
					this.location.getGoalLocationReference(culture),
					this.itemsLocation.getGoalLocationReference(culture),
					this.inventoryLocation.getGoalLocationReference(culture),
					this.fuelLocation.getGoalLocationReference(culture)
			);
		}
	}

	public static class FurnaceRecipeReferenceInfo
	{

		@SerializedName("input")
		public String input;
		@SerializedName("output")
		public String output;
		@SerializedName("amount")
		public int amount;

		/**
		 * Both item strings are parsed by ItemData's String constructor, and amount, which reads
		 * as 0 when absent, is passed through as is.
		 */
		public FurnaceRecipeReference getFurnaceRecipeReference()
		{
			if(this.input == null || this.output == null) return null;
			ItemData in = new ItemData(this.input);
			ItemData out = new ItemData(this.output);
			return new FurnaceRecipeReference(in, out, this.amount);
		}
	}
}
