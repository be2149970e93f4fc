/*
 * Tracks a villager's items: four armour slots, one displayed held item, a private stack list and
 * one stack list per Building. The update methods compare each stored stack with what the villager
 * entity shows and push it only when func_77969_a reports a difference. hasItems, removeItems and
 * storeItems all take a request map from ItemData to amount, work through one chosen list and
 * return per-item totals of what matched, was taken or was placed. All lists share a budget of 36
 * stacks, and writeToNBT/readFromNBT save and restore every slot and list, matching buildings by
 * ID through the villager's village.
 */
package org.bravator.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.annotation.Nonnull;

import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraftforge.common.util.Constants;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants;
import org.bravator.building.Building;
import org.bravator.entity.EntityVillager;
import org.bravator.world.WorldAccesser;

public class InventoryVillager {

    /**
     * The entity whose displayed equipment the update methods refresh, whose village resolves
     * building IDs when loading, and which is passed to func_77972_a in damageTool.
     */
    public EntityVillager villager;
    /**
     * One stack list per building; every list counts against getEmptySlotCount together with
     * privateInventory, and storeItems creates a building's list on first use.
     */
    public HashMap<Building, List<ItemStack>> buildingInventories = new HashMap<>();
    /**
     * The armour slots start as field_190927_a and in this class are set only by readFromNBT; the
     * matching update methods push them to the villager.
     */
    private ItemStack headSlot = ItemStack.field_190927_a;
    private ItemStack chestSlot = ItemStack.field_190927_a;
    private ItemStack legsSlot = ItemStack.field_190927_a;
    private ItemStack feetSlot = ItemStack.field_190927_a;
    public List<ItemStack> privateInventory = new ArrayList<>();

    /**
     * The only source getItemToDisplay uses, so this is what the villager shows as held;
     * setFakeItem and removeFakeItem change it.
     */
    @Nonnull
    private ItemStack fakeItem = ItemStack.field_190927_a;

    public InventoryVillager(EntityVillager villager) {
        this.villager = villager;
    }

    /**
     * The new held item is synced to the villager at once, so callers need no separate update
     * call.
     */
    public void setFakeItem(ItemStack item) {
        this.fakeItem = item;
        updateHeldItem();
    }

    public void removeFakeItem() {
        this.fakeItem = ItemStack.field_190927_a;
        updateHeldItem();
    }

    /**
     * setDisplayedHeldItem is called only when func_77969_a says the villager's current item
     * differs, so repeated calls with an equal stack leave the entity untouched.
     */
    public void updateHeldItem() {
        ItemStack display = getItemToDisplay();
        if (!villager.getDisplayedHeldItem().func_77969_a(display)) {
            villager.setDisplayedHeldItem(display);
        }
    }

    /**
     * Same compare-then-set pattern as updateHeldItem; the chest, legs and feet variants below
     * follow it too.
     */
    public void updateArmorHeadItem() {
        ItemStack display = getArmorHeadSlotItem();
        if (!villager.getDisplayedHeadSlotItem().func_77969_a(display)) {
            villager.setDisplayedHeadSlotItem(display);
        }
    }

    private ItemStack getArmorHeadSlotItem() {
        return headSlot;
    }

    public void updateArmorChestItem() {
        ItemStack display = getArmorChestSlotItem();
        if (!villager.getDisplayedChestSlotItem().func_77969_a(display)) {
            villager.setDisplayedChestSlotItem(display);
        }
    }

    private ItemStack getArmorChestSlotItem() {
        return chestSlot;
    }

    public void updateArmorLegsItem() {
        ItemStack display = getArmorLegsSlotItem();
        if (!villager.getDisplayedLegsSlotItem().func_77969_a(display)) {
            villager.setDisplayedLegsSlotItem(display);
        }
    }

    private ItemStack getArmorLegsSlotItem() {
        return legsSlot;
    }

    public void updateArmorFeetItem() {
        ItemStack display = getArmorFeetSlotItem();
        if (!villager.getDisplayedFeetSlotItem().func_77969_a(display)) {
            villager.setDisplayedFeetSlotItem(display);
        }
    }

