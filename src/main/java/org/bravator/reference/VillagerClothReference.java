/*
 * Immutable record of a villager cloth type: its registry name, the item stacks needed to craft
 * it, and its culture.
 */
package org.bravator.reference;

import java.util.List;

import org.bravator.cultures.Culture;
import org.bravator.world.WorldAccesser.ItemDataCount;

public class VillagerClothReference implements IReference {

    private String registryName;
    private List<ItemDataCount> craftItems;
    private Culture culture;

    public VillagerClothReference(String registryName, List<ItemDataCount> craftItems, Culture culture) {
        this.registryName = registryName;
        this.craftItems = craftItems;
        this.culture = culture;
    }
    @Override
    public String getRegistryName() {
        return registryName;
    }

    /**
     * Returns the stored list itself, so changes by the caller are seen by this object.
     */
    public List<ItemDataCount> getCraftItems() {
        return craftItems;
    }

    public Culture getCulture() {
        return culture;
    }
}
