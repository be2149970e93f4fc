/*
 * Treats every chest inside a building's volume as one pooled store. updateChests scans the volume
 * and caches the chests in scan order; every other method walks that list, so chest indices and
 * fill order follow it until the next rescan. Requests are maps from ItemData to counts. The has,
 * remove and store methods match slots with isItemEqual, shrink the map they are given to what is
 * still outstanding, and return what they found, removed or stored. The overloads that take lists
 * or a single ItemDataCount first build such a map.
 */
package org.bravator.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.SortedSet;
import java.util.TreeSet;

import net.minecraft.entity.item.EntityItem;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTUtil;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;

import org.bravator.BravaTorConstants;
import org.bravator.building.Building;
import org.bravator.world.WorldAccesser.ItemData;
import org.bravator.world.WorldAccesser.ItemDataCount;

public class InventoryBuilding {
	
	private Random rand = new Random();
	private List<TileEntityChest> inventoryChestList = new ArrayList<TileEntityChest>();
	private Building building;

	public InventoryBuilding(Building building) {
		this.building = building;
		updateChests();
	}

	
	public List<TileEntityChest> getInventoryChestList() {
		return this.inventoryChestList;
	}
	public void updateChests()  {
		this.inventoryChestList = new ArrayList<TileEntityChest>();
		// Each position is offset (k, i, j) from the building position, with k over width, i over
		// height and j over length; e.g. a 3-by-2-by-4 building checks 24 positions.
		for (int i = 0; i < building.getHeight(); ++i) {
			for (int j = 0; j < building.getLength(); ++j) {
				for (int k = 0; k < building.getWidth(); ++k) {
					TileEntity tileEntity = building.getWorldAccesser().getWorld().func_175625_s(building.getPosition().func_177982_a(k, i, j));
					if (tileEntity instanceof TileEntityChest) inventoryChestList.add((TileEntityChest) tileEntity);
				}
			}
		}
	}
	public Building getBuilding() {
		return this.building;
	}
		
	public EntityItem dropItem(ItemStack droppedItem, int chestIndex) {
		TileEntityChest chest = this.inventoryChestList.get(chestIndex);
		// The item is placed at the chest's position with the second coordinate raised by 1; speed
		// is in [0, 0.5) along a random angle, and the vertical value is fixed at 0.2. The entity
		// is only returned here, not added to the world.
		EntityItem entityItem = new EntityItem(chest.func_145831_w(), chest.func_174877_v().func_177958_n(), chest.func_174877_v().func_177956_o() + 1, chest.func_174877_v().func_177952_p(), droppedItem);
		entityItem.func_174867_a(40);
		float speed = this.rand.nextFloat() * 0.5F;
		float angle = this.rand.nextFloat() * (float) Math.PI * 2.0F;
		entityItem.field_70159_w = -MathHelper.func_76126_a(angle) * speed;
		entityItem.field_70179_y = MathHelper.func_76134_b(angle) * speed;
		entityItem.field_70181_x = 0.2F;
		return entityItem;
	}
	
	public int getStoreableChest(ItemStack itemStack) {
		int currentIndex = 0;
		int bestIndex = 0;
		// Each chest starts from the stack's func_190916_E and subtracts the free room in matching
		// slots; the smallest remainder wins. With none strictly below the start, the method
		// returns index 0, and the loop stops once a chest reaches 0. E.g. 40 items, chest 0 with
		// 10 free gives 30, chest 1 with 40 free gives 0, so the method returns 1.
		int bestItemsToPut = itemStack.func_190916_E();
		// Get the index of the best chest to store items in it.
		for (TileEntityChest chest : this.inventoryChestList) {
			if (bestItemsToPut == 0) break;
			int itemsToPut = itemStack.func_190916_E();
			for (int i = 0; i < chest.func_70302_i_(); i++) {
				ItemStack slotStack = chest.func_70301_a(i);
				if (slotStack.func_77969_a(itemStack))
					itemsToPut -= slotStack.func_77973_b().getItemStackLimit(slotStack) - slotStack.func_190916_E();
			}
			if (itemsToPut < bestItemsToPut) {
				bestItemsToPut = itemsToPut;
				bestIndex = currentIndex;
			}
			currentIndex++;
		}
		return bestIndex;
	}
	
