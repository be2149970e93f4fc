/*
 * Lets a villager tend furnaces in one of three ways: load a recipe input into an idle furnace,
 * add fuel to a furnace whose fuel slot is empty, or collect finished output. Before the goal
 * starts, getPriority tries put, then fuel, then pick. The first check that finds work stores the
 * chosen action along with the buildings, furnace point and items it located in that action's
 * fields, and returns the reference priority. onAccept, getPosition, execute and isDone all switch
 * on that stored action and read those fields, so a priority check must have chosen an action
 * before any of them runs. Each action acts once in execute and sets a flag that isDone reports.
 */
package org.bravator.goals.generic;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntityFurnace;
import net.minecraft.util.EnumHand;

import org.bravator.BravaTorConstants;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.building.Project;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.reference.goals.GoalFurnaceReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

/**
 * Goal for managing a furnace
 * It can put item, fuel or pick item in the furnace
 *
 * @see GoalFurnaceReference
 */
public class GoalFurnace extends GoalResources {
    /**
     * Supplies the name, the priority, which actions are enabled and whether project needs count.
     */
    private GoalFurnaceReference reference;
    /**
     * Holds the building locations and the recipe list that every priority check reads.
     */
    private GoalFurnaceReference.GoalFurnaceRecipeReference recipe;

    //Mandatory Fields
    private ActionType action;
    //Put Action
    private Building putBuildingInventory;
    private Building putBuildingFurnace;
    private Building putBuildingItems;
    /**
     * A single input item with its count, capped at one stack by getPutPriority. onAccept's take
     * request and execute's removal both use it.
     */
    private HashMap<WorldAccesser.ItemData, Integer> putItemList;
    private TileEntityFurnace putFurnace;
    private BuildingPoint putFurnacePoint;
    /**
     * Set after execute's single load attempt, whether or not anything was removed.
     */
    private boolean putFinished = false;
    //Fuel Action
    private Building fuelBuildingFuel;
    private Building fuelBuildingFurnace;
    private BuildingPoint fuelFurnacePoint;
    private TileEntityFurnace fuelFurnace;
    /**
     * A single fuel entry with its configured count, taken from the first usable fuel in
     * FUEL_ITEMS.
     */
    private HashMap<WorldAccesser.ItemData, Integer> fuelItems;
    private boolean fuelFinished = false;
    //Pick Action
    private Building pickBuildingFurnace;
    private Building pickBuildingItems;
    private BuildingPoint pickFurnacePoint;
    private TileEntityFurnace pickFurnace;
    private boolean pickItemsTaken = false;
    /**
     * Drop request for picked output. isDone waits for it to complete.
     */
    private GoalResources.DropResourcesRequest pickDropItems;

    public GoalFurnace(EntityVillager villager, GoalFurnaceReference reference) {
        super(villager);
        this.reference = reference;
        recipe = reference.getFurnaceRecipeReference();
    }

    @Override
    public String getName() {
        return reference.getRegistryName();
    }

    @Override
    public GoalDestination getPosition() {
        // Targets the furnace point found by the last priority check for the chosen action, offset
        // by its building's position.
        switch (action) {
            case PUT:
                return new GoalDestination(putFurnacePoint, putBuildingFurnace.getPosition(), 1, villager);
            case FUEL:
                return new GoalDestination(fuelFurnacePoint, fuelBuildingFurnace.getPosition(), 1, villager);
            case PICK:
                return new GoalDestination(pickFurnacePoint, pickBuildingFurnace.getPosition(), 1, villager);
        }
        return null;
    }

    @Override
    public int getPriority() {
        // Before start, the first positive check wins, so a furnace that could be loaded is never
        // offered for fuel or pick in the same check. Each check also overwrites its own action
        // fields. After start the action stays fixed and the goal keeps the reference priority.
        if (!started) {
            int putPriority = getPutPriority();
            if (putPriority > 0) {
                action = ActionType.PUT;
                return putPriority;
            }
            int fuelPriority = getFuelPriority();
            if (fuelPriority > 0) {
                action = ActionType.FUEL;
                return fuelPriority;
            }
            int pickPriority = getPickPriority();
            if (pickPriority > 0) {
                action = ActionType.PICK;
                return pickPriority;
            }
            // -1 means none of the three actions has work.
            return -1;
        } else {
            return reference.getPriority();
        }
    }

