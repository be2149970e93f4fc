/*
 * Queues item transfers between a villager and building chests and works through them one at a
 * time before the goal's own work runs. run() takes the next queued request when there is none or
 * the current one is complete, and initialises it. On later calls it walks the villager to the
 * request's destination and moves the items on arrival; with an empty queue it hands over to the
 * parent goal's run. Subclasses of ResourcesRequest decide where to walk, whether anything needs
 * moving, and how items move: taking listed, capped or any items from an input building, or
 * dropping listed or all carried items into an output building. The hasItems helpers check a
 * resource map first against the villager's inventory and then against a building's.
 */
package org.bravator.goals;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.bravator.building.Building;
import org.bravator.entity.EntityVillager;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser.ItemData;
import org.bravator.world.WorldAccesser.ItemDataCount;

public abstract class GoalResources extends Goal {

  /**
   * Pending requests in first-in, first-out order: addResourcesRequest appends at the tail and run
   * pops from the head.
   */
  protected ArrayDeque<ResourcesRequest> requests = new ArrayDeque<>();

  /**
   * The request being worked on. It is null before the first pop, and it stays set after
   * completion until run replaces it.
   */
  protected ResourcesRequest activeRequest;

  public GoalResources(EntityVillager villager) {
    super(villager);
  }

  @Override
  public void run() {
    // A request is initialised on the call that pops it, and only the following call checks it, so
    // init has set its destination before walkToPos reads it.
    if (activeRequest == null || activeRequest.isComplete()) {
      if (!requests.isEmpty()) {
        activeRequest = requests.pop();
        activeRequest.init();
      } else {
        super.run();
      }
    } else if (activeRequest.shouldTransferItems()) {
      // Items are moved and the request closed only once walkToPos returns true; otherwise the
      // status text is updated and the next call tries again.
      if (walkToPos(activeRequest.getDestination())) {
        activeRequest.transferItems();
        activeRequest.setComplete();
      } else if (activeRequest.hasDescription()) {
        setGoalText(activeRequest.getDescription());
      } else {
        setGoalText(getWalkingText());
      }
    } else {
      // Nothing is left to move, for example because the villager already carries every listed
      // item, so the request is closed without walking.
      activeRequest.setComplete();
    }
  }

  protected void addResourcesRequest(ResourcesRequest request) {
    requests.add(request);
  }

  /**
   * The map is changed in place. The inventory calls are relied on to drop what they find, so an
   * empty map after the villager check means nothing is missing and the building is not consulted.
   * The same map is returned, holding what neither the villager nor the building has.
   */
  protected HashMap<ItemData, Integer> hasItems(HashMap<ItemData, Integer> resources, Building building) {
    villager.getInventory().hasItems(resources, building, false);
    if (resources.isEmpty()) {
      return resources;
    }
    building.getInventory().hasItems(resources);
    return resources;
  }

  /**
   * Checks in the same order as hasItems but returns the inventory calls' result maps instead of
   * the argument. It returns the villager's result when the villager covers everything, and
   * otherwise only the building's result.
   */
  protected HashMap<ItemData, Integer> hasItemsContained(HashMap<ItemData, Integer> resources, Building building) {
    HashMap<ItemData, Integer> contained = villager.getInventory().hasItems(resources, building, false);
    if (resources.isEmpty()) {
      return contained;
    }
    return building.getInventory().hasItems(resources);
  }

  /**
   * A single transfer job driven by GoalResources.run: init once, then shouldTransferItems, then
   * transferItems after arrival, then setComplete. input and output are the buildings handed to
   * the inventory calls, and each subclass chooses which one supplies or receives items.
   */
  public static abstract class ResourcesRequest {
    protected EntityVillager villager;
    protected Building input;
    protected Building output;
    protected HashMap<ItemData, Integer> items;
    private GoalDestination destination;
    private boolean holdResources;
    private String description;
    private boolean isComplete = false;

    public ResourcesRequest(EntityVillager villager, Building input, Building output, HashMap<ItemData, Integer> items, boolean holdResources) {
      this.villager = villager;
      this.input = input;
      this.output = output;
      // The map is copied so that stripping entries later, as TakeResourcesRequest.init does,
      // leaves the caller's map untouched. null is kept for the subclasses that do not use a fixed
      // list.
      this.items = items != null ? new HashMap<>(items) : null;
      this.holdResources = holdResources;
    }

