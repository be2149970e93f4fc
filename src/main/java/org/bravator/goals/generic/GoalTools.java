/*
 * Lets a crafting villager make a tool for another villager of the village that has asked for one.
 * getPriority picks the first open request whose category this villager can craft, along with a
 * tool whose resources are all in the inventory building. onAccept queues taking those resources,
 * and the villager then works at the craft building. execute counts ticks up to the tool's craft
 * time, consumes the resources, puts the tool into the villager's inventory and queues dropping it
 * at the town hall; once that drop completes, the tool is assigned to the requesting villager and
 * the goal reports done.
 */
package org.bravator.goals.generic;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.init.SoundEvents;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;

import org.bravator.BravaTor;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.inventory.ItemToolCategory;
import org.bravator.reference.goals.GoalMakeToolsReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

public class GoalTools extends GoalResources
{

    private GoalMakeToolsReference reference;

    private Building craftBuilding;
    private Building inventoryBuilding;
    private Building townhall;
    /**
     * Key of the tool request being served, set in getPriority and used to assign the finished
     * tool.
     */
    private UUID villagerUUID;

    private ItemToolCategory.ItemTool craftingTool;

    /**
     * Work ticks so far; crafting is attempted when this reaches the tool's craft time.
     */
    private int ticks;
    /**
     * Set after the craft-time check whether or not the resources were there, so the craft attempt
     * runs once.
     */
    private boolean itemCrafted = false;
    private DropResourcesRequest dropRequest;
    /**
     * isDone reads this flag; it is set after the drop completes, or at once when no drop was
     * queued.
     */
    private boolean dropped;


    public GoalTools(EntityVillager villager, GoalMakeToolsReference reference)
    {
         super(villager);
         this.reference = reference;
    }

    @Override
    public void execute()
    {
        if (!this.itemCrafted)
        {
            if (this.ticks >= this.craftingTool.getCraftTime())
            {
                // Copied because the result is read from this map afterwards: missing ends up
                // empty only if the call removes every entry it finds, and the tool's own resource
                // map stays unchanged.
                HashMap<WorldAccesser.ItemData, Integer> missing = new HashMap<>(this.craftingTool.getResources());
                this.villager.getInventory().hasItems(missing, this.inventoryBuilding, false);

                // If anything is missing no drop request is made, so the next call ends the goal
                // without assigning a tool.
                if (missing.isEmpty())
                {
                    this.villager.getInventory().removeItems(this.craftingTool.getResources(), this.inventoryBuilding, true);
                    this.villager.getInventory().storeItems(GeneralUtils.getItemsFromStack(this.craftingTool.getItem()), this.townhall, false);

                    this.dropRequest = new DropResourcesRequest(this.villager, this.townhall, this.townhall, this.craftingTool.getItem(), true);
                    addResourcesRequest(this.dropRequest);
                }

                this.itemCrafted=true;
            }
            else
                this.ticks++;

            // The divisor is drawn anew on each tick from 25 to 34, so the swing and sound come at
            // irregular spacing rather than a fixed rhythm.
            if (this.ticks % (BravaTor.RANDOM.nextInt(10) + 25) == 0)
            {
                this.villager.func_184609_a(EnumHand.MAIN_HAND);
                this.villager.func_130014_f_().func_184133_a(null, this.villager.func_180425_c(), SoundEvents.field_187692_g, SoundCategory.PLAYERS, 0.3f, 1.0f);
            }
        }
        else
        {
            if (this.dropRequest != null)
            {
                if (this.dropRequest.isComplete())
                {
                    // The request key chosen in getPriority names the villager who receives the
                    // tool.
                    this.villager.village.setToolItem(this.villagerUUID, this.craftingTool.getItem());
                    this.dropped = true;
                }
            }
            else
                this.dropped = true;
        }
    }

    @Override
    public boolean isDone()
    {
        return this.dropped;
    }


    @Override
    public int getPriority()
    {
        if (!this.started)
        {
            // All three buildings are required: work happens at the craft point, resources come
            // from the inventory building and the tool is dropped at the town hall.
            this.craftBuilding = this.reference.getLocation().getLocationBuilding(this.villager, BuildingPoint.PointType.CRAFT);
            this.inventoryBuilding = this.reference.getInventoryLocation().getLocationBuilding(this.villager);
            this.townhall = this.villager.village.getTownHall();

            if (this.inventoryBuilding != null && this.craftBuilding != null && this.townhall != null)
            {
                HashMap<UUID, ItemToolCategory.ItemToolCategoryRequest> toCraft = this.villager.village.getToolsNeeded();

                for (Map.Entry<UUID, ItemToolCategory.ItemToolCategoryRequest> request : toCraft.entrySet())
                {
                    // Finished requests are skipped.
                    if (request.getValue().isDone())
                        continue;

                    for (GoalMakeToolsReference.ToolsReference canCraft : this.reference.getTools())
                    {
                        // A tool reference applies only when its category is the very same object
                        // as the request's category.
                        if (canCraft.getToolCategory() == request.getValue().getToolCategory())
                        {
                            int level = canCraft.getLevel();

                            // Only tools up to the villager's crafting level are considered
                            for (ItemToolCategory.ItemTool tool : request.getValue().getToolCategory().getTools())
                            {
                                HashMap<WorldAccesser.ItemData, Integer> resources = new HashMap<>(tool.getResources());

                                // The first tool in the category's list whose resources are all in
                                // the inventory building is chosen, and the method returns at
                                // once.
                                if (this.hasItems(resources, this.inventoryBuilding).isEmpty())
                                {
                                    this.villagerUUID = request.getKey();
                                    this.craftingTool = tool;

                                    return this.reference.getPriority();
                                }

                                // With level 1 the first tool is tried, level drops to 0 and the
                                // second is tried, then level becomes -1 and the loop stops, so at
                                // most level + 1 tools are looked at.
                                if (--level < 0)
                                    break;
                            }
                        }
                    }
                }
            }
        }
        else
            return this.reference.getPriority();

        return -1;
    }

    @Override
    public String getName()
    {
        return this.reference.getRegistryName();
    }

    @Override
    public GoalDestination getPosition()
    {
        // Range 1 around the craft building's CRAFT point, using the building resolved in
        // getPriority.
        return new GoalDestination(this.craftBuilding, 1, BuildingPoint.PointType.CRAFT, this.villager);
    }

    @Override
    public int getMaxPriority()
    {
        return this.reference.getPriority();
    }

    @Override
    public int getCheckTick()
    {
        return 400;
    }



    @Override
    public void onAccept()
    {
        super.onAccept();

        // Takes a copy of the chosen tool's resources from the inventory building so execute can
        // later consume them.
        addResourcesRequest(new TakeResourcesRequest(this.villager, this.inventoryBuilding, this.inventoryBuilding, new HashMap<>(this.craftingTool.getResources()), true));
    }

}