    private ItemStack getArmorFeetSlotItem() {
        return feetSlot;
    }

    public ItemStack getItemToDisplay() {
        return fakeItem;
    }

    /**
     * Counts how much of each request the list can cover without changing any stack. Every match
     * lowers the remaining request, or drops it when fully covered, so later stacks only cover
     * what is still missing. Example, for two stacks that yield equal ItemData, request 5 and
     * stacks of 3 and 4: the first records 3 and leaves 2 requested; the second gives count 2 - 4
     * = -2, drops the request and adds 2, for a total of 5. With keepList true the amounts are
     * worked on a copy.
     */
    private HashMap<WorldAccesser.ItemData, Integer> hasItems(HashMap<WorldAccesser.ItemData, Integer> resources,
                                                              List<ItemStack> inventory, boolean keepList) {
        HashMap<WorldAccesser.ItemData, Integer> containedItems = new HashMap<>();
        // Air is taken out of the request first, so it is never matched.
        resources.remove(new WorldAccesser.ItemData(Blocks.field_150350_a));

        if (keepList)
            resources = new HashMap<>(resources);

        for (ItemStack stack : inventory) {
            WorldAccesser.ItemData item = new WorldAccesser.ItemData(stack);

            int consumed = 0;
            int contained = containedItems.getOrDefault(item, 0);
            // Resources with a defined meta are matched first
            SortedSet<WorldAccesser.ItemData> keys = new TreeSet<>((left, right) -> left.isMetaDefined() ? -1 : 1);
            // The comparator never returns zero, so no key is lost as a duplicate; the set is
            // rebuilt per stack because matches shrink the request map.
            keys.addAll(resources.keySet());
            for (WorldAccesser.ItemData resource : keys) {
                int value = resources.get(resource);
                if (resource.isItemEqual(item)) {
                    // count is the request still open after this stack gives what it has not
                    // already given to an earlier key; above zero the stack is used up, otherwise
                    // the request is closed.
                    int count = value - (stack.func_190916_E() - consumed);
                    if (count > 0) {
                        resources.put(resource, count);
                        consumed += stack.func_190916_E() - consumed;
                    } else {

                        resources.remove(resource);
                        consumed += value;
                    }
                    containedItems.put(item, contained + consumed);
                }
            }
        }

        return containedItems;
    }

    /**
     * A building with no list holds nothing, so an empty result is returned.
     */
    public HashMap<WorldAccesser.ItemData, Integer> hasItems(HashMap<WorldAccesser.ItemData, Integer> resources,
                                                             Building building, boolean keepList) {
        if (buildingInventories.containsKey(building)) {
            return hasItems(resources, buildingInventories.get(building), keepList);
        } else
            return new HashMap<>();
    }

    public HashMap<WorldAccesser.ItemData, Integer> hasItemsPrivate(HashMap<WorldAccesser.ItemData, Integer> resources, boolean keepList) {
        return hasItems(resources, privateInventory, keepList);
    }