    /**
     * Must run before getDestination, which returns null until then.
     */
    public void init() {
      this.destination = initDestination();
    }

    public abstract boolean shouldTransferItems();

    public abstract void transferItems();

    public abstract GoalDestination initDestination();

    public boolean holdResources() {
      return holdResources;
    }

    public GoalDestination getDestination() {
      return this.destination;
    }

    /**
     * Returns this so the description can be set in the same expression that builds the request;
     * run shows it while walking instead of the generic walking text.
     */
    public ResourcesRequest setDescription(String text) {
      this.description = text;
      return this;
    }

    public boolean hasDescription() {
      return this.description != null;
    }

    public String getDescription() {
      return this.description;
    }

    public boolean isComplete() {
      return this.isComplete;
    }

    /**
     * One-way flag; once it is set, run moves on to the next queued request.
     */
    public void setComplete(){
      this.isComplete = true;
    }

  }

  public static class TakeResourcesRequest extends ResourcesRequest {
    public TakeResourcesRequest(EntityVillager villager, Building input, Building output, HashMap<ItemData, Integer> items, boolean holdResources) {
      super(villager, input, output, items, holdResources);
    }

    public TakeResourcesRequest(EntityVillager villager, Building input, Building output, ItemData item, boolean holdResources) {
      super(villager, input, output, GeneralUtils.getItemsFromStack(item), holdResources);
    }

    /**
     * First strips from items what the villager already carries, so an order the villager fully
     * holds makes shouldTransferItems false and is closed without a trip.
     */
    public void init() {
      villager.getInventory().hasItems(items, output, false);
      super.init();
    }

    public boolean shouldTransferItems() {
      return !items.isEmpty();
    }

    public GoalDestination initDestination() {
      // Targets the input building's chest closest to villager.func_180425_c() as it is at init
      // time.
      return new GoalDestination(input.getInventory().getClosestChest(villager.func_180425_c()).func_174877_v(), 1, villager);
    }

    public void transferItems() {
      // The removed items go to the villager's inventory, and the same map is then handed back to
      // the input building. Whatever the villager's store call leaves in it goes back to the chest
      // instead of being lost.
      HashMap<ItemData, Integer> itemsTakenFromChest = input.getInventory().removeItems(items);
      HashMap<ItemData, Integer> stored = villager.getInventory().storeItems(itemsTakenFromChest, output, false);
      input.getInventory().storeItems(itemsTakenFromChest);
      // When holding, the first stored item is shown as carried and func_184609_a is called with
      // the main hand. Nothing is shown if the villager stored nothing.
      if (holdResources()) {
        if(!stored.isEmpty()){
          ItemData item = stored.keySet().iterator().next();
          villager.getInventory().setFakeItem(item.getItemStack());
          villager.func_184609_a(EnumHand.MAIN_HAND);
        }
      }
    }
  }

  /**
   * Takes up to amount items across several item types, trying them in list order and counting
   * down one shared amount.
   */
  public static class TakeAmountResourcesRequest extends ResourcesRequest {
    private List<ItemData> itemTypes;
    private int amount;

    public TakeAmountResourcesRequest(EntityVillager villager, Building input, Building output, List<ItemData> items, int maxAmount, boolean holdResources) {
      super(villager, input, output, null, holdResources);
      this.amount = maxAmount;
      this.itemTypes = items;
    }

    public boolean shouldTransferItems() {
      return true;
    }

    public void transferItems() {
      for (ItemData item : itemTypes) {
        // Each type is asked for the amount still open, not the original cap. Example: cap 10,
        // types A then B; if 6 of A end up stored, amount drops to 4 and B is asked for 4, and if
        // 10 of A are stored the loop stops before B.
        HashMap<ItemData, Integer> extracted = input.getInventory().removeItems(GeneralUtils.getItemFromDataCount(new ItemDataCount(item, amount)));
        if (extracted.isEmpty()) {
          continue;
        }
        HashMap<ItemData, Integer> stored = villager.getInventory().storeItems(extracted, output, false);
        // Leftovers the villager could not take go back to the input building.
        if (!extracted.isEmpty()) {
          input.getInventory().storeItems(extracted);
        }
        // Only the counts in the map returned by the villager's storeItems lower the cap, so items
        // put back into the chest do not use it up.
        for (int taken : stored.values()) {
          this.amount -= taken;
        }
        if (amount <= 0) {
          break;
        }
      }
    }

