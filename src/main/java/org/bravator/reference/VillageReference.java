/*
 * Village type definition: its registry name, building lists for starting, core and secondary
 * stages, and a pool of village names. The constructor copies the name list into an array.
 */
package org.bravator.reference;

import java.util.List;
import java.util.Random;

public class VillageReference implements IReference {

    public String[] nameList;
    public String villageTypeName;
    public List<BuildingReference> startingBuildings;
    public List<BuildingReference> coreBuildings;
    public List<BuildingReference> secondaryBuildings;

    public VillageReference(String villageTypeRegistryName, List<String> villageNames, List<BuildingReference> startingBuildings, List<BuildingReference> coreBuildings, List<BuildingReference> secondaryBuildings) {

        this.villageTypeName = villageTypeRegistryName;
        this.startingBuildings = startingBuildings;
        this.coreBuildings = coreBuildings;
        this.secondaryBuildings = secondaryBuildings;

        // Copying into an array means later changes to the passed list do not reach nameList.
        nameList = new String[villageNames.size()];
        int i = 0;
        for (String name : villageNames) {
            nameList[i] = name;
            i++;
        }
    }

    /**
     * @return a random village name
     */
    public String getRandomVillageName() {

        // Picks a uniformly random name, using a new Random on each call.
        if (nameList.length == 0) {
            return nameList[0];
        }
        else {
            return nameList[new Random().nextInt(nameList.length)];
        }
    }

    @Override
    public String getRegistryName() {
        return this.villageTypeName;
    }
}
