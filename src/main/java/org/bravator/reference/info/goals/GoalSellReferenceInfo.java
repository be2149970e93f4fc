/*
 * Builds a GoalSellReference from a Gson-read trade goal. getReference needs a name and a
 * location, resolves the location for the culture, then asks each TradeItemReferenceInfo for a
 * TradeItemReference and skips entries that come back null. Item prices are looked up by name in
 * the culture's CultureReference. A price key unknown to that culture drops the item rather than
 * failing the goal.
 */
package org.bravator.reference.info.goals;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.CultureReference;
import org.bravator.reference.IReference;
import org.bravator.reference.goals.GoalLocationReference;
import org.bravator.reference.goals.GoalSellReference;
import org.bravator.reference.goals.GoalSellReference.TradeItemReference;
import org.bravator.reference.info.IReferenceInfo;
import org.bravator.world.WorldAccesser.ItemData;

public class GoalSellReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("priority")
	private int priority;
	@SerializedName("location")
	private GoalLocationReferenceInfo location;
	@SerializedName("items")
	private List<TradeItemReferenceInfo> items = new ArrayList<>();
	@SerializedName("stays_at_location")
	private boolean staysAtLocation = false;

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null) return null;
		if(this.location == null) return null;
		GoalLocationReference location = this.location.getGoalLocationReference(culture);
		List<TradeItemReference> items = new ArrayList<>();
		for(TradeItemReferenceInfo info : this.items)
		{
			TradeItemReference ref = info.getReference(culture);
			if(ref == null) continue;
			items.add(ref);
		}
		return (I)new GoalSellReference(this.registryName, this.staysAtLocation, this.priority, location, items);
	}


	public static class TradeItemReferenceInfo
	{

		@SerializedName("item")
		private String item;
		@SerializedName("min")
		private int min;
		@SerializedName("price")
		private String price;
		@SerializedName("description")
		private String description = "";
		@SerializedName("sells")
		private boolean sells = false;
		@SerializedName("buys")
		private boolean buys = false;

		public TradeItemReference getReference(Culture c)
		{
			CultureReference ref = c.cultureReference;
			if(this.item == null) return null;
			// The price field is a key, not a number; containsPrice is checked first so the
			// lookups below only see known keys.
			if(this.price == null || !ref.containsPrice(this.price)) return null;
			// description defaults to an empty string, so only an explicit JSON null rejects the
			// entry.
			if(this.description == null) return null;
			// A side that is not enabled gets -1 instead of a price; for example, sells true and
			// buys false gives the sell price for that key and -1 for buying.
			return new TradeItemReference(new ItemData(this.item), this.min, this.sells ? ref.getSellPrice(this.price) : -1, this.buys ? ref.getBuyPrice(this.price) : -1, this.description);
		}
	}
}
