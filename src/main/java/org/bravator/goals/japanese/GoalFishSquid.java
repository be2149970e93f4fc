/*
 * A villager goal that picks a squid farm and works at a random FISHING point on it until the farm
 * stops wanting squid caught. getActionPriority picks the farm and point before the goal starts.
 * Once the goal has started, it keeps the goal at max priority while shouldFish holds, and
 * afterwards until the queued drop request completes. onAccept loads shouldFish and squid from the
 * farm. execute then runs 100-tick cycles: each cycle gathers item entities around the squid into
 * the villager inventory, damages the tool and reloads state from the farm.
 */
package org.bravator.goals.japanese;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.entity.Entity;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants;
import org.bravator.building.BuildingPoint;
import org.bravator.building.builds.BuildingSquidFarm;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.goals.GoalResourcesTools;
import org.bravator.utils.GeneralUtils;

public class GoalFishSquid extends GoalResourcesTools {

	private BuildingSquidFarm farm;
	private BuildingPoint point;
	/**
	 * Copied from farm.shouldFishSquid() by updateShouldFish; execute does nothing at all while
	 * this is false.
	 */
	private boolean shouldFish;
	/**
	 * Counts execute calls within one cycle and is reset to 0 at 100, so the %15 check fires six
	 * times per cycle (15, 30, 45, 60, 75, 90), never at 100.
	 */
	private int ticks;
	/**
	 * Loaded from farm.getSquid() and may be null, in which case a cycle still ends and refreshes
	 * state but stores no loot and costs no durability.
	 */
	private EntitySquid squid;
	/**
	 * Created only when fishing stops; getActionPriority keeps the goal alive until this request
	 * reports isComplete.
	 */
	private GoalResources.DropAllResourcesRequest dropLoots;

	public GoalFishSquid(EntityVillager villager) {
		super(villager);
	}

	@Override
	public void execute() {
		if (shouldFish) {
			if (squid != null)
				villager.lookAtPosition(squid.func_174791_d());
			this.ticks++;
			if (this.ticks % 15 == 0) {
				villager.func_184609_a(EnumHand.MAIN_HAND);
			}
			if (this.ticks >= 100) {
				// Loot and tool damage happen only when a squid is set and its field_70128_L is
				// false.
				if (squid != null && !squid.field_70128_L) {
					villager.func_184609_a(EnumHand.MAIN_HAND);
					squid.func_174812_G();
					// The box runs from -2 to +2 on each axis around the squid, e.g. a squid at
					// (10, 60, 10) gives (8, 58, 8) to (12, 62, 12); every EntityItem found there
					// has its stack collected and func_174812_G called on it.
					BlockPos first = squid.func_180425_c().func_177982_a(-2, -2, -2);
					BlockPos second = squid.func_180425_c().func_177982_a(2, 2, 2);
					List<ItemStack> loots = new ArrayList<ItemStack>();
					for (Entity entity : villager.field_70170_p.func_72839_b(villager,
							new AxisAlignedBB(first, second))) {
						if (entity instanceof EntityItem) {
							loots.add(((EntityItem) entity).func_92059_d());
							entity.func_174812_G();
						}
					}
					// Loot is stored with the farm and false as the other arguments, and
					// damageTool(1) charges one use per cycle that found a squid.
					villager.getInventory().storeItems(GeneralUtils.getItemsFromStackList(loots), farm, false);
					damageTool(1);
				}
				// The squid is cleared before the refresh, so the next cycle targets whatever
				// farm.getSquid() returns now.
				this.squid = null;
				updateShouldFish();
				// When the farm no longer wants fishing, all resources are queued for dropping at
				// the farm, which keeps the goal at max priority until done.
				if (!shouldFish) {
					dropLoots = new GoalResources.DropAllResourcesRequest(villager, farm, farm, true);
					addResourcesRequest(dropLoots);
				}
				this.ticks = 0;
			}
		}
	}

	@Override
	protected int getActionPriority() {
		// Once started: -1 without a tool; max priority while fishing; after fishing, max only
		// while dropLoots exists and is incomplete.
		if (started)
			return hasTool() ? (shouldFish ? getMaxPriority() : (dropLoots != null ? (dropLoots.isComplete() ? -1 : getMaxPriority()) : -1)) : -1;
		else if (initTool("axe")) {
			List<BuildingSquidFarm> potentialFarm = new ArrayList<BuildingSquidFarm>();
			for (BuildingSquidFarm farm : this.villager.village.getBuildingsOfType(BuildingSquidFarm.class)) {
				if (farm.shouldFishSquid() && farm.positions.hasAvailablePoints(BuildingPoint.PointType.FISHING)) {
					if (farm.isPublicFarm())
						potentialFarm.add(farm);
					else if (farm.hasVillagerType(this.villager.villagerType)) {
						potentialFarm.add(farm);
					}
				}
			}
			if (potentialFarm.isEmpty()) return -1;
			BuildingSquidFarm selected = null;
			int priority = 0;
			// Only a strictly higher getFarmPriority replaces the current pick, so ties keep the
			// earlier farm in the village's list.
			for (BuildingSquidFarm farm : potentialFarm) {
				int farmPriority = getFarmPriority(farm);
				if (selected == null) {
					selected = farm;
					priority = farmPriority;
				}
				else if (farmPriority > priority) {
					selected = farm;
					priority = farmPriority;
				}
			}
			// Farm and point are stored as a side effect of scoring; getPosition reads both
			// fields.
			this.farm = selected;
			this.point = this.farm.positions.getAvailablePointRandom(BuildingPoint.PointType.FISHING);
			return getMaxPriority();
		} else
			return -1;
	}
	
	private void updateShouldFish() {
		this.shouldFish = farm.shouldFishSquid();
		this.squid = farm.getSquid();
	}

	/**
	 * A private farm gets +1, then one point is lost per working villager; e.g. a private farm
	 * with 2 workers scores -1 and an empty public farm scores 0, so the public one wins.
	 */
	private int getFarmPriority(BuildingSquidFarm farm) {
		int priority = 0;
		if (!farm.isPublicFarm())
			priority++;
		priority -= farm.workingVillagerCount();
		return priority;
	}

	@Override
	public void onAccept() {
		super.onAccept();
		// The tool is set as the fake item only if one is held, and updateShouldFish runs so that
		// the first execute already has shouldFish and squid.
		if (hasTool())
			villager.getInventory().setFakeItem(tool);
		updateShouldFish();
	}

	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.FISH_SQUID.getRegistryName();
	}

	@Override
	public GoalDestination getPosition() {
		return new GoalDestination(point, farm.getPosition(), 0, villager);
	}

	@Override
	public boolean lookAtGoal() {
		// Facing is done inside execute through lookAtPosition on the squid instead.
		return false;
	}

	@Override
	public int getMaxPriority() {
		return 350;
	}
	
}