    /**
     * Takes requested amounts out of the list. A stack smaller than the open request is used up
     * and queued for removal, as is one that covers it exactly; a larger stack is cut with
     * func_190920_e and stays. Example: request 5 against stacks of 3 and 7 records 3 and queues
     * the first stack, then gives count 2 - 7 = -5, closes the request, records 2 more and leaves
     * the second stack at 5.
     */
    private HashMap<WorldAccesser.ItemData, Integer> removeItems(HashMap<WorldAccesser.ItemData, Integer> resources,
                                                                 List<ItemStack> inventory, boolean keepList) {
        resources.remove(BravaTorConstants.GeneralConstants.AIR_ITEM);
        HashMap<WorldAccesser.ItemData, Integer> itemsRemoved = new HashMap<>();
        if (keepList)
            resources = new HashMap<>(resources);

        // Emptied stacks are collected and removed after the loop so the list is not changed while
        // it is being iterated.
        List<ItemStack> inventoryToRemove = new ArrayList<>();
        for (ItemStack stack : inventory) {
            WorldAccesser.ItemData item = new WorldAccesser.ItemData(stack);

            // Resources with a defined meta are matched first
            SortedSet<WorldAccesser.ItemData> keys = new TreeSet<>((left, right) -> left.isMetaDefined() ? -1 : 1);
            keys.addAll(resources.keySet());
            for (WorldAccesser.ItemData resource : keys) {
                int value = resources.get(resource);
                if (resource.isItemEqual(item)) {
                    int count = value - stack.func_190916_E();
                    if (count > 0) {
                        resources.put(resource, count);
                        itemsRemoved.put(item, itemsRemoved.getOrDefault(item, 0) + stack.func_190916_E());
                        inventoryToRemove.add(stack);
                        // The stack is fully spent, so no further key may draw from it.
                        break;
                    } else {
                        resources.remove(resource);
                        itemsRemoved.put(item, itemsRemoved.getOrDefault(item, 0) + value);
                        if (value == stack.func_190916_E()) {
                            inventoryToRemove.add(stack);
                            break;
                        }
                        stack.func_190920_e(stack.func_190916_E() - value);
                    }
                }
            }

            // Scanning stops as soon as every request has been met.
            if (resources.isEmpty())
                break;
        }
        inventory.removeAll(inventoryToRemove);

        return itemsRemoved;
    }

    /**
     * A null building selects the private inventory; a building without a list returns an empty
     * result and nothing is removed.
     */
    public HashMap<WorldAccesser.ItemData, Integer> removeItems(HashMap<WorldAccesser.ItemData, Integer> resources,
                                                                 Building building, boolean keepList) {
        if (building != null) {
            if (buildingInventories.containsKey(building)) {
                return removeItems(resources, buildingInventories.get(building), keepList);
            } else
                return new HashMap<>();
        } else {
            return removeItems(resources, privateInventory, keepList);
        }
    }

    /**
     * Places requested amounts in two passes: first it tops up existing matching stacks below
     * func_77976_d, then it opens new stacks in free slots. Example top-up: a stack at 60 with
     * func_77976_d 64 and a request of 10 gives 10 + 60 > 64, so storedCount is 4, the stack
     * becomes 64 and 6 stay requested.
     */
    private HashMap<WorldAccesser.ItemData, Integer> storeItems(HashMap<WorldAccesser.ItemData, Integer> resources,
                                                                List<ItemStack> inventory, boolean keepList) {
        HashMap<WorldAccesser.ItemData, Integer> stored = new HashMap<>();
        resources.remove(BravaTorConstants.GeneralConstants.AIR_ITEM);
        if (keepList)
            resources = new HashMap<>(resources);

        for (ItemStack stack : inventory) {
            if (stack.func_190916_E() < stack.func_77976_d()) {
                // Only the first matching request is applied to each stack; both branches break,
                // which also stops the iteration right after the map is changed.
                for (Map.Entry<WorldAccesser.ItemData, Integer> itemToPlace : resources.entrySet()) {
                    WorldAccesser.ItemData item = itemToPlace.getKey();
                    int count = itemToPlace.getValue();
                    if (item.isItemEqual(stack)) {
                        int storedCount = count + stack.func_190916_E() <= stack.func_77976_d() ? count : stack.func_77976_d() - stack.func_190916_E();
                        int remainingToStore = count - storedCount;

                        stack.func_190920_e(stack.func_190916_E() + storedCount);

                        stored.put(item, stored.getOrDefault(item, 0) + storedCount);

                        if (remainingToStore > 0) {
                            resources.put(item, remainingToStore);
                            break;
                        } else {
                            resources.remove(item);
                            break;
                        }
                    }
                }
            }

        }

        // Free slots are counted over every inventory, not just this list, because all lists share
        // the 36 slots.
        int freeSlots = getEmptySlotCount();
        if (!resources.isEmpty() && freeSlots > 0) {

            // Each pass adds one stack, capped at getMaxSize, for whichever entry the map yields
            // first; a larger entry is split, so 100 with a max size of 64 fills two slots with 64
            // and 36. Whatever is left when the slots run out is neither stored nor counted in the
            // result.
            for (int i = freeSlots; i > 0 && !resources.isEmpty(); i--) {

                Map.Entry<WorldAccesser.ItemData, Integer> entry = resources.entrySet().iterator().next();
                WorldAccesser.ItemData itemData = entry.getKey();
                int count = entry.getValue();

                if (count <= itemData.getMaxSize()) {
                    inventory.add(new ItemStack(itemData.getItem(), count, itemData.getMeta()));
                    resources.remove(itemData);
                    stored.put(itemData, stored.getOrDefault(itemData, 0) + count);
                } else {
                    inventory.add(new ItemStack(itemData.getItem(), itemData.getMaxSize(), itemData.getMeta()));
                    resources.put(itemData, count - itemData.getMaxSize());
                    stored.put(itemData, stored.getOrDefault(itemData, 0) + itemData.getMaxSize());
                }
            }
        }
        return stored;
    }

