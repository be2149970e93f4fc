/*
 * Turns a villager definition parsed from JSON into a villager reference. Its name lists, cloths
 * and monologs are looked up by name in the given culture, so the culture must already hold them.
 * When a required part is missing, getReference returns null rather than a partial villager.
 */
package org.bravator.reference.info;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.VillagerClothReference;
import org.bravator.reference.VillagerNameList;
import org.bravator.reference.VillagerReference;
import org.bravator.reference.VillagerReference.VillagerHairReference;
import org.bravator.reference.dialog.MonologReference;

public class VillagerReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("first_names")
	private String firstNames;
	@SerializedName("family_names")
	private String familyNames;
	@SerializedName("has_breasts")
	private boolean hasBreasts;
	@SerializedName("skin_body")
	private List<String> skinBody = new ArrayList<>();
	@SerializedName("skin_cloth")
	private List<String> skinCloth = new ArrayList<>();
	@SerializedName("skin_hair")
	private List<VillagerHairReferenceInfo> skinHair = new ArrayList<>();
	@SerializedName("monologs")
	private List<String> monologs = new ArrayList<>();
	@SerializedName("goals")
	private List<String> goals = new ArrayList<>();

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		VillagerNameList first = culture.getNameList(this.firstNames);
		VillagerNameList family = culture.getNameList(this.familyNames);
		// The name lists are looked up before this check, so an unknown list name counts the same
		// as a missing one.
		if(this.registryName == null || first == null || family == null || this.skinBody.isEmpty() || this.skinHair.isEmpty()) return null;
		List<VillagerClothReference> cloths = new ArrayList<>();
		for(String name : this.skinCloth)
		{
			VillagerClothReference cloth = culture.getVillagerCloth(name);
			if(cloth != null) cloths.add(cloth);
		}
		// Unknown cloth names are dropped one by one, but a villager with no resolvable cloth is
		// rejected. For example, ["kimono", "x"] with only kimono known gives one cloth, while
		// ["x"] gives null.
		if(cloths.isEmpty()) return null;
		List<MonologReference> monologs = new ArrayList<>();
		for(String name : this.monologs)
		{
			MonologReference monolog = culture.getMonolog(name);
			if(monolog != null) monologs.add(monolog);
		}
		List<VillagerHairReference> hairs = new ArrayList<>();
		for(VillagerHairReferenceInfo info : this.skinHair)
		{
			hairs.add(new VillagerHairReference(info.adult, info.child));
		}
		return (I)new VillagerReference(this.registryName, first, family, culture, this.goals, monologs, this.skinBody, cloths, hairs, this.hasBreasts);
	}


	public static class VillagerHairReferenceInfo
	{

		@SerializedName("adult")
		public String adult;
		@SerializedName("child")
		public String child;
	}
}
