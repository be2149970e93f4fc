/*
 * Has a villager breed one pair of animals at an animal farm of its village. getPriority looks for
 * farms that want breeding, have two of their breed item available and are public or take this
 * villager's type, and keeps the one with the best score. onAccept marks the villager as working
 * there, takes the first two animals the farm lists and queues taking two breed items. execute
 * then breeds one animal per call while getPosition leads to each in turn, and stop releases the
 * farm.
 */
package org.bravator.goals.global;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.passive.EntityAnimal;

import org.bravator.BravaTorConstants;
import org.bravator.building.builds.BuildingAnimalFarm;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

public class GoalBreedAnimals extends GoalResources
{

    /**
     * Chosen in getPriority and used by onAccept, execute and stop.
     */
    private BuildingAnimalFarm farm;
    private EntityAnimal firstAnimal;
    private EntityAnimal secondAnimal;

    public GoalBreedAnimals(EntityVillager villager)
    {
        super(villager);
    }

    @Override
    public String getName()
    {
        return BravaTorConstants.GoalsConstants.BREED_ANIMALS.getRegistryName();
    }

    @Override
    public GoalDestination getPosition()
    {
        // Leads to the first animal while it is pending, then to the second; null once both are
        // handled.
        return this.firstAnimal == null && this.secondAnimal == null ? null : new GoalDestination(this.firstAnimal != null? this.firstAnimal:this.secondAnimal, 1, this.villager);
    }

    @Override
    public void execute()
    {
        if (this.firstAnimal != null)
        {
            // One animal per call; clearing the field moves getPosition on to the other animal.
            breedAnimal(this.firstAnimal);
            this.firstAnimal = null;
        }
        else if (this.secondAnimal != null)
        {
            breedAnimal(this.secondAnimal);
            this.secondAnimal = null;
        }
    }

    private void breedAnimal(EntityAnimal animal)
    {
        this.farm.breedAnimal(animal);
        // Each bred animal uses one breed item from the villager's inventory, matching the two
        // taken in onAccept.
        this.villager.getInventory().removeItems(GeneralUtils.getItemsFromStack(this.farm.getBreedItem()), this.farm, false);
    }

    @Override
    public int getPriority()
    {
        if (this.started)
            return this.firstAnimal == null && this.secondAnimal == null ? -1 : this.getMaxPriority();
        else
        {
            List<BuildingAnimalFarm> potentialFarm = new ArrayList<>();

            for (BuildingAnimalFarm farm : this.villager.village.getBuildingsOfType(BuildingAnimalFarm.class))
            {
                // A farm needs both a breeding request and two of its breed item available for it.
                if (!farm.shouldVillagerBreed().isEmpty() && this.hasItems(GeneralUtils.getItemFromDataCount(new WorldAccesser.ItemDataCount(farm.getBreedItem(), 2)), farm).isEmpty())
                {
                    if (farm.isPublicFarm())
                        potentialFarm.add(farm);
                    else if (farm.hasVillagerType(this.villager.villagerType))
                        potentialFarm.add(farm);
                }
            }

            if (potentialFarm.isEmpty())
                return -1;
            else
            {
                BuildingAnimalFarm selected = null;
                int priority = 0;

                for (BuildingAnimalFarm farm : potentialFarm)
                {
                    int farmPriority = getFarmPriority(farm);

                    // A later farm replaces the selection only with a strictly higher score, so on
                    // a tie the earlier farm stays.
                    if (selected == null)
                    {
                        selected = farm;
                        priority = farmPriority;
                    }
                    else
                    {
                        if (farmPriority > priority)
                        {
                            selected = farm;
                            priority = farmPriority;
                        }
                    }
                }

                this.farm = selected;
                return this.getMaxPriority();
            }
        }
    }

    @Override
    public void onAccept()
    {
        super.onAccept();
        this.farm.villagerWorking(this.villager);

        List<EntityAnimal> animals = this.farm.shouldVillagerBreed();

        // The farm's list must hold at least two animals here; the pair is taken once and not
        // refreshed.
        this.firstAnimal = animals.get(0);
        this.secondAnimal = animals.get(1);

        this.addResourcesRequest(new TakeResourcesRequest(this.villager, this.farm, this.farm, GeneralUtils.getItemFromDataCount(new WorldAccesser.ItemDataCount(this.farm.getBreedItem(), 2)), true));
    }

    @Override
    public int getCheckTick()
    {
        return 400;
    }

    private int getFarmPriority(BuildingAnimalFarm farm)
    {
        int priority = 0;

        // Private farms score one more and each villager already working there takes one off: a
        // public farm with no workers scores 0 and a private farm with two workers scores -1, so
        // the public one is chosen.
        if (!farm.isPublicFarm())
            priority++;

        priority-=farm.workingVillagerCount();

        return priority;
    }

    @Override
    public int getMaxPriority()
    {
        return 450;
    }

    @Override
    public void stop()
    {
        // Releases the farm before the base cleanup so its working count drops.
        this.farm.villagerNotWorking(this.villager);
        super.stop();
    }

}
