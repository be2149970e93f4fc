/*
 * Configures one furnace goal, tied to the generic furnace goal through getGenericGoal. The goal
 * points at a GoalFurnaceRecipeReference, a registry entry of its own that holds four locations
 * and a list of input-to-output recipes. Three flags (put, pick and fuel), a priority and a
 * resources flag are stored beside it. A static map keyed by name is declared for recipe sets.
 */
package org.bravator.reference.goals;

import java.util.HashMap;
import java.util.List;

import org.bravator.BravaTorConstants.GoalsConstants;
import org.bravator.reference.IReference;
import org.bravator.world.WorldAccesser.ItemData;

public class GoalFurnaceReference implements IGoalReference {

    /**
     * Static and public, so a single map keyed by string is shared program-wide and can be changed
     * from anywhere.
     */
    public static HashMap<String, GoalFurnaceRecipeReference> recipes = new HashMap<String, GoalFurnaceRecipeReference>();

    private String registryName;
    private GoalFurnaceRecipeReference reference;
    private boolean put;
    private boolean pick;
    private boolean fuel;
    private int priority;

    private boolean projectResources;

    /**
     * The recipe argument comes second but is stored in the reference field, which
     * getFurnaceRecipeReference returns.
     */
    public GoalFurnaceReference(String registryName, GoalFurnaceRecipeReference recipe, boolean put, boolean pick,
                                boolean fuel, int priority, boolean projectResources) {
        this.registryName = registryName;
        this.put = put;
        this.pick = pick;
        this.fuel = fuel;
        this.priority = priority;
        this.reference = recipe;
        this.projectResources = projectResources;
    }

    @Override
    public String getRegistryName() {
        return registryName;
    }


    public GoalFurnaceRecipeReference getFurnaceRecipeReference() {
        return reference;
    }

    public boolean getProjectResources() {
        return projectResources;
    }

    public boolean isPut() {
        return put;
    }

    public boolean isPick() {
        return pick;
    }

    /**
     * Each of put, pick and fuel is stored as passed; the class itself only reports them.
     */
    public boolean isFuel() {
        return fuel;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public String getGenericGoal() {
        return GoalsConstants.FURNACE.getRegistryName();
    }

    /**
     * Carries its own registry name, separate from that of the goal holding it.
     */
    public static class GoalFurnaceRecipeReference implements IReference {

        private String registryName;

        private GoalLocationReference inventoryLocation;
        private GoalLocationReference fuelLocation;
        private GoalLocationReference furnaceLocation;
        private GoalLocationReference itemsLocation;

        private List<FurnaceRecipeReference> recipes;

        /**
         * Argument order is recipes, furnace, items, inventory and then fuel location, which
         * differs from the field order.
         */
        public GoalFurnaceRecipeReference(String registryName, List<FurnaceRecipeReference> recipes,
                                          GoalLocationReference furnaceLocation, GoalLocationReference itemsLocation,
                                          GoalLocationReference inventoryLocation, GoalLocationReference fuelLocation) {
            this.registryName = registryName;
            this.inventoryLocation = inventoryLocation;
            this.fuelLocation = fuelLocation;
            this.itemsLocation = itemsLocation;
            this.furnaceLocation = furnaceLocation;
            this.recipes = recipes;
        }

        public GoalLocationReference getInventoryLocation() {
            return inventoryLocation;
        }

        /**
         * Named for a fuel inventory, it returns the fuelLocation field, which is set from the
         * last constructor argument.
         */
        public GoalLocationReference getFuelInventoryLocation() {
            return fuelLocation;
        }

        public GoalLocationReference getFurnaceLocation() {
            return furnaceLocation;
        }

        public GoalLocationReference getItemsLocation() {
            return itemsLocation;
        }

        public List<FurnaceRecipeReference> getRecipes() {
            return recipes;
        }

        @Override
        public String getRegistryName() {
            return registryName;
        }
    }

    /**
     * A single pairing of input ItemData to output ItemData with an amount; unlike
     * CraftRecipeReference, it has no duration or name.
     */
    public static class FurnaceRecipeReference {

        private ItemData input;
        private ItemData output;
        private int amount;

        public FurnaceRecipeReference(ItemData in, ItemData out, int amount) {
            this.input = in;
            this.output = out;
            this.amount = amount;
        }

        public ItemData getInput() {
            return input;
        }

        public ItemData getOutput() {
            return output;
        }

        public int getAmount() {
            return amount;
        }
    }

}
