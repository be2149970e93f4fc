/*
 * Villager cloth read from JSON by Gson. getReference needs only registry_name. Each craft_items
 * string becomes an ItemDataCount in list order, the list is empty by default, and the culture is
 * passed on to the VillagerClothReference.
 */
package org.bravator.reference.info;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.VillagerClothReference;
import org.bravator.world.WorldAccesser.ItemDataCount;

public class VillagerClothReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("craft_items")
	private List<String> craftItems = new ArrayList<>();

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null) return null;
		List<ItemDataCount> items = new ArrayList<>();
		for(String item : this.craftItems)
		{
			items.add(new ItemDataCount(item));
		}
		return (I)new VillagerClothReference(this.registryName, items, culture);
	}
}