	public int getItemCount() {
		int count = 0;
		for (TileEntityChest chest : this.inventoryChestList) {
			for (int j = 0 ; j < chest.func_70302_i_() ; j++)
				count += chest.func_70301_a(j).func_190916_E();
		}
		return count;
	}

	public TileEntityChest getChest(int index) {
		return this.inventoryChestList.get(index);
	}
	
	public TileEntityChest getClosestChest(BlockPos pos) {
		TileEntityChest chest = null;
		for (TileEntityChest te : this.inventoryChestList) {
			// Ties keep the earlier chest in the list; with no chests the result is null.
			if (chest == null || chest.func_174877_v().func_177951_i(pos) > te.func_174877_v().func_177951_i(pos))
				chest = te;
		}
		return chest;
	}
	
	public void storeItemStack(ItemStack stack) {
		if (stack.func_190926_b()) return;

        for (TileEntityChest chest : this.inventoryChestList) {
            for (int i = 0; i < chest.func_70302_i_(); ++i) {
                // An empty slot found first receives the whole stack object, even when a partly
                // filled matching slot comes later.
                if (chest.func_70301_a(i).func_190926_b()) {
                    chest.func_70299_a(i, stack);
                    return;
                }
                ItemStack item = chest.func_70301_a(i);
                // When the stack has a tag, the slot must also have one that passes
                // NBTUtil.func_181123_a with false; an untagged stack skips the tag test.
                if (ItemStack.func_179545_c(item, stack) && (!stack.func_77942_o() || (item.func_77942_o() && NBTUtil.func_181123_a(stack.func_77978_p(), item.func_77978_p(), false)))) {
                	int max = stack.func_77976_d();
                    int storeable = max - item.func_190916_E();
                    int toStore = stack.func_190916_E();
                    if (toStore <= storeable) {
                    	item.func_190920_e(item.func_190916_E() + toStore);
                    	return;
                    } else {
                    	// When the slot overflows, it is filled to func_77976_d and the rest is
                    	// kept in stack for later slots; if nothing takes it, the leftover stays
                    	// there unreported.
                    	stack.func_190920_e(toStore - storeable);
                    	item.func_190920_e(max);
                    }
                }
            }
        }
    }
	
	public ItemData hasItemTool(ItemToolCategory category) {
		for (TileEntityChest chest : this.inventoryChestList) {
			for (int i = 0 ; i < chest.func_70302_i_() ; i++) {
				ItemStack item = chest.func_70301_a(i);
				if (!item.func_190926_b()) {
					for (ItemToolCategory.ItemTool tool : category.getTools()) {
						// Returns the first tool of the category found in slot order across
						// chests, or null if none.
						if (tool.getItem().isItemEqual(item))
							return tool.getItem();
					}
				}
			}
		}
		return null;
	}
	
	
	
	//ITEM HANDLING
	
	public HashMap<ItemData, Integer> hasItemsGetRemaining(List<ItemStack> requiredResources) {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		for (ItemStack stack : requiredResources)
			items.put(new ItemData(stack), stack.func_190916_E());
		return hasItemsGetRemaining(items);
	}
	
	public HashMap<ItemData, Integer> hasItemsDataCountGetRemaining(List<ItemDataCount> resources) {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		for (ItemDataCount stack : resources)
			items.put(stack.getItem(), stack.getCount());
		return hasItemsGetRemaining(items);
	}
	
	public HashMap<ItemData, Integer> hasItemsGetRemaining(HashMap<ItemData, Integer> resources) {
		// Works on a copy, so the caller's map is untouched; the result holds the counts still
		// missing.
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>(resources);
		hasItems(items);
		return items;
	}
	