    /**
     * Finds the first available furnace point whose slot 2 is non-empty while slot 0 is empty.
     * Only then is output collected.
     */
    private int getPickPriority() {
        // Set even when no furnace qualifies; execute and the drop request use it as the
        // destination for picked items.
        pickBuildingItems = recipe.getItemsLocation().getLocationBuilding(villager);
        ArrayDeque<Building> furnaceBuildings = recipe.getFurnaceLocation().getLocationBuildings(villager, BuildingPoint.PointType.FURNACE);
        for (Building building : furnaceBuildings) {
            for (BuildingPoint point : building.positions.getAvailablePoints(BuildingPoint.PointType.FURNACE)) {
                // Adds the building position to the point to get world coordinates and casts the
                // block entity found there. A null result skips the point.
                TileEntityFurnace furnace = (TileEntityFurnace) villager.field_70170_p.func_175625_s(point.func_177971_a(building.getPosition()));
                if (furnace != null) {
                    if (!furnace.func_70301_a(2).func_190926_b() && furnace.func_70301_a(0).func_190926_b()) {
                        pickBuildingFurnace = building;
                        pickFurnace = furnace;
                        pickFurnacePoint = point;
                        return reference.getPriority();
                    }
                }
            }
        }
        return -1;
    }

    /**
     * Returns -1 when the reference disables fueling. Otherwise the fuel building and a furnace
     * with an empty slot 1 must both be found.
     */
    private int getFuelPriority() {
        if (!reference.isFuel()) {
            return -1;
        }
        fuelBuildingFuel = recipe.getFuelInventoryLocation().getLocationBuilding(villager);
        fuelBuildingFurnace = null;
        ArrayDeque<Building> furnaceBuildings = recipe.getFurnaceLocation().getLocationBuildings(villager, BuildingPoint.PointType.FURNACE);
        // The labeled break stops at the first qualifying furnace across all buildings, not just
        // within the current one.
        iterfurnace:
        for (Building building : furnaceBuildings) {
            for (BuildingPoint point : building.positions.getAvailablePoints(BuildingPoint.PointType.FURNACE)) {
                TileEntityFurnace furnace = (TileEntityFurnace) villager.field_70170_p.func_175625_s(point.func_177971_a(building.getPosition()));
                if (furnace != null) {
                    if (furnace.func_70301_a(1).func_190926_b()) {
                        fuelBuildingFurnace = building;
                        fuelFurnace = furnace;
                        fuelFurnacePoint = point;
                        break iterfurnace;
                    }
                }
            }
        }
        if (fuelBuildingFuel != null && fuelBuildingFurnace != null) {
            // Fuels are tried in FUEL_ITEMS order. The first one for which the fuel building's
            // hasAtLeastOneItem returns true is recorded with its configured count.
            for (WorldAccesser.ItemDataCount fuel : BravaTorConstants.GeneralConstants.FUEL_ITEMS) {
                HashMap<WorldAccesser.ItemData, Integer> fuelList = new HashMap<>();
                fuelList.put(fuel.getItem(), fuel.getCount());
                if (fuelBuildingFuel.getInventory().hasAtLeastOneItem(fuelList)) {
                    fuelItems = fuelList;
                    return reference.getPriority();
                }
            }

        }
        return -1;

    }

