/*
 * Named pool of villager names from which getRandomName picks one uniformly. It draws from a
 * Random shared by all instances.
 */
package org.bravator.reference;

import java.util.List;
import java.util.Random;

public class VillagerNameList implements IReference {

    private static final Random RANDOM = new Random();

    private String nameListId;
    public List<String> nameList;

    public VillagerNameList(List<String> nameList, String nameListId) {
        this.nameList = nameList;
        this.nameListId = nameListId;
    }

    @Override
    public String getRegistryName() {
        return this.nameListId;
    }

    /**
     * Returns a uniformly random element of nameList.
     */
    public String getRandomName() {

        if (nameList.size() > 0)
            return nameList.get(RANDOM.nextInt(nameList.size()));
        else
            return nameList.get(0);
    }
}
