/*
 * Resolves a JSON location name into a GoalLocationReference; the name defaults to "home" when the
 * key is absent.
 */
package org.bravator.reference.info.goals;

import com.google.gson.annotations.SerializedName;

import org.bravator.cultures.Culture;
import org.bravator.reference.BuildingReference;
import org.bravator.reference.goals.GoalLocationReference;
import org.bravator.reference.goals.GoalLocationReference.GoalLocationTypeReference;

public class GoalLocationReferenceInfo
{

	@SerializedName("location")
	public String location = "home";

	public GoalLocationReference getGoalLocationReference(Culture culture)
	{
		GoalLocationTypeReference location = GoalLocationTypeReference.getLocationType(this.location);
		// Only a CUSTOM type looks the name up as a building of the culture; every other type
		// carries a null building.
		BuildingReference customLocation = location == GoalLocationTypeReference.CUSTOM ? culture.getBuilding(this.location) : null;
		return new GoalLocationReference(location, customLocation);
	}
}
