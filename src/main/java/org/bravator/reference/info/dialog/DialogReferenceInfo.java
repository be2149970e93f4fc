/*
 * Turns a dialog definition read from JSON by Gson into a DialogReference for a given culture.
 * getReference checks that the name, both villagers' speech conditions and the text list are
 * present. It then converts each DialogTextReferenceInfo entry through getDialogTextReference and
 * keeps only the entries that yield a reference. Every failure path returns null rather than
 * throwing, so callers must treat null as an unusable definition.
 */
package org.bravator.reference.info.dialog;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.reference.IReference;
import org.bravator.reference.dialog.DialogReference;
import org.bravator.reference.dialog.DialogReference.DialogTextReference;
import org.bravator.reference.info.IReferenceInfo;

public class DialogReferenceInfo implements IReferenceInfo
{

	@SerializedName("registry_name")
	private String registryName;
	@SerializedName("first_villager_conditions")
	private SpeechConditionReferenceInfo firstVillager;
	@SerializedName("second_villager_conditions")
	private SpeechConditionReferenceInfo secondVillager;
	@SerializedName("texts")
	private List<DialogTextReferenceInfo> texts;
	@SerializedName("weight")
	private int weight;

	@Override
	public <I extends IReference> I getReference(Culture culture)
	{
		// Any missing required field, or an empty text list, rejects the whole dialog.
		if(this.registryName == null ||
				this.firstVillager == null ||
				this.secondVillager == null ||
				this.texts == null || this.texts.isEmpty()) return null;
		List<DialogTextReference> texts = new ArrayList<>();
		for(DialogTextReferenceInfo info : this.texts)
		{
			DialogTextReference ref = info.getDialogTextReference();
			if(ref != null) texts.add(ref);
		}
		// If every entry lacked a text name, for example two entries both without "text", nothing
		// is left and the dialog is rejected too.
		if(texts.isEmpty()) return null;
		return (I)new DialogReference(this.registryName, texts, this.firstVillager.getDialogConditionReference(culture), this.secondVillager.getDialogConditionReference(culture), this.weight);
	}


	public static class DialogTextReferenceInfo
	{

		@SerializedName("text")
		public String textName;
		@SerializedName("first_villager_sentences")
		public int firstVillagerSentences;
		@SerializedName("second_villager_sentences")
		public int secondVillagerSentences;

		public DialogTextReference getDialogTextReference()
		{
			// Only the text name is required; both sentence counts read as 0 when absent.
			if(this.textName == null) return null;
			return new DialogTextReference(this.textName, this.firstVillagerSentences, this.secondVillagerSentences);
		}
	}
}