    /**
     * Picks the first furnace whose slots 0 and 2 are both empty, then works out which recipe
     * input to load and how much of it.
     */
    private int getPutPriority() {
        if (!reference.isPut()) {
            return -1;
        }
        putBuildingInventory = recipe.getInventoryLocation().getLocationBuilding(villager);
        putBuildingItems = recipe.getItemsLocation().getLocationBuilding(villager);
        putBuildingFurnace = null;
        ArrayDeque<Building> furnaceBuildings = recipe.getFurnaceLocation().getLocationBuildings(villager, BuildingPoint.PointType.FURNACE);
        iterfurnace:
        for (Building building : furnaceBuildings) {
            for (BuildingPoint point : building.positions.getAvailablePoints(BuildingPoint.PointType.FURNACE)) {
                TileEntityFurnace furnace = (TileEntityFurnace) villager.field_70170_p.func_175625_s(point.func_177971_a(building.getPosition()));
                if (furnace != null) {
                    if (furnace.func_70301_a(0).func_190926_b() && furnace.func_70301_a(2).func_190926_b()) {
                        putBuildingFurnace = building;
                        putFurnace = furnace;
                        putFurnacePoint = point;
                        break iterfurnace;
                    }
                }
            }
        }
        // The inventory, items and furnace buildings are all required. Any missing one blocks
        // loading.
        if (putBuildingFurnace == null || putBuildingItems == null || putBuildingInventory == null) {
            return -1;
        }
        HashMap<GoalFurnaceReference.FurnaceRecipeReference, Integer> cookings = new HashMap<>();

        //Project cooking
        HashMap<WorldAccesser.ItemData, Integer> needed = getProjectItems();
        if (!needed.isEmpty()) {
            for (GoalFurnaceReference.FurnaceRecipeReference cook : recipe.getRecipes()) {
                for (Map.Entry<WorldAccesser.ItemData, Integer> entry : needed.entrySet()) {
                    WorldAccesser.ItemData output = cook.getOutput();
                    if (output.isItemEqual(entry.getKey())) {
                        int required = entry.getValue();
                        // Subtracts what the furnace building already holds. For example, 10
                        // wanted, 4 matching input in one furnace and 3 matching output in another
                        // leaves 3.
                        required = hasItemsCooking(cook, required, putBuildingFurnace);
                        if (required > 0) {
                            HashMap<WorldAccesser.ItemData, Integer> resources = new HashMap<>();
                            resources.put(output, required);
                            // A recipe is kept only if the map still has an entry after hasItems
                            // checks it against the items building. The amount read back is what
                            // gets recorded.
                            hasItems(resources, putBuildingItems);
                            if (!resources.isEmpty()) {
                                cookings.put(cook, resources.get(output));
                            }
                        }
                    }
                }
            }
        }

        //Non Project Resources
        boolean isProject = !cookings.isEmpty();
        // General recipe targets are considered only when no project need survived the checks
        // above.
        if (!isProject) {
            for (GoalFurnaceReference.FurnaceRecipeReference cook : recipe.getRecipes()) {
                // Uses each recipe's configured amount as the target instead of a project need.
                int amount = hasItemsCooking(cook, cook.getAmount(), putBuildingFurnace);
                if (amount > 0) {
                    HashMap<WorldAccesser.ItemData, Integer> resources = new HashMap<>();
                    resources.put(cook.getOutput(), amount);
                    hasItems(resources, putBuildingItems);
                    if (!resources.isEmpty()) {
                        cookings.put(cook, resources.get(cook.getOutput()));
                    }
                }
            }
        }

        if (cookings.isEmpty()) {
            return -1;
        } else {
            // Iterates in HashMap order, so when several recipes are wanted, recipe list order
            // does not decide which one is loaded.
            for (Map.Entry<GoalFurnaceReference.FurnaceRecipeReference, Integer> entry : cookings.entrySet()) {
                // This local variable shadows the recipe field for the rest of the loop.
                GoalFurnaceReference.FurnaceRecipeReference recipe = entry.getKey();
                WorldAccesser.ItemData input = recipe.getInput();
                int amount = entry.getValue();
                // Caps the load at one stack of the input item. For example, 80 wanted with a
                // limit of 64 becomes 64, because execute places a single stack in slot 0.
                int max = input.getItem().getItemStackLimit(input.getItemStack());
                amount = amount > max ? max : amount;
                HashMap<WorldAccesser.ItemData, Integer> items = new HashMap<>();
                items.put(input, amount);
                // A copy is passed so that items keeps the capped amount for putItemList. The
                // recipe is chosen if hasItemsContained returns a non-empty map for the inventory
                // building.
                HashMap<WorldAccesser.ItemData, Integer> contained = hasItemsContained(new HashMap<>(items), putBuildingInventory);

                if (!contained.isEmpty()) {
                    putItemList = items;
                    return reference.getPriority();
                }
            }

        }
        return -1;
    }

    /**
     * Returns how much of amount is still missing. It subtracts matching input in slot 0 and
     * matching output in slot 2 across all furnace points of the building, not just available
     * ones, and returns 0 as soon as the total is covered.
     */
    private int hasItemsCooking(GoalFurnaceReference.FurnaceRecipeReference recipe, int amount, Building building) {
        for (BuildingPoint point : building.positions.getPointList(BuildingPoint.PointType.FURNACE)) {
            TileEntityFurnace furnace = (TileEntityFurnace) villager.field_70170_p.func_175625_s(point.func_177971_a(building.getPosition()));
            if (furnace != null) {
                ItemStack output = furnace.func_70301_a(2);
                ItemStack input = furnace.func_70301_a(0);
                if (recipe.getInput().isItemEqual(input)) {
                    amount -= input.func_190916_E();
                }
                if (recipe.getOutput().isItemEqual(output)) {
                    amount -= output.func_190916_E();
                }
                if (amount <= 0) {
                    return 0;
                }
            }
        }
        return amount;
    }

    /**
     * Sums remaining project needs per recipe output, but only while the village project exists
     * and has not started. The break takes only the first matching remaining entry per recipe, and
     * recipes sharing an output add up under that output. Returns an empty map otherwise.
     */
    private HashMap<WorldAccesser.ItemData, Integer> getProjectItems() {
        HashMap<WorldAccesser.ItemData, Integer> needed = new HashMap<>();
        if (reference.getProjectResources()) {
            Project project = villager.village.getProject();
            if (project != null) {
                if (!project.isStarted()) {
                    HashMap<WorldAccesser.ItemData, Integer> remaining = project.getRemainingResources();
                    for (GoalFurnaceReference.FurnaceRecipeReference cook : recipe.getRecipes()) {
                        WorldAccesser.ItemData stack = cook.getOutput();
                        for (Map.Entry<WorldAccesser.ItemData, Integer> item : remaining.entrySet()) {
                            if (item.getKey().isItemEqual(stack)) {
                                needed.put(stack, needed.getOrDefault(stack, 0) + item.getValue());
                                break;
                            }
                        }
                    }
                }
            }
        }
        return needed;
    }

