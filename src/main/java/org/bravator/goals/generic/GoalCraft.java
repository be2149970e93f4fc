/*
 * Runs a villager's crafting job as set out by a recipe reference. Before the goal starts,
 * getPriority resolves the crafting, inventory and items buildings and works out how many times
 * each recipe must run. That count covers either an unstarted village project's remaining
 * resources or each recipe's shortfall against its configured amount, and the goal returns -1 when
 * no recipe can be crafted even once. onAccept totals the inputs for those crafts and queues one
 * pickup to the crafting building. execute then crafts recipe by recipe over timed ticks, and when
 * none can start it queues dropping everything carried, whose completion makes isDone true.
 */
package org.bravator.goals.generic;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.building.Project;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.reference.goals.GoalCraftReference;
import org.bravator.reference.goals.GoalCraftReference.CraftRecipeReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser.ItemData;
import org.bravator.world.WorldAccesser.ItemDataCount;

public class GoalCraft extends GoalResources {

  private GoalCraftReference reference;

  private Building inventoryBuilding;
  private Building craftingBuilding;
  private Building itemsBuilding;

  /**
   * Maps each recipe to its remaining run count; filled by getPriority, summed by onAccept and
   * counted down by execute.
   */
  private HashMap<CraftRecipeReference, Integer> crafts;

  private TakeResourcesRequest resourcesRequest;
  /**
   * Total inputs for all planned crafts, built in onAccept.
   */
  private HashMap<ItemData, Integer> resourcesNeeded = new HashMap<>();

  /**
   * True when crafting for the village project; onAccept then sends finished items to the town
   * hall.
   */
  private boolean isProjectCraft;

  private int ticks;
  private CraftRecipeReference currentCraft;

  private DropAllResourcesRequest dropCraftedItems;

  public GoalCraft(EntityVillager villager, GoalCraftReference reference) {
    super(villager);
    this.reference = reference;
  }

  @Override
  public void execute() {
    if (this.currentCraft == null) {
      // Picks the first recipe, in the map's unspecified iteration order, whose full inputs the
      // villager already carries. Its count drops as soon as the craft starts, so a craft that
      // fails at its last tick still uses up one run.
      for (Map.Entry<CraftRecipeReference, Integer> entry : crafts.entrySet()) {
        CraftRecipeReference craft = entry.getKey();
        HashMap<ItemData, Integer> inputs = GeneralUtils.getItemsFromDataCountList(craft.getInputs());
        villager.getInventory().hasItems(inputs, craftingBuilding,false);
        if (inputs.isEmpty()) {
          this.currentCraft = craft;
          resetTicks();
          break;
        }
      }
      // No recipe has its inputs on hand, including when every count has reached zero and the map
      // is empty, so crafting ends.
      if (this.currentCraft == null) {
        endCrafting();
        return;
      }
      int amount = crafts.get(this.currentCraft);
      if(amount > 1){
        crafts.put(this.currentCraft, amount-1);
      }else{
        crafts.remove(this.currentCraft);
      }

      // The first input is shown in hand during the early part of a craft, or an empty stack for a
      // recipe without inputs.
      ItemStack item = this.currentCraft.getInputs().size() > 0 ?  this.currentCraft.getInputs().get(0).getItemStack() : ItemStack.field_190927_a;
      villager.getInventory().setFakeItem(item);
    }

    // The shown item switches to the output at two thirds of the duration: tick 20 for a duration
    // of 30, and tick 6 for a duration of 10.
    if (this.isHalfTick()) {
      villager.getInventory().setFakeItem(this.currentCraft.getOutput().getItemStack());
    }

    // func_184609_a is called with the main hand on ticks 0, 10, 20 and so on of each craft.
    if (ticks % 10 == 0) {
      villager.func_184609_a(EnumHand.MAIN_HAND);
    }

    // Ticks start at 0, so a duration of 30 finishes on the 31st call. Inputs are checked again
    // here, and if any are gone the craft ends with nothing consumed or produced.
    if (this.isLastTick()) {
      HashMap<ItemData, Integer> inputs = GeneralUtils.getItemsFromDataCountList(this.currentCraft.getInputs());
      HashMap<ItemData, Integer> outputs = GeneralUtils.getItemFromDataCount(this.currentCraft.getOutput());
      HashMap<ItemData, Integer> missing = new HashMap<>(inputs);
      villager.getInventory().hasItems(missing, craftingBuilding,false);
      if (missing.isEmpty()) {
        villager.getInventory().removeItems(inputs, craftingBuilding, false);
        villager.getInventory().storeItems(outputs, itemsBuilding, true);
      }
      this.currentCraft = null;
    } else {
      this.tick();
    }
  }

