/*
 * Gson-bound holder of a registry name and a list of string layers, turned into a
 * BuildingLayerReference on request.
 */
package org.bravator.reference.info;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.bravator.cultures.Culture;
import org.bravator.reference.BuildingLayerReference;
import org.bravator.reference.IReference;

public class BuildingLayerReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("layers")
	private ArrayList<ArrayList<String>> layers = new ArrayList<>();

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		// Null if the name was never set or the layers were set to null; a missing layers key
		// leaves the empty list instead.
		if(this.registryName == null || this.layers == null) return null;
		return (I)new BuildingLayerReference(this.registryName, this.layers);
	}
}