    @Override
    public int getMaxPriority() {
        return reference.getPriority();
    }

    @Override
    public void execute() {
        // Each branch is guarded by its own flag, so repeated calls act at most once.
        switch (action) {
            case PUT:
                if (!putFinished) {
                    TileEntityFurnace furnace = putFurnace;
                    // Removes putItemList through the villager's inventory against the inventory
                    // building. Only the first stack of the result goes into the furnace.
                    List<WorldAccesser.ItemDataCount> listOfRemoved = GeneralUtils.getStackListFromItems(villager.getInventory().removeItems(putItemList, putBuildingInventory, true));
                    ItemStack removed = listOfRemoved.size() > 0 ? listOfRemoved.get(0).getItemStack() : ItemStack.field_190927_a;
                    if (!removed.func_190926_b()) {
                        // The villager drops whatever is in slot 0 before the new stack replaces
                        // it.
                        villager.dropItem(furnace.func_70304_b(0), false);
                        furnace.func_70299_a(0, removed);
                        villager.func_184609_a(EnumHand.MAIN_HAND);
                    }
                    // Marked finished even when nothing was removed, so an empty removal ends the
                    // goal instead of retrying.
                    putFinished = true;
                }
                break;
            case FUEL:
                if (!fuelFinished) {
                    TileEntityFurnace furnace = fuelFurnace;

                    List<WorldAccesser.ItemDataCount> listOfRemoved = GeneralUtils.getStackListFromItems(villager.getInventory().removeItems(fuelItems, fuelBuildingFuel, true));
                    ItemStack removed = listOfRemoved.size() > 0 ? listOfRemoved.get(0).getItemStack() : ItemStack.field_190927_a;

                    if (!removed.func_190926_b()) {
                        villager.dropItem(furnace.func_70304_b(1), false);
                        furnace.func_70299_a(1, removed);
                        // Any stacks beyond the first one placed in slot 1 are stored toward the
                        // fuel building.
                        for (WorldAccesser.ItemDataCount rest : listOfRemoved.subList(1, listOfRemoved.size())) {
                            villager.getInventory().storeItems(GeneralUtils.getItemFromDataCount(rest), fuelBuildingFuel, false);
                        }
                        villager.func_184609_a(EnumHand.MAIN_HAND);

                    }
                    fuelFinished = true;
                }
                break;
            case PICK:
                if (!pickItemsTaken) {
                    TileEntityFurnace furnace = pickFurnace;
                    // Empties slot 2 and stores the picked items for the items building. It then
                    // calls dropItems on the picked map and queues a drop request for the stored
                    // map at the items building.
                    ItemStack stack = furnace.func_70304_b(2);
                    HashMap<WorldAccesser.ItemData, Integer> picked = GeneralUtils.getItemsFromStack(stack);
                    HashMap<WorldAccesser.ItemData, Integer> stored = villager.getInventory().storeItems(picked, pickBuildingItems, false);
                    villager.dropItems(picked);
                    pickDropItems = new DropResourcesRequest(villager, pickBuildingItems, pickBuildingItems, stored, true);
                    addResourcesRequest(pickDropItems);
                    pickItemsTaken = true;
                }
                break;
        }
    }

    @Override
    public boolean isDone() {
        switch (action) {
            case PUT:
                return putFinished;
            case FUEL:
                return fuelFinished;
            case PICK:
                // Picking counts as done only after the items are taken and the drop request, if
                // any, has completed.
                return pickItemsTaken && (pickDropItems == null || pickDropItems.isComplete());
        }
        return true;
    }

    @Override
    public void onAccept() {
        super.onAccept();
        // Put and fuel first queue taking their items from the source building. Pick needs no take
        // request because it collects from the furnace itself.
        switch (action) {
            case PUT:
                addResourcesRequest(new TakeResourcesRequest(villager, putBuildingInventory, putBuildingInventory, putItemList, true));
                break;
            case FUEL:
                addResourcesRequest(new TakeResourcesRequest(villager, fuelBuildingFuel, fuelBuildingFuel, fuelItems, true));
                break;
        }
    }

    @Override
    public int getCheckTick() {
        // Fixed check interval of 80, unlike the configurable interval of the move goal.
        return 80;
    }

    /**
     * The furnace task chosen by getPriority. It stays fixed once the goal has started.
     */
    private enum ActionType {
        PUT,
        PICK,
        FUEL
    }
}
