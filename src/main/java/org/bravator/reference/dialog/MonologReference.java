/*
 * Describes a single-villager monolog: one condition set, a time value, a weight and a pool of
 * sentences, of which getSentence returns one at random.
 */
package org.bravator.reference.dialog;

import java.util.Collections;
import java.util.List;

import org.bravator.reference.IReference;

public class MonologReference implements IReference {

    private String name;
    private SpeechConditionReference conditions;

    private int time;
    private int weight;

    private List<String> sentences;

    public MonologReference(String name, SpeechConditionReference conditions, int time, int weight,
                            List<String> sentences) {
        this.name = name;
        this.conditions = conditions;
        this.time = time;
        this.weight = weight;
        this.sentences = sentences;
    }

    public int getTime() {
        return time;
    }

    public int getWeight() {
        return weight;
    }

    /**
     * Same in-place shuffle as DialogReference.getText: it reorders the stored list and returns
     * its first element, so the list must be modifiable and non-empty.
     */
    public String getSentence() {
        Collections.shuffle(sentences);
        return sentences.get(0);
    }

    public SpeechConditionReference getConditions() {
        return conditions;
    }

    @Override
    public String getRegistryName() {
        return name;
    }

}
