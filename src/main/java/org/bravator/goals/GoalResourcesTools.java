/*
 * Adds tool handling to a resource goal. initTool finds a tool of a named category in the
 * villager's inventory, or else arranges for one to be fetched from the town hall through a queued
 * TakeResourcesRequest. While that pickup is pending getPriority reports 100, and once it
 * completes it returns to the subclass's getActionPriority. The held tool and its category then
 * drive getToolEfficiency and damageTool.
 */
package org.bravator.goals;

import net.minecraft.item.ItemStack;

import org.bravator.entity.EntityVillager;
import org.bravator.inventory.ItemToolCategory;
import org.bravator.world.WorldAccesser;

public abstract class GoalResourcesTools extends GoalResources {
  protected ItemStack tool;
  protected ItemToolCategory category;
  /**
   * The pending tool pickup, cleared by getPriority once it is complete.
   */
  private ResourcesRequest pickTool;
  /**
   * Set the first time the town hall is searched, so each goal instance looks in that chest at
   * most once.
   */
  private boolean checkedChest;

  public GoalResourcesTools(EntityVillager villager) {
    super(villager);
  }

  @Override
  public int getPriority() {
    if (pickTool != null) {
      // Clearing the pickup here is what ends the raised priority of 100.
      if (pickTool.isComplete()) {
        pickTool = null;
        return getActionPriority();
      }
      return 100;
    }
    return getActionPriority();
  }

  protected abstract int getActionPriority();

  /**
   * Returns true when a tool is held or a pickup was queued, and false for an unknown name, no
   * village request, or an empty chest search. A queued pickup leaves tool null, so hasTool stays
   * false until a later call finds the fetched tool in the inventory.
   */
  protected boolean initTool(String name) {
    if (hasTool()) {
      return true;
    }
    ItemToolCategory category = ItemToolCategory.TOOLS.get(name);
    if (category != null) {
      ItemStack tool = villager.getInventory().hasItemTool(category);
      if (tool != null) {
        this.tool = tool;
        this.category = category;
        return true;
      }

      ItemToolCategory.ItemToolCategoryRequest request = villager.village.toolRequest(villager.func_110124_au(), category);
      if (request == null) {
        return false;
      }
      // The request is still waiting for a tool: the town hall chest is searched once, and if it
      // holds one, that tool is attached to the request and fetched.
      if (!request.isDone() && !checkedChest) {

        WorldAccesser.ItemData inChest = villager.village.getTownHall().getInventory().hasItemTool(category);
        checkedChest = true;
        if (inChest != null) {
          request.setItem(inChest);
          startToolResourcesRequest(request);
          return true;
        }
        return false;
      }
      // A fulfilled request already carries its item, so it is fetched directly.
      if (request.isDone()) {
        startToolResourcesRequest(request);
        return true;
      }
    }
    return false;
  }

  private void startToolResourcesRequest(ItemToolCategory.ItemToolCategoryRequest request) {
    WorldAccesser.ItemData item = request.getItem();
    // The tool is taken from the town hall with no output building and held so the villager shows
    // it. The village's request is dropped once the pickup is queued.
    this.pickTool = new TakeResourcesRequest(villager, villager.village.getTownHall(), null, item, true).setDescription("getting_tool");
    this.addResourcesRequest(this.pickTool);
    villager.village.removeToolRequest(villager.func_110124_au());
  }

  protected boolean hasTool() {
    return tool != null;
  }

  protected int getToolEfficiency() {
    if (tool != null && category != null) {
      return category.getToolEfficiency(tool);
    }
    return 0;
  }

  /**
   * Returns true when no tool is held. Otherwise tool is replaced by the damaged stack, and once
   * that stack is null, category is cleared and false is returned.
   */
  protected boolean damageTool(int amount) {
    if (tool != null) {
      tool = villager.getInventory().damageTool(tool, amount);
      if (tool == null) {
        category = null;
      }
      return tool != null;
    }
    return true;
  }
}
