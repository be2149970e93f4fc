/*
 * Runs a villager's shearing job at one sheep farm. Before start, getActionPriority requires a
 * "shear" tool and ranks farms that want shearing. onAccept then loads that farm's sheep queue.
 * execute spends 40 calls per sheep and stores what onSheared returns for the farm. When the queue
 * empties it raises a drop-all request, and the goal holds top priority until that request
 * completes.
 */
package org.bravator.goals.global;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;

import org.bravator.BravaTorConstants;
import org.bravator.building.builds.BuildingAnimalFarm;
import org.bravator.building.builds.BuildingSheepFarm;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.goals.GoalResourcesTools;
import org.bravator.utils.GeneralUtils;

public class GoalShearSheep extends GoalResourcesTools {

	private BuildingSheepFarm farm;
	private ArrayDeque<EntitySheep> toShearList;
	/**
	 * The sheep being worked on; null once the queue is exhausted.
	 */
	private EntitySheep toShear;
	private GoalResources.DropAllResourcesRequest dropItems;
	
	/**
	 * Calls spent on the current sheep; reset to 0 per sheep.
	 */
	private int ticks;
	
	public GoalShearSheep(EntityVillager villager) {
		super(villager);
	}
	
	@Override
	public void execute() {
		if (toShear != null) {
			if (ticks == 0) {
				villager.getInventory().setFakeItem(tool);
			}
			// Checked before the increment, so it fires on the 21st call; the 40th call sees 39,
			// reaches 40 and shears, giving two func_184609_a calls per sheep.
			if (ticks == 20) {
				villager.func_184609_a(EnumHand.MAIN_HAND);
			}
			ticks++;
			if (ticks >= 40) {
				villager.func_184609_a(EnumHand.MAIN_HAND);
				// Loot depends on the held tool, the villager's position and the farm's fortune
				// value.
				List<ItemStack> loots = toShear.onSheared(tool, villager.field_70170_p, villager.func_180425_c(), farm.getFortune());
				villager.getInventory().storeItems(GeneralUtils.getItemsFromStackList(loots), farm, false);
				toShear = null;
				ticks = 0;
				nextSheep();
				if (toShear == null) {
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
				// Same rule as the kill goal: max while a sheep remains or the drop request is
				// pending, otherwise -1.
				return toShear != null ? getMaxPriority() : 
					(dropItems != null ? (dropItems.isComplete() ? -1 : getMaxPriority()) : -1);
			} else {
				return -1;
			}
		} else {
			if (initTool("shear")) {
				List<BuildingSheepFarm> potentialFarm = new ArrayList<>();
				for(BuildingSheepFarm farm : villager.village.<BuildingSheepFarm>getBuildingsOfType(BuildingSheepFarm.class)) {
					if (farm.shouldShearSheeps()) {
						if (farm.isPublicFarm()) {
							potentialFarm.add(farm);
						} else if (farm.hasVillagerType(villager.villagerType)) {
							potentialFarm.add(farm);
						}
					}
				}		
				
				if (potentialFarm.isEmpty()) return -1;
				
				BuildingSheepFarm selected = null;
				int priority = 0;
				
				// Ties keep the earlier farm because only a strictly higher score replaces the
				// choice.
				for(BuildingSheepFarm farm : potentialFarm) {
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
				return getMaxPriority();	
			} else {
				return -1;
			}
		}
	}

	/**
	 * Accepts BuildingAnimalFarm, so sheep farms are passed to it directly; private plus one,
	 * minus working villagers.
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
	public void onAccept() {
		super.onAccept();
		// Unlike mining, no tool is shown here; execute does that when ticks is 0.
		toShearList = farm.getSheepsToShear();
		nextSheep();
	}
	
	private void nextSheep() {
		if (!toShearList.isEmpty()) {
			toShear = toShearList.pop();
		}
	}
	
	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.SHEAR_SHEEP.getRegistryName();
	}

	@Override
	public GoalDestination getPosition() {
		return toShear != null ? new GoalDestination(toShear, 1, villager) : null;
	}

	@Override
	public int getMaxPriority() {
		return 410;
	}

}