  @Override
  public String getGoalData() {
    if (this.currentCraft != null) {
      return this.currentCraft.getName();
    }
    return super.getGoalData();
  }

  private void endCrafting() {
    // Drops whatever the villager holds for the items building into that same building; isDone
    // waits for this request.
    dropCraftedItems = new DropAllResourcesRequest(villager, itemsBuilding, itemsBuilding, true);
    addResourcesRequest(dropCraftedItems);
    villager.getInventory().removeFakeItem();
  }

  private void resetTicks() {
    ticks = 0;
  }

  private void tick() {
    this.ticks++;
  }

  private boolean isHalfTick() {
    return this.ticks == (int) (this.currentCraft.getDuration() * 0.66666667F);
  }

  private boolean isLastTick() {
    return this.ticks >= this.currentCraft.getDuration();
  }

  @Override
  public String getName() {
    return this.reference.getRegistryName();
  }

  @Override
  public GoalDestination getPosition() {
    return new GoalDestination(craftingBuilding, 1, BuildingPoint.PointType.CRAFT, villager);
  }

  @Override
  public int getCheckTick() {
    return 80;
  }

  @Override
  public int getPriority() {
    // The plan is worked out only until the goal has started; after that the stored plan is kept
    // and only the priority is reported.
    if (!this.started) {
      craftingBuilding = reference.getLocation().getLocationBuilding(villager, BuildingPoint.PointType.CRAFT);
      inventoryBuilding = reference.getInventory().getLocationBuilding(villager, null);
      itemsBuilding = reference.getItemsLocation().getLocationBuilding(villager, null);
      if (craftingBuilding == null || inventoryBuilding == null || itemsBuilding == null) {
        return -1;
      }
      HashMap<ItemData, Integer> needed = new HashMap<>();
      if (reference.getProjectResources()) {
        getProjectResourcesToCraft(needed);
      }
      // Project demand takes precedence when any recipe output is still needed by the project;
      // otherwise each recipe is counted from its own configured amount.
      boolean projectResources = !needed.isEmpty();
      if (!projectResources) {
        getBasicResourcesToCraft(needed);
      }

      isProjectCraft = projectResources;
      HashMap<CraftRecipeReference, Integer> craftCounts = new HashMap<>();

      // If project crafting cannot start even one craft, the goal falls back once to the basic
      // amounts with fresh maps before giving up.
      if (!hasEnoughItemsToCraftOne(craftCounts, needed)) {
        if(!isProjectCraft){
          return -1;
        }
        isProjectCraft = false;
        needed = new HashMap<>();
        craftCounts = new HashMap<>();
        getBasicResourcesToCraft(needed);
        if (!hasEnoughItemsToCraftOne(craftCounts, needed)) {
          return -1;
        }
      }
      this.crafts = craftCounts;
      return reference.getPriority();
    }
    return reference.getPriority();
  }

