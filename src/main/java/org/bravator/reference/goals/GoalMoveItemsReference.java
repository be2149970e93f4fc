/*
 * Configures an item-moving goal between an input and an output location, tied to the generic
 * move-items goal through getGenericGoal. It stores which items to move, four amount limits, a
 * priority and a checkTicks value, all read back unchanged. An empty item list is treated as a
 * wildcard through the anyItem flag, which is derived once at construction.
 */
package org.bravator.reference.goals;

import java.util.List;

import org.bravator.BravaTorConstants.GoalsConstants;
import org.bravator.world.WorldAccesser.ItemData;

public class GoalMoveItemsReference implements IGoalReference {

    private String registryName;

    private List<ItemData> items;
    private boolean anyItem;

    private GoalLocationReference input;
    private GoalLocationReference output;

    private int minInputAmount;
    private int maxOutputAmount;
    private int maxTravelAmount;
    private int minTravelAmount;

    private int priority;

    private int checkTicks;

    /**
     * Argument order for the limits is minInput, maxOutput, maxTravel and then minTravel, so the
     * travel pair comes max first.
     */
    public GoalMoveItemsReference(String registryName, List<ItemData> items, GoalLocationReference input,
                                  GoalLocationReference output, int minInputAmount, int maxOutputAmount,
                                  int maxTravelAmount, int minTravelAmount, int priority, int checkTicks) {
        this.registryName = registryName;
        this.items = items;
        this.input = input;
        this.output = output;
        this.minInputAmount = minInputAmount;
        this.maxOutputAmount = maxOutputAmount;
        this.maxTravelAmount = maxTravelAmount;
        this.minTravelAmount = minTravelAmount;
        this.priority = priority;
        this.checkTicks = checkTicks;

        // Derived once: an empty list sets anyItem, and later changes to the list do not update
        // the flag; items must not be null.
        anyItem = items.isEmpty();
    }

    public List<ItemData> getItems() {
        return items;
    }

    public boolean isAnyItem() {
        return anyItem;
    }

    public GoalLocationReference getInput() {
        return input;
    }

    public GoalLocationReference getOutput() {
        return output;
    }

    public int getMinInputAmount() {
        return minInputAmount;
    }

    public int getMaxOutputAmount() {
        return maxOutputAmount;
    }

    public int getMaxTravelAmount() {
        return maxTravelAmount;
    }

    public int getMinTravelAmount() {
        return minTravelAmount;
    }

    public int getPriority() {
        return priority;
    }

    public int getCheckTicks() {
        return checkTicks;
    }


    @Override
    public String getRegistryName() {
        return registryName;
    }

    @Override
    public String getGenericGoal() {
        return GoalsConstants.MOVE_ITEMS.getRegistryName();
    }
}
