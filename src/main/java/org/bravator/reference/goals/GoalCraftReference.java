/*
 * Configures one crafting goal and ties it to the generic craft goal through getGenericGoal. It
 * names three locations (where crafting happens, where crafted items go, and which inventory is
 * used), plus a priority, a resources flag and the recipe list. Each recipe pairs counted inputs
 * with a counted output, a duration, an amount and a name. Everything is stored as given and only
 * read back.
 */
package org.bravator.reference.goals;

import java.util.List;

import org.bravator.BravaTorConstants.GoalsConstants;
import org.bravator.world.WorldAccesser.ItemDataCount;

public class GoalCraftReference implements IGoalReference {

    private String registryName;
    private boolean projectResources;
    private int priority;

    private List<CraftRecipeReference> recipes;

    private GoalLocationReference inventory;
    private GoalLocationReference craftingLocation;
    private GoalLocationReference craftedItemsLocation;

    /**
     * Argument order differs from field order: the second argument is the crafting location, the
     * third the crafted-items location and the fourth the inventory.
     */
    public GoalCraftReference(String name, GoalLocationReference location, GoalLocationReference craftedItemsLocation,
                              GoalLocationReference inventory, boolean projectResources, List<CraftRecipeReference> recipes,
                              int priority) {
        this.registryName = name;
        this.craftingLocation = location;
        this.recipes = recipes;
        this.priority = priority;
        this.projectResources = projectResources;
        this.inventory = inventory;
        this.craftedItemsLocation = craftedItemsLocation;
    }

    /**
     * Every instance returns the same generic name, so all crafting goals map to one generic goal.
     */
    @Override
    public String getGenericGoal() {
        return GoalsConstants.CRAFT.getRegistryName();
    }

    @Override
    public String getRegistryName() {
        return registryName;
    }

    public GoalLocationReference getLocation() {
        return craftingLocation;
    }

    public GoalLocationReference getItemsLocation() {
        return craftedItemsLocation;
    }

    public boolean getProjectResources() {
        return projectResources;
    }

    public int getPriority() {
        return priority;
    }

    public GoalLocationReference getInventory() {
        return inventory;
    }

    public List<CraftRecipeReference> getRecipes() {
        return recipes;
    }

    /**
     * Fields are public as well as exposed through getters, so callers can change a recipe in
     * place after it is built.
     */
    public static class CraftRecipeReference {
        public List<ItemDataCount> inputs;
        public ItemDataCount output;
        public int duration;
        public int amount;
        public String name;

        public CraftRecipeReference(List<ItemDataCount> inputs, ItemDataCount output,
                                    int duration, int amount, String name) {
            this.inputs = inputs;
            this.output = output;
            this.duration = duration;
            this.amount = amount;
            this.name = name;
        }

        public List<ItemDataCount> getInputs() {
            return inputs;
        }

        public ItemDataCount getOutput() {
            return output;
        }

        public int getDuration() {
            return duration;
        }

        public int getAmount() {
            return amount;
        }

        public String getName() {
            return name;
        }
    }

}