	public HashMap<ItemData, Integer> hasItems(HashMap<ItemData, Integer> resources) {
		HashMap<ItemData, Integer> containedItems = new HashMap<ItemData, Integer>();
		ItemData item;
		int consumed;
		// The air key is dropped, and the caller's map is then reduced in place as matches are
		// found.
		resources.remove(new ItemData(Blocks.field_150350_a));
	
		for (TileEntityChest chest : this.inventoryChestList) {
			for (int i = 0; i < chest.func_70302_i_(); ++i) {
				ItemStack stack = chest.func_70301_a(i);
				if (stack != null) {
					item = new ItemData(stack);
					consumed = 0;
					int contained = containedItems.getOrDefault(item, 0);
					// The comparator never returns 0, so no key is lost as a duplicate, and keys
					// with isMetaDefined are tried before the others.
					SortedSet<ItemData> keys = new TreeSet<>(
							(a, b) -> a.isMetaDefined() ? -1 : 1);
					keys.addAll(resources.keySet());
					for (ItemData resource : keys) {
						int value = resources.get(resource);
						if (resource.isItemEqual(item)) {
							// E.g. 10 wanted and a slot of 6 gives count 4, so 4 stay wanted and 6
							// are consumed; a next slot of 7 gives -3, so the entry is removed and
							// 4 are consumed.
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
			}
		}
		return containedItems;
	}
	
	
	public HashMap<ItemData, Integer> hasItemsDataCountGetRemaining(ItemDataCount stack) {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		items.put(stack.getItem(), stack.getCount());
		return hasItemsGetRemaining(items);
	}
	
	public boolean hasAtLeastOneItem(HashMap<ItemData, Integer> items) {
		// Removes AIR_ITEM from the caller's own map, then returns true at the first non-empty
		// slot matching any key.
		items.remove(BravaTorConstants.GeneralConstants.AIR_ITEM);
		for (TileEntityChest chest : this.inventoryChestList) {
			for (int i = 0; i < chest.func_70302_i_(); ++i) {
				ItemStack stack = chest.func_70301_a(i);
				if (!stack.func_190926_b()) {
					for (ItemData item : items.keySet()) {
						if (item.isItemEqual(stack)) return true;
					}
				}
			}	
		}
		return false;
	}
	
	public boolean hasAtLeastOneItem(List<ItemData> items) {
		// Same as the map version, and it likewise removes AIR_ITEM from the caller's list.
		items.remove(BravaTorConstants.GeneralConstants.AIR_ITEM);
		for (TileEntityChest chest : this.inventoryChestList) {
			for (int i = 0; i < chest.func_70302_i_(); ++i) {
				ItemStack stack = chest.func_70301_a(i);
				if (!stack.func_190926_b()) {
					for (ItemData item : items) {
						if (item.isItemEqual(stack)) return true;
					}
				}
			}	
		}
		return false;
	}

	public HashMap<ItemData, Integer> removeAnyItemAmount(int amount) {
		HashMap<ItemData, Integer> removed = new HashMap<ItemData, Integer>();
		for (TileEntityChest chest : this.inventoryChestList) {
			for (int i = 0; i < chest.func_70302_i_(); ++i) {
				ItemStack stack = chest.func_70301_a(i);
				ItemData data;
				// Slots are taken in order whatever their type; e.g. amount 10 with slots of 4 and
				// 8 empties the first (6 left) and cuts the second to 2.
				if (!stack.func_190926_b() && amount > 0) {
					int count = stack.func_190916_E();
					if (count >= amount) {
						data = new ItemData(stack);
						stack.func_190920_e(count - amount);
						removed.put(data, removed.getOrDefault(data, 0) + amount);
						amount = 0;
					} else {
						data = new ItemData(stack);
						removed.put(data, removed.getOrDefault(data, 0) + count);
						chest.func_70304_b(i);
						amount -= count;
					}
				}
			}
		}
		return removed;
	}

	public HashMap<ItemData, Integer> removeItemsDataCount(List<ItemDataCount> resources) {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		for (ItemDataCount stack : resources)
			items.put(stack.getItem(), stack.getCount());
		return removeItems(items);
	}
	
	public HashMap<ItemData, Integer> removeItemsKeepList(HashMap<ItemData, Integer> toRemove) {
		// Passes a copy, so the caller's map keeps its counts.
		return removeItems(new HashMap<ItemData, Integer> (toRemove));
	}

	public HashMap<ItemData, Integer> removeItems(HashMap<ItemData, Integer> resources) {
		ItemData item;
		resources.remove(new ItemData(Blocks.field_150350_a));
		HashMap<ItemData, Integer> itemsRemoved = new HashMap<ItemData, Integer>();
		
		for (TileEntityChest chest : this.inventoryChestList) {
			for (int i = 0; i < chest.func_70302_i_(); ++i) {
				ItemStack stack = chest.func_70301_a(i);
				if (stack != null) {
					item = new ItemData(stack);
					SortedSet<ItemData> keys = new TreeSet<>(
							(a, b) -> a.isMetaDefined() ? -1 : 1);
					keys.addAll(resources.keySet());
					for (ItemData resource : keys) {
						int value = resources.get(resource);
						// A slot below the need is emptied with func_70304_b, and break moves on
						// to the next slot. Otherwise the need is taken from the slot and the slot
						// is set back smaller. E.g. need 20: a slot of 16 is emptied, leaving 4;
						// then a slot of 10 is cut to 6.
						if (resource.isItemEqual(item)) {
							int count = value - stack.func_190916_E();
							if (count > 0) {
								resources.put(resource, count);
								itemsRemoved.put(item, itemsRemoved.getOrDefault(item, 0) + stack.func_190916_E());
								chest.func_70304_b(i);
								break;
							} else {
								itemsRemoved.put(item, itemsRemoved.getOrDefault(item, 0) + value);
								resources.remove(resource);
								stack.func_190920_e(stack.func_190916_E() - value);
								chest.func_70299_a(i, stack);
							}
						}
					}
					if (resources.isEmpty()) return itemsRemoved;
				}
			}
			// func_70296_d runs on each chest whose slots were all scanned.
			notifyBlockChange(chest);		
		}
		return itemsRemoved;
	}
	
	
	public HashMap<ItemData, Integer> storeItemsDataCount(ItemDataCount stack) {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		items.put(stack.getItem(), stack.getCount());
		return storeItems(items);
	}
	
	public HashMap<ItemData, Integer> storeItems(HashMap<ItemData, Integer> items) {
		ItemData item;
		int count;
		int size;
		HashMap<ItemData, Integer> stored = new HashMap<ItemData, Integer>();
		// Like the remove methods, this shrinks the caller's map to whatever could not be stored,
		// and each slot receives at most one item type.
		items.remove(BravaTorConstants.GeneralConstants.AIR_ITEM);

		for (TileEntityChest chest : this.inventoryChestList) {
			next:
			for (int i = 0; i < chest.func_70302_i_(); ++i) {
				ItemStack stack = chest.func_70301_a(i);
				
				if (stack.func_190916_E() < stack.func_77976_d()) {
					for (Map.Entry<ItemData, Integer> itemToPlace : items.entrySet()) {
						item = itemToPlace.getKey();
						count = itemToPlace.getValue();
						if (item.isItemEqual(stack)) {
							// E.g. 50 to place and a slot holding 40 with func_77976_d of 64: 90
							// exceeds 64, so 24 are stored and 26 remain.
							int storedCount = (count + stack.func_190916_E()) <= stack.func_77976_d() ? count : stack.func_77976_d() - stack.func_190916_E();
							int remainingToStore = count - storedCount;
							stack.func_190920_e(stack.func_190916_E() + storedCount);
							chest.func_70299_a(i, stack);
							stored.put(item, stored.getOrDefault(item, 0) + storedCount);
							if (remainingToStore > 0) {
								items.put(item, remainingToStore);
								// Changes to items inside the entry loop are always followed at
								// once by continue next, so the iteration is left before it
								// advances.
								continue next;
							} else {
								items.remove(item);
								continue next;
							}
						} else if (stack.func_190926_b()) {
							size = item.getMaxSize();
							int storedCount;
							// An empty slot takes at most getMaxSize; e.g. 100 with a size of 64
							// stores 64 and leaves 36 in items.
							if (count > size) {
								storedCount = size;
								items.put(item, count - storedCount);
							}
							else {
								storedCount = count;
								items.remove(item);
							}
							stored.put(item, stored.getOrDefault(item, 0) + storedCount);
							ItemStack itemStack = item.getItemStack();
							itemStack.func_190920_e(storedCount);
							chest.func_70299_a(i, itemStack);
							continue next;
						}
					}
				}
			}
			notifyBlockChange(chest);		
		}
		return stored;
	}
	
	private void notifyBlockChange(TileEntityChest chest) { chest.func_70296_d(); }
	
}
