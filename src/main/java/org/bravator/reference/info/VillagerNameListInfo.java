/*
 * Builds a culture's name list from JSON-parsed data, returning null when the registry name is
 * missing or the names are absent or empty.
 */
package org.bravator.reference.info;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.VillagerNameList;

public class VillagerNameListInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("names")
	private List<String> names;

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null || this.names == null || this.names.isEmpty()) return null;
		return (I)new VillagerNameList(this.names, this.registryName);
	}
}