    /**
     * A null building stores into the private inventory; otherwise the building's list is created
     * when missing, so storing always has a target list.
     */
    public HashMap<WorldAccesser.ItemData, Integer> storeItems(HashMap<WorldAccesser.ItemData, Integer> resources,
                                                                Building building, boolean keepList) {
        if (building != null) {
            if (!buildingInventories.containsKey(building))
                buildingInventories.put(building, new ArrayList<>());
            return storeItems(resources, buildingInventories.get(building), keepList);
        } else {
            return storeItems(resources, privateInventory, keepList);
        }
    }

    /**
     * Detaches the building's list and returns it, or returns a new empty list when the building
     * has none.
     */
    public List<ItemStack> removeInventory(Building building) {
        List<ItemStack> inventory = buildingInventories.getOrDefault(building, new ArrayList<>());
        buildingInventories.remove(building);
        return inventory;
    }

    /**
     * Looks only in the private inventory and returns the first stack matching any tool of the
     * category, as the stack itself rather than a copy, or null when none matches.
     */
    public ItemStack hasItemTool(ItemToolCategory category) {
        for (ItemStack item : privateInventory) {
            for (ItemToolCategory.ItemTool tool : category.getTools()) {
                if (tool.getItem().isItemEqual(item)) {
                    return item;
                }
            }
        }
        return null;
    }

    /**
     * Picks a random stack from the chosen list and returns func_77946_l of it; a missing or empty
     * list gives field_190927_a.
     */
    public ItemStack getItemOfInventory(Building building) {
        List<ItemStack> inventory;
        if (building == null)
            inventory = privateInventory;
        else
            inventory = buildingInventories.get(building);

        if (inventory != null && inventory.size() > 0)
            return inventory.get(BravaTor.RANDOM.nextInt(inventory.size())).func_77946_l();
        return ItemStack.field_190927_a;
    }

    /**
     * After func_77972_a, a stack for which func_190926_b holds is taken out of the private
     * inventory and null is returned; otherwise the same stack comes back.
     */
    public ItemStack damageTool(ItemStack item, int amount) {
        item.func_77972_a(amount, villager);
        if (item.func_190926_b()) {
            privateInventory.remove(item);
            return null;
        } else
            return item;
    }

    /**
     * A building without a list counts as empty.
     */
    public boolean isInventoryEmpty(Building building) {
        if (!buildingInventories.containsKey(building))
            return true;
        return buildingInventories.get(building).isEmpty();
    }

    /**
     * Every stack fills one slot whatever its size, so the result is 36 minus the number of stacks
     * in all lists.
     */
    public int getEmptySlotCount() {
        int count = 0;
        for (List<ItemStack> inventory : buildingInventories.values()) {
            count += inventory.size();
        }
        count += privateInventory.size();
        return getInventorySlotCount() - count;
    }

    /**
     * One fixed total shared by the private list and all building lists.
     */
    public int getInventorySlotCount() {
        return 36;
    }

