/*
 * Describes one dialog between two villagers: a separate speech condition set for each speaker, a
 * weight, and a pool of text variants from which getText draws one at random. The registry name
 * identifies the dialog.
 */
package org.bravator.reference.dialog;

import java.util.Collections;
import java.util.List;

import org.bravator.reference.IReference;

public class DialogReference implements IReference {

    private String registryName;

    private SpeechConditionReference firstVillagerConditions;
    private SpeechConditionReference secondVillagerConditions;

    private List<DialogTextReference> texts;
    /**
     * Returned unchanged by getWeight; this class does no weighting itself.
     */
    private int weight;

    public DialogReference(String registryName, List<DialogTextReference> texts, SpeechConditionReference first,
                           SpeechConditionReference second, int weight) {
        this.registryName = registryName;
        this.firstVillagerConditions = first;
        this.secondVillagerConditions = second;
        this.weight = weight;
        this.texts = texts;
    }

    public SpeechConditionReference getFirstVillagerConditions() {
        return firstVillagerConditions;
    }

    public SpeechConditionReference getSecondVillagerConditions() {
        return secondVillagerConditions;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Shuffles the stored list in place and returns its new first element, so callers get a
     * uniform pick but the list order changes on every call; texts must be modifiable and hold at
     * least one entry.
     */
    public DialogTextReference getText() {
        Collections.shuffle(texts);
        return texts.get(0);
    }

    @Override
    public String getRegistryName() {
        return registryName;
    }

    /**
     * One text variant: its name plus one count for the first villager and one for the second.
     */
    public static class DialogTextReference {
        private String textName;
        private int firstVillagerCount;
        private int secondVillagerCount;

        public DialogTextReference(String textName, int first, int second) {
            this.textName = textName;
            this.firstVillagerCount = first;
            this.secondVillagerCount = second;
        }

        public String getTextName() {
            return textName;
        }

        public int getFirstVillagerCount() {
            return firstVillagerCount;
        }

        public int getSecondVillagerCount() {
            return secondVillagerCount;
        }
    }

}
