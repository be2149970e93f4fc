/*
 * Converts a Gson-read item-moving goal into a GoalMoveItemsReference. After checking the name and
 * both locations, it resolves the input and output locations for the culture and parses every item
 * string into ItemData without filtering. The amount limits, travel bounds, priority and check
 * interval pass through unchanged.
 */
package org.bravator.reference.info.goals;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.goals.GoalLocationReference;
import org.bravator.reference.goals.GoalMoveItemsReference;
import org.bravator.reference.info.IReferenceInfo;
import org.bravator.world.WorldAccesser.ItemData;

public class GoalMoveItemsReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("items")
	private List<String> items = new ArrayList<>();
	@SerializedName("input_location")
	private GoalLocationReferenceInfo input;
	@SerializedName("output_location")
	private GoalLocationReferenceInfo output;
	@SerializedName("min_input_amount")
	private int minInputAmount;
	@SerializedName("max_output_amount")
	private int maxOutputAmount;
	/**
	 * The JSON keys and field names differ in wording here: max_travel_amount fills maxTravel and
	 * min_travel_amount fills minTravel; all of these ints read as 0 when absent.
	 */
	@SerializedName("max_travel_amount")
	private int maxTravel;
	@SerializedName("min_travel_amount")
	private int minTravel;
	@SerializedName("check_ticks")
	private int checkTicks;
	@SerializedName("priority")
	private int priority;

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null) return null;
		if(this.input == null || this.output == null) return null;
		GoalLocationReference input = this.input.getGoalLocationReference(culture);
		GoalLocationReference output = this.output.getGoalLocationReference(culture);
		List<ItemData> items = new ArrayList<>();
		for(String s : this.items)
		{
			items.add(new ItemData(s));
		}
		// The argument order puts maxTravel before minTravel and checkTicks after priority, so
		// keep it matching the GoalMoveItemsReference constructor.
		return (I)new GoalMoveItemsReference(this.registryName, items, input, output, this.minInputAmount, this.maxOutputAmount, this.maxTravel, this.minTravel, this.priority, this.checkTicks);
	}
}
