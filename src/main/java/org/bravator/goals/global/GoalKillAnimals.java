/*
 * Runs a villager's animal-killing job at one animal farm. While the goal is not yet started,
 * getActionPriority picks the farm, so it must run before onAccept, which loads that farm's queue
 * of animals. execute then spends 40 calls on each queued animal. On the last call it calls
 * func_174812_G on the animal, gathers nearby dropped items into the inventory for the farm, and
 * moves to the next animal. When the queue runs dry it raises a drop-all request, and the goal
 * keeps top priority until that request completes.
 */
package org.bravator.goals.global;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityAnimal;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants;
import org.bravator.building.builds.BuildingAnimalFarm;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.goals.GoalResourcesTools;
import org.bravator.utils.GeneralUtils;

public class GoalKillAnimals extends GoalResourcesTools {

	/**
	 * Set by getActionPriority before start; onAccept and the drop request both read it.
	 */
	private BuildingAnimalFarm farm;
	/**
	 * Filled by onAccept from farm.animalsToKill() and consumed front-first by nextAnimal.
	 */
	private ArrayDeque<EntityAnimal> toKillList;
	private EntityAnimal toKill;
	
	/**
	 * Counts execute calls on the current animal; reset to 0 after each one, so the tool is shown
	 * again for the next.
	 */
	private int ticks;
	private GoalResources.DropAllResourcesRequest dropItems;
	
	public GoalKillAnimals(EntityVillager villager) {
		super(villager);
	}
	
	@Override
	public void execute() {
		if (toKill != null) {
			if (ticks == 0) {
				villager.getInventory().setFakeItem(tool);
			}
			ticks++;
			// Each animal takes 40 calls: ticks runs 1..40 and the kill happens on the call that
			// reaches 40.
			if (ticks >= 40) {
				villager.func_184609_a(EnumHand.MAIN_HAND);
				toKill.func_174812_G();
				
				// The box spans offsets -2 to +3 on each axis around the villager, a 5-block cube
				// next to its position.
				BlockPos first = villager.func_180425_c().func_177982_a(-2, -2, -2);
				BlockPos second = villager.func_180425_c().func_177982_a(3, 3, 3);
				
				List<ItemStack> loots = new ArrayList<>();
				
				// Every item entity in the box is taken, not only those from this animal, and
				// func_174812_G is called on each after its stack is copied.
				for(Entity entity : villager.field_70170_p.func_72839_b(villager, new AxisAlignedBB(first, second))) {
					if (entity instanceof EntityItem) {
						loots.add(((EntityItem)entity).func_92059_d());
						entity.func_174812_G();
					}
				}
				
				villager.getInventory().storeItems(GeneralUtils.getItemsFromStackList(loots), farm, false);
				toKill = null;
				ticks = 0;
				// nextAnimal leaves toKill null when the queue is empty, which is the signal to
				// hand the loot back.
				nextAnimal();
				if (toKill == null) {
					dropItems = new GoalResources.DropAllResourcesRequest(villager, farm, farm, true);
					addResourcesRequest(dropItems);					
				}
			}
		}
	}

	@Override
	protected int getActionPriority() {
		if (started) {
			if (hasTool()) {
				// Once started: max priority while an animal remains or the drop request is
				// pending; -1 once the request completes, when there is no request, or without a
				// tool.
				return toKill != null ? getMaxPriority() : 
					(dropItems != null ? (dropItems.isComplete() ? -1 : getMaxPriority()) : -1);
			} else {
				return -1;
			}
		} else {
			List<BuildingAnimalFarm> potentialFarm = new ArrayList<>();
			for(BuildingAnimalFarm farm : villager.village.<BuildingAnimalFarm>getBuildingsOfType(BuildingAnimalFarm.class)) {
				if (farm.shouldKillAnimals()) {
					// The kill tool is farm-specific, so initTool is checked per farm, and a farm
					// whose tool fails is skipped.
					if (initTool(farm.getKillTool())) {
						if (farm.isPublicFarm()) {
							potentialFarm.add(farm);
						} else if (farm.hasVillagerType(villager.villagerType)) {
							potentialFarm.add(farm);
						}
					}					
				}
			}
			
			if (potentialFarm.isEmpty()) return -1;
			
			BuildingAnimalFarm selected = null;
			int priority = 0;
			
			// The first candidate seeds the choice and a later one replaces it only with a
			// strictly higher score, so ties keep the earlier farm.
			for(BuildingAnimalFarm farm : potentialFarm) {
				int farmPriority = getFarmPriority(farm);
				if (selected == null) {
					selected = farm;
					priority = farmPriority;
				} else if (farmPriority > priority) {
					selected = farm;
					priority = farmPriority;
				}
			}
			
			this.farm = selected;
			// initTool ran for each candidate in turn, so it is called again to leave the tool set
			// for the farm actually chosen.
			initTool(this.farm.getKillTool());
			return getMaxPriority();	
		}
	}

	@Override
	public void onAccept() {
		super.onAccept();
		if (hasTool()) {
			villager.getInventory().setFakeItem(tool);
		}
		toKillList = farm.animalsToKill();
		nextAnimal();
	}
	
	private void nextAnimal() {
		if (!toKillList.isEmpty()) {
			toKill = toKillList.pop();
		}
	}
	
	/**
	 * Scores private farms one point above public ones, minus one per working villager; a private
	 * farm with 2 workers scores 1 - 2 = -1, below an empty public farm at 0.
	 */
	private int getFarmPriority(BuildingAnimalFarm farm) {
		int priority = 0;
		if (!farm.isPublicFarm()) {
			priority++;
		}
		priority -= farm.workingVillagerCount();
		return priority;
	}
	
	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.KILL_ANIMALS.getRegistryName();
	}

	@Override
	public GoalDestination getPosition() {
		// No destination once the queue is exhausted.
		return toKill != null ? new GoalDestination(toKill, 1, villager) : null;
	}

	@Override
	public int getMaxPriority() {
		return 425;
	}

}