    public GoalDestination initDestination() {
      return new GoalDestination(input.getInventory().getClosestChest(villager.func_180425_c()).func_174877_v(), 1, villager);
    }
  }

  /**
   * Takes up to amount items of any kind from the input building; what the villager cannot hold is
   * stored back there.
   */
  public static class TakeAnyResourcesRequest extends ResourcesRequest {
    private int amount;

    public TakeAnyResourcesRequest(EntityVillager villager, Building input, Building output, int amount, boolean holdResources) {
      super(villager, input, output, null, holdResources);
      this.amount = amount;
    }

    @Override
    public boolean shouldTransferItems() {
      return true;
    }

    @Override
    public void transferItems() {
      HashMap<ItemData, Integer> extracted = input.getInventory().removeAnyItemAmount(amount);
      villager.getInventory().storeItems(extracted, output, false);
      if (!extracted.isEmpty()) {
        input.getInventory().storeItems(extracted);
      }
    }

    @Override
    public GoalDestination initDestination() {
      return new GoalDestination(input.getInventory().getClosestChest(villager.func_180425_c()).func_174877_v(), 1, villager);
    }
  }

  public static class DropResourcesRequest extends ResourcesRequest {
    public DropResourcesRequest(EntityVillager villager, Building input, Building output, HashMap<ItemData, Integer> items, boolean holdResources) {
      super(villager, input, output, items, holdResources);
    }

    public DropResourcesRequest(EntityVillager villager, Building input, Building output, ItemData item, boolean holdResources) {
      super(villager, input, output, GeneralUtils.getItemsFromStack(item), holdResources);
    }

    /**
     * super.init runs first so the destination is set even when nothing is shown; when holding,
     * the first listed item is displayed as carried.
     */
    public void init() {
      super.init();
      if (holdResources() && !items.isEmpty()) {
        ItemData item = items.keySet().iterator().next();
        villager.getInventory().setFakeItem(item.getItemStack());
      }
    }

    public boolean shouldTransferItems() {
      return !items.isEmpty();
    }

    public GoalDestination initDestination() {
      // Unlike the take requests, the destination is a chest of the output building.
      return new GoalDestination(output.getInventory().getClosestChest(villager.func_180425_c()).func_174877_v(), 1, villager);
    }

    public void transferItems() {
      // The map returned by removing items from the villager, with input as its building argument,
      // decides what the output building stores.
      HashMap<ItemData, Integer> removedItems = villager.getInventory().removeItems(items, input, true);
      output.getInventory().storeItems(removedItems);
      if (holdResources()) {
        villager.getInventory().removeFakeItem();
        villager.func_184609_a(EnumHand.MAIN_HAND);
      }
    }
  }

  /**
   * Empties everything the villager's inventory holds for the input building into the output
   * building.
   */
  public static class DropAllResourcesRequest extends ResourcesRequest {
    public DropAllResourcesRequest(EntityVillager villager, Building input, Building output, boolean holdResources) {
      super(villager, input, output, null, holdResources);
    }

    public boolean shouldTransferItems() {
      // Checked on the call after init; if the villager carries nothing for input, the request is
      // closed without walking.
      return !this.villager.getInventory().isInventoryEmpty(input);
    }

    public void init() {
      super.init();
      if (holdResources()) {
        villager.getInventory().setFakeItem(villager.getInventory().getItemOfInventory(input));
      }
    }

    public void transferItems() {
      // The removed stacks are given to the output building both as a converted item map through
      // storeItems and one by one through storeItemStack.
      List<ItemStack> toStore = villager.getInventory().removeInventory(input);
      this.output.getInventory().storeItems(GeneralUtils.getItemsFromStackList(toStore));
      for (ItemStack stack : toStore) {
        this.output.getInventory().storeItemStack(stack);
      }
      if (holdResources()) {
        villager.getInventory().removeFakeItem();
        villager.func_184609_a(EnumHand.MAIN_HAND);
      }
    }

    public GoalDestination initDestination() {
      return new GoalDestination(this.output.getInventory().getClosestChest(this.villager.func_180425_c()).func_174877_v(), 1, this.villager);
    }
  }
}
