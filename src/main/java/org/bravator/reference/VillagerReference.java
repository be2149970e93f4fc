/*
 * Holds the fixed data of one villager type and hands out random picks from it: a full name joined
 * from two name lists, and a body, cloth and hair entry each chosen from its own skin list. The
 * type string doubles as the registry name, and one static Random serves every instance. Culture,
 * goals, monologs and the breast flag are returned as stored, and the constructor keeps the passed
 * lists themselves, not copies.
 */
package org.bravator.reference;

import java.util.List;
import java.util.Random;

import org.bravator.cultures.Culture;
import org.bravator.reference.dialog.MonologReference;

public class VillagerReference implements IReference {

    /**
     * Static, so every villager type draws its skin picks from one shared random sequence.
     */
    private static final Random RANDOM = new Random();

    /**
     * Returned by getRegistryName, which is the value VillagerCondition compares against its list
     * of accepted names.
     */
    private String villagerType;
    private Culture culture;

    private VillagerNameList firstNameList;
    private VillagerNameList familyNameList;

    private List<String> skinBody;
    private List<VillagerHairReference> skinHair;
    private List<VillagerClothReference> skinCloth;

    private boolean hasBreasts;

    private List<String> goalList;

    private List<MonologReference> monologs;

    public VillagerReference(String villagerType, VillagerNameList firstNames, VillagerNameList familyNames,
                             Culture culture, List<String> goalList, List<MonologReference> monologs,
                             List<String> skinBody, List<VillagerClothReference> skinCloth, List<VillagerHairReference> skinHair,
                             boolean hasBreasts) {
        this.villagerType = villagerType;
        this.firstNameList = firstNames;
        this.familyNameList = familyNames;
        this.culture = culture;
        this.goalList = goalList;
        this.skinBody = skinBody;
        this.skinCloth = skinCloth;
        this.skinHair = skinHair;
        this.monologs = monologs;
        this.hasBreasts = hasBreasts;
    }

    @Override
    public String getRegistryName() {
        return villagerType;
    }

    public boolean hasBreasts() {
        return hasBreasts;
    }

    public Culture getCulture() {
        return culture;
    }

    public List<String> getGoals() {
        return goalList;
    }

    /**
     * Joins one random first name and one random family name with a single space; the two parts
     * are drawn independently.
     */
    public String getRandomName() {
        return firstNameList.getRandomName() + " " + familyNameList.getRandomName();
    }

    /**
     * nextInt(size) gives an index from 0 to size minus one, so each entry is equally likely; with
     * three bodies, a draw of 2 returns the third.
     */
    public String getNewSkinBody() {
        return skinBody.size() > 0 ? skinBody.get(RANDOM.nextInt(skinBody.size())) : skinBody.get(0);
    }

    /**
     * Same uniform draw as the body pick, over the cloth list.
     */
    public VillagerClothReference getNewSkinCloth() {
        return skinCloth.size() > 0 ? skinCloth.get(RANDOM.nextInt(skinCloth.size())) : skinCloth.get(0);
    }

    /**
     * Same uniform draw over the hair list; the chosen entry carries both an adult and a child
     * value.
     */
    public VillagerHairReference getNewSkinHair() {
        return skinHair.size() > 0 ? skinHair.get(RANDOM.nextInt(skinHair.size())) : skinHair.get(0);
    }

    public List<MonologReference> getMonologs() {
        return monologs;
    }

    public static class VillagerHairReference {
        private String adultHair;
        private String childHair;

        public VillagerHairReference(String adultHair, String childHair) {
            this.adultHair = adultHair;
            this.childHair = childHair;
        }

        public String getAdultHair() {
            return adultHair;
        }

        public String getChildHair() {
            return childHair;
        }
    }
}
