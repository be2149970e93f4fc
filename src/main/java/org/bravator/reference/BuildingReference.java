/*
 * Describes one building type of a culture: its schematic variant names, layer plan, villagers by
 * role, priority and tag maps. Tag lookups check the per-level map first, then the general map,
 * and return an empty string when neither has the tag. The size getters ask BuildSchematic for the
 * chosen variant and facing.
 */
package org.bravator.reference;

import java.util.HashMap;
import java.util.List;

import net.minecraft.util.EnumFacing;

import org.bravator.BravaTor;
import org.bravator.building.BuildSchematic;
import org.bravator.cultures.Culture;

public class BuildingReference implements IReference {

    private String buildName;
    private Culture culture;
    public int maxLevel;

    public HashMap<String, String> tags;
    /**
     * Per-level tag overrides, keyed by building level and read by getTag(tag, level).
     */
    public HashMap<Integer, HashMap<String, String>> levelTags;

    public List<String> builds; //Stores a list of build names, randomly choosen when building
    public BuildingVillagerReference male;
    public BuildingVillagerReference female;
    public List<BuildingVillagerReference> children;
    public List<BuildingVillagerReference> others;
    public BuildingLayerReference buildLayer;

    /**
     * Stored from the constructor's buildClass argument.
     */
    public String buildingType;
    public double priority;

    public BuildingReference(String buildName, List<String> builds,BuildingLayerReference buildLayer, Culture culture, int maxLevel, BuildingVillagerReference male, BuildingVillagerReference female, List<BuildingVillagerReference> children, List<BuildingVillagerReference> others, HashMap<String, String> tags, HashMap<Integer, HashMap<String, String>> levelTags, String buildClass, double priority) {
        this.buildName = buildName;
        this.culture = culture;
        this.builds = builds;
        this.male = male;
        this.female = female;
        this.children = children;
        this.others = others;
        this.tags = tags;
        this.levelTags = levelTags;
        this.buildingType = buildClass;
        this.maxLevel = maxLevel;
        this.priority = priority;
        this.buildLayer = buildLayer;
    }


    public Culture getCulture() {
        return culture;
    }

    @Override
    public String getRegistryName() {
        return this.buildName;
    }


    /**
     * Falls back to the general tags when the level has no map or lacks the tag. Example: if level
     * 2 defines only "a", then getTag("b", 2) returns tags' "b" or "".
     */
    public String getTag(String tag, int level) {
        if (levelTags.containsKey(level) && levelTags.get(level).containsKey(tag))
            return levelTags.get(level).get(tag);
        else
            return getTag(tag);
    }

    public String getTag(String tag) {
        if (tags.containsKey(tag))
            return tags.get(tag);
        else
            return "";
    }

    /**
     * Each size getter calls BuildSchematic.getSize again and takes index 0 for width, 1 for
     * length and 2 for height.
     */
    public int getWidth(String variant, EnumFacing facing) {
        return BuildSchematic.getSize(this, variant, facing)[0];
    }

    public int getLength(String variant, EnumFacing facing) {
        return BuildSchematic.getSize(this, variant, facing)[1];
    }

    public int getHeight(String variant, EnumFacing facing) {
        return BuildSchematic.getSize(this, variant, facing)[2];
    }

    /**
     * Picks a uniformly random entry from builds using the shared BravaTor.RANDOM.
     */
    public String getBuildVariant() {
        return builds.size() > 0 ? builds.get(BravaTor.RANDOM.nextInt(builds.size())) : builds.get(0);
    }

    public List<String> getBuildVariantsList() {
        return builds;
    }

    public HashMap<String, String> getTags() {
        return this.tags;
    }

    /**
     * Pairs a villager reference with the building level at which that villager spawns.
     */
    public static class BuildingVillagerReference {

        private VillagerReference villager;
        private int villagerSpawnLevel;

        public BuildingVillagerReference(VillagerReference villager, int villagerSpawnLevel) {
            this.villager = villager;
            this.villagerSpawnLevel = villagerSpawnLevel;
        }

        public VillagerReference getVillagerReference() {
            return this.villager;
        }

        public int getVillagerSpawnLevel() {
            return villagerSpawnLevel;
        }
    }
}
