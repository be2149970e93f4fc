/*
 * Moves items from an input building's inventory to an output building's inventory. Before the
 * goal starts, getPriority picks the first input/output pair that passes both validity checks and
 * stores it. onAccept then queues a take request sized from the input's stock, and execute queues
 * a single request to drop everything at the output. After start the goal keeps its priority until
 * that drop request completes. The reference decides whether any item or only listed items move,
 * and sets the minimum input stock, the travel amount limits and an output cap.
 */
package org.bravator.goals.generic;

import java.util.HashMap;

import org.bravator.building.Building;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.reference.goals.GoalMoveItemsReference;
import org.bravator.world.WorldAccesser;

public class GoalMoveItems extends GoalResources {

    private GoalMoveItemsReference reference;

    //Mandatory fields
    private Building input;
    /**
     * Count from the last isBuildingInputValid call. Because getPriority validates each input just
     * before pairing it, this is the selected input's count when onAccept reads it.
     */
    private int inputAmount;
    private Building output;
    private ResourcesRequest takeItems;
    private ResourcesRequest dropItems;

    public GoalMoveItems(EntityVillager villager, GoalMoveItemsReference reference) {
        super(villager);
        this.reference = reference;
    }

    @Override
    public void onAccept() {
        super.onAccept();
        int amount = 0;
        if (hasBuildingInputMinimum()) {
            // Keeps the minimum stock in the input. For example, 50 items, a minimum of 20 and a
            // max travel of 16 gives min(30, 16) = 16.
            amount = Math.min(inputAmount - reference.getMinInputAmount(), reference.getMaxTravelAmount());
        } else {
            amount = reference.getMaxTravelAmount();
        }
        if (reference.isAnyItem()) {
            takeItems = new TakeAnyResourcesRequest(villager, input, output, amount, true);
        } else {
            takeItems = new TakeAmountResourcesRequest(villager, input, output, reference.getItems(), amount, true);
        }
        addResourcesRequest(takeItems);
    }

    @Override
    public int getPriority() {
        if (!started) {
            // Inputs are tried in location order, and for each input every output is tried. A pair
            // is accepted only when both checks pass.
            for (Building input : reference.getInput().getLocationBuildings(villager)) {
                boolean inputValid = isBuildingInputValid(input);
                for (Building output : reference.getOutput().getLocationBuildings(villager)) {
                    if (inputValid && isOutputBuildingValid(output)) {
                        this.input = input;
                        this.output = output;
                        return getMaxPriority();
                    }
                }
            }
            return -1;
        } else {
            // dropItems exists only after execute has run. Until it completes the goal stays
            // active, and once it is done the goal reports -1.
            if (dropItems != null) {
                return !dropItems.isComplete() ? getMaxPriority() : -1;
            } else {
                return getMaxPriority();
            }
        }
    }

    @Override
    public GoalDestination getPosition() {
        return new GoalDestination(villager);
    }

    @Override
    public void execute() {
        // Queued only once. Later calls keep waiting on the same drop request.
        if (dropItems == null) {
            dropItems = new DropAllResourcesRequest(villager, output, output, true);
            addResourcesRequest(dropItems);
        }
    }

    @Override
    public String getName() {
        return reference.getRegistryName();
    }

    private boolean isBuildingInputValid(Building input) {
        if (reference.isAnyItem()) {
            inputAmount = input.getInventory().getItemCount();
            // Any-item mode is valid only when the total count strictly exceeds the minimum plus
            // the minimum travel. For example, a minimum of 20 and a minimum travel of 5 needs at
            // least 26 items.
            return (hasBuildingInputMinimum() ? reference.getMinInputAmount() : 0) + reference.getMinTravelAmount() < inputAmount;
        } else {
            // With neither threshold set, having at least one of the listed items is enough.
            if (!hasBuildingInputMinimum() && !hasMinTravel()) {
                return input.getInventory().hasAtLeastOneItem(reference.getItems());
            } else {
                HashMap<WorldAccesser.ItemData, Integer> toCheck = new HashMap<>();
                for (WorldAccesser.ItemData item : reference.getItems()) {
                    // Each listed item is checked up to the minimum plus the max travel, and the
                    // counts that hasItems returns are summed into inputAmount.
                    toCheck.put(item, reference.getMinInputAmount() + reference.getMaxTravelAmount());
                }
                HashMap<WorldAccesser.ItemData, Integer> contained = input.getInventory().hasItems(toCheck);
                inputAmount = 0;
                for (Integer number : contained.values()) {
                    inputAmount += number;
                }
                return (hasBuildingInputMinimum() ? reference.getMinInputAmount() : 0) + reference.getMinTravelAmount() < inputAmount;
            }
        }
    }

    private boolean hasBuildingInputMinimum() {
        return reference.getMinInputAmount() > 0;
    }

    private boolean hasMinTravel() {
        // A minimum travel amount of 1 is treated here the same as no minimum.
        return reference.getMinTravelAmount() > 1;
    }

    private boolean isOutputBuildingValid(Building output) {
        if (reference.isAnyItem()) {
            if (hasMaxOutputAmount()) {
                // Any-item mode accepts an output whose total count is at or below the cap.
                // Listed-item mode further down requires strictly less than the cap.
                return output.getInventory().getItemCount() <= reference.getMaxOutputAmount();
            } else {
                //There is no output limitation so it is valid
                return true;
            }
        } else {
            if (hasMaxOutputAmount()) {
                int currentOutputAmount = 0;
                HashMap<WorldAccesser.ItemData, Integer> toCheck = new HashMap<>();
                for (WorldAccesser.ItemData item : reference.getItems()) {
                    toCheck.put(item, reference.getMaxOutputAmount());
                }
                HashMap<WorldAccesser.ItemData, Integer> contained = output.getInventory().hasItems(toCheck);
                for (Integer number : contained.values()) {
                    currentOutputAmount += number;
                }
                return currentOutputAmount < reference.getMaxOutputAmount();
            } else {
                return true;
            }
        }
    }

    private boolean hasMaxOutputAmount() {
        // A cap of zero or less means the output has no limit.
        return reference.getMaxOutputAmount() > 0;
    }

    @Override
    public int getCheckTick() {
        return reference.getCheckTicks();
    }

    @Override
    public int getMaxPriority() {
        return reference.getPriority();
    }

}