  private boolean hasEnoughItemsToCraftOne(HashMap<CraftRecipeReference, Integer> crafts, HashMap<ItemData, Integer> needed) {
    boolean hasMinCraftResource = false;
    for (CraftRecipeReference craft : reference.getRecipes()) {
      ItemData item = craft.getOutput().getItem();
      if (needed.containsKey(item)) {
        // Runs are rounded up: 10 items needed from a recipe yielding 4 gives ceil(2.5) = 3 runs.
        // Every recipe whose output is needed gets a count, even if its inputs are not yet
        // available.
        int craftCount = (int) Math.ceil((double) needed.get(item) / craft.getOutput().getCount());
        crafts.put(craft, craftCount);
        HashMap<ItemData, Integer> items = GeneralUtils.getItemsFromDataCountList(craft.getInputs());
        // Checks the inputs for a single run against the villager and the two buildings; one
        // recipe passing is enough.
        hasItems(items);
        if (!hasMinCraftResource && items.isEmpty()) {
          hasMinCraftResource = true;
        }
      }
    }
    return hasMinCraftResource;
  }

  private void getProjectResourcesToCraft(HashMap<ItemData, Integer> needed) {
    Project project = this.villager.village.getProject();
    if (project != null && !project.isStarted()) {
      HashMap<ItemData, Integer> remaining = project.getRemainingResources();
      for (CraftRecipeReference craft : reference.getRecipes()) {
        ItemData stack = craft.getOutput().getItem();
        for (HashMap.Entry<ItemData, Integer> item : remaining.entrySet()) {
          // Entries are matched with isItemEqual, but the recipe's own output is stored as the
          // key, which is what hasEnoughItemsToCraftOne looks up with containsKey.
          if (item.getKey().isItemEqual(stack)) {
            needed.put(stack, item.getValue());
          }
        }
      }
    }
  }

  private void getBasicResourcesToCraft(HashMap<ItemData, Integer> needed) {
    for (CraftRecipeReference craft : reference.getRecipes()) {
      ItemDataCount output = craft.getOutput();
      // Starts from the recipe's configured amount; hasItems then strips what the villager and the
      // items building already hold, leaving only the shortfall.
      needed.put(output.getItem(), craft.getAmount());
    }
    hasItems(needed, itemsBuilding);
  }

  @Override
  public void stop() {
    // Remaining items are recalculated only for an unstarted project, the same condition used when
    // counting project crafts.
    Project proj = villager.village.getProject();
    if (proj != null && !proj.isStarted()) {
      proj.updateRemainingItems();
    }
    super.stop();
  }

  @Override
  public boolean isDone() {
    // True only after the final drop request has been queued and carried out.
    if (this.dropCraftedItems != null && this.dropCraftedItems.isComplete()) {
      return true;
    }
    return false;
  }

  @Override
  public void onAccept() {
    super.onAccept();
    if (this.isProjectCraft) {
      // Project output goes to the town hall instead of the configured items building, which also
      // changes where endCrafting drops items.
      itemsBuilding = villager.village.getTownHall();
    }
    for (Map.Entry<CraftRecipeReference, Integer> entry : this.crafts.entrySet()) {
      for (ItemDataCount input : entry.getKey().getInputs()) {
        // Inputs are multiplied by run counts and summed across recipes: a recipe needing 2 of an
        // item run 3 times plus another needing 1 of it run twice asks for 8.
        resourcesNeeded.put(input.getItem(), resourcesNeeded.getOrDefault(input.getItem(), 0) + input.getCount() * entry.getValue());
      }
    }

    resourcesRequest = new TakeResourcesRequest(this.villager, this.inventoryBuilding, this.craftingBuilding, resourcesNeeded, true);
    this.addResourcesRequest(resourcesRequest);
  }

  private HashMap<ItemData, Integer> hasItems(HashMap<ItemData, Integer> items) {
    // Buildings are compared by identity, so when both resolve to the same object it is searched
    // only once.
    if (inventoryBuilding != craftingBuilding) {
      hasItems(items, inventoryBuilding);
      if (items.isEmpty()) {
        return items;
      }
    }
    hasItems(items, craftingBuilding);
    return items;
  }

  @Override
  public int getMaxPriority() {
    return reference.getPriority();
  }
}
