/*
 * Builds a MonologReference from a Gson-read monolog definition, returning null when the name, the
 * conditions or a non-empty sentence list is missing; the speech conditions are resolved against
 * the given culture.
 */
package org.bravator.reference.info.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.dialog.MonologReference;
import org.bravator.reference.info.IReferenceInfo;

public class MonologReferenceInfo implements IReferenceInfo
{


	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("conditions")
	private SpeechConditionReferenceInfo conditions;
	/**
	 * Gson keeps these initializers when the keys are absent, so time falls back to 600 and weight
	 * to 10.
	 */
	@SerializedName("time")
	private int time = 600;
	@SerializedName("weight")
	private int weight = 10;
	@SerializedName("sentences")
	private List<String> sentences;

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		if(this.registryName == null || this.conditions == null || this.sentences == null || this.sentences.isEmpty()) return null;
		return (I)new MonologReference(this.registryName, this.conditions.getDialogConditionReference(culture), this.time, this.weight, this.sentences);
	}
}