    /**
     * Each armour slot and the held item go into their own compound; each building entry stores
     * the building ID under "Building" and its stacks under "ItemList".
     */
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound head = new NBTTagCompound();
        headSlot.func_77955_b(head);
        nbt.func_74782_a("HeadSlot", head);

        NBTTagCompound chest = new NBTTagCompound();
        chestSlot.func_77955_b(chest);
        nbt.func_74782_a("ChestSlot", chest);

        NBTTagCompound legs = new NBTTagCompound();
        legsSlot.func_77955_b(legs);
        nbt.func_74782_a("LegsSlot", legs);

        NBTTagCompound feet = new NBTTagCompound();
        feetSlot.func_77955_b(feet);
        nbt.func_74782_a("FeetSlot", feet);

        NBTTagCompound fakeItem = new NBTTagCompound();
        this.fakeItem.func_77955_b(fakeItem);
        nbt.func_74782_a("FakeItem", fakeItem);

        NBTTagList buildingInventories = new NBTTagList();

        for(Map.Entry<Building, List<ItemStack>> inventory : this.buildingInventories.entrySet()) {
            NBTTagCompound inventoryNBT = new NBTTagCompound();
            inventoryNBT.func_186854_a("Building", inventory.getKey().getBuildingID());
            NBTTagList inventoryListNBT = new NBTTagList();
            for(ItemStack stack : inventory.getValue()) {
                NBTTagCompound item = new NBTTagCompound();
                stack.func_77955_b(item);
                inventoryListNBT.func_74742_a(item);
            }

            inventoryNBT.func_74782_a("ItemList", inventoryListNBT);

            buildingInventories.func_74742_a(inventoryNBT);
        }

        nbt.func_74782_a("BuildingInventories", buildingInventories);

        NBTTagList inventoryNBT = new NBTTagList();
        for(ItemStack stack : privateInventory) {
            NBTTagCompound item = new NBTTagCompound();
            stack.func_77955_b(item);
            inventoryNBT.func_74742_a(item);
        }
        nbt.func_74782_a("PrivateInventory", inventoryNBT);

        return nbt;
    }

    /**
     * Needs villager.village to be set, because building IDs are looked up through it. Items of a
     * building it cannot find are moved into the private inventory, and stacks for which
     * func_190926_b holds are skipped. Lists are added to, not cleared first.
     */
    public void readFromNBT(NBTTagCompound nbt) {
        headSlot = new ItemStack(nbt.func_74775_l("HeadSlot"));
        chestSlot = new ItemStack(nbt.func_74775_l("ChestSlot"));
        legsSlot = new ItemStack(nbt.func_74775_l("LegsSlot"));
        feetSlot = new ItemStack(nbt.func_74775_l("FeetSlot"));
        fakeItem = new ItemStack(nbt.func_74775_l("FakeItem"));

        NBTTagList buildingInventories = nbt.func_150295_c("BuildingInventories", Constants.NBT.TAG_COMPOUND);
        for(NBTBase base : buildingInventories) {
            NBTTagCompound inventory = (NBTTagCompound)base;
            Building building = villager.village.getBuilding(inventory.func_186857_a("Building"));
            List<ItemStack> items = new ArrayList<>();
            NBTTagList list = inventory.func_150295_c("ItemList", Constants.NBT.TAG_COMPOUND);
            for(NBTBase listBase : list) {
                ItemStack stack = new ItemStack((NBTTagCompound)listBase);
                if(!stack.func_190926_b())
                    items.add(stack);
            }

            if(building != null)
                this.buildingInventories.put(building, items);
            else
                privateInventory.addAll(items);
        }

        // The private list is read after the building lists, so items from unknown buildings come
        // before the saved private stacks.
        NBTTagList privateInventoryNBT = nbt.func_150295_c("PrivateInventory", Constants.NBT.TAG_COMPOUND);
        for(NBTBase base : privateInventoryNBT) {
            ItemStack stack = new ItemStack((NBTTagCompound)base);
            if(!stack.func_190926_b())
                privateInventory.add(stack);
        }

    }
}
