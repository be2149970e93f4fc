/*
 * Configures one tool-making goal, tied to the generic make-tools goal through getGenericGoal. It
 * holds a work location, an inventory location, a priority and a list of tool entries, each
 * pairing a tool category with a level. Values are stored as given and only read back.
 */
package org.bravator.reference.goals;

import java.util.List;

import org.bravator.BravaTorConstants.GoalsConstants;
import org.bravator.inventory.ItemToolCategory;

public class GoalMakeToolsReference implements IGoalReference {

    private String registryName;

    private GoalLocationReference location;
    private GoalLocationReference inventoryLocation;
    private List<ToolsReference> tools;
    private int priority;

    public GoalMakeToolsReference(String registryName, GoalLocationReference location,
                                  GoalLocationReference inventoryLocation, List<ToolsReference> tools, int priority) {
        this.registryName = registryName;
        this.location = location;
        this.inventoryLocation = inventoryLocation;
        this.tools = tools;
        this.priority = priority;
    }

    @Override
    public String getRegistryName() {
        return registryName;
    }

    public GoalLocationReference getLocation() {
        return location;
    }

    public GoalLocationReference getInventoryLocation() {
        return inventoryLocation;
    }

    public List<ToolsReference> getTools() {
        return tools;
    }

    public int getPriority() {
        return priority;
    }

    /**
     * Same generic name for every tool-making goal, so they all map to one generic goal.
     */
    @Override
    public String getGenericGoal() {
        return GoalsConstants.MAKE_TOOLS.getRegistryName();
    }

    /**
     * Pairs an ItemToolCategory with an integer level; the field named tools holds a single
     * category, which getToolCategory returns.
     */
    public static class ToolsReference {
        private ItemToolCategory tools;
        private int level;

        public ToolsReference(ItemToolCategory tools, int level) {
            this.tools = tools;
            this.level = level;
        }

        public ItemToolCategory getToolCategory() {
            return tools;
        }

        public int getLevel() {
            return level;
        }
    }
}
