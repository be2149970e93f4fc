/*
 * Builds a GoalMakeToolsReference from a Gson-read tool-making goal. The name, both locations and
 * the tools list are required, and the locations are resolved for the culture. Each tool entry is
 * converted by ToolsReferenceInfo, which drops entries whose category is not found.
 */
package org.bravator.reference.info.goals;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.inventory.ItemToolCategory;
import org.bravator.reference.IReference;
import org.bravator.reference.goals.GoalMakeToolsReference;
import org.bravator.reference.goals.GoalMakeToolsReference.ToolsReference;
import org.bravator.reference.info.IReferenceInfo;

public class GoalMakeToolsReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	public String registryName;
	@SerializedName("location")
	public GoalLocationReferenceInfo location;
	@SerializedName("inventory_location")
	public GoalLocationReferenceInfo inventoryLocation;
	@SerializedName("tools")
	private List<ToolsReferenceInfo> tools;
	@SerializedName("priority")
	private int priority;

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		// An empty tools list passes this check and yields a goal with no tools; only a missing
		// list rejects it.
		if(this.registryName == null || this.location == null || this.inventoryLocation == null || this.tools == null) return null;
		List<ToolsReference> tools = new ArrayList<>();
		for(ToolsReferenceInfo toolInfo : this.tools)
		{
			ToolsReference tool = toolInfo.getToolsReference();
			if(tool != null) tools.add(tool);
		}
		return (I)new GoalMakeToolsReference(this.registryName, this.location.getGoalLocationReference(culture), this.inventoryLocation.getGoalLocationReference(culture), tools, this.priority);
	}


	public static class ToolsReferenceInfo
	{

		@SerializedName("category")
		private String category;
		@SerializedName("level")
		private int level;

		public ToolsReference getToolsReference()
		{
			// The category string is a key into ItemToolCategory.TOOLS; an unknown key gives null,
			// which drops the entry, and level reads as 0 when absent.
			ItemToolCategory category = ItemToolCategory.TOOLS.get(this.category);
			return category == null ? null : new ToolsReference(category, this.level);
		}
	}
}
