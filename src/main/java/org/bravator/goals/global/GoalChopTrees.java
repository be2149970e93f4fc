/*
 * Work goal that sends a villager with an axe to a tree farm. There it cuts logs one at a time,
 * replants empty planting points with saplings, and finally drops what it carries into the farm.
 * Before the goal starts, getActionPriority chooses among farms that have work and are public or
 * open to this villager type, preferring private farms and those with fewer workers. After start,
 * priority stays at its maximum while a log, a point or an unfinished drop request remains.
 * nextTarget runs after each action: logs while the tool lasts, then sapling points, then the
 * final drop.
 */
package org.bravator.goals.global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants;
import org.bravator.building.BuildingPoint;
import org.bravator.building.builds.BuildingTreeFarm;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.goals.GoalResourcesTools;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

public class GoalChopTrees extends GoalResourcesTools {

	/**
	 * Chosen in getActionPriority; onAccept and stop use it.
	 */
	private BuildingTreeFarm farm;
	/**
	 * After any call to nextTarget or dropLogs, at most one of logPos and plantPoint is set.
	 */
	private BlockPos logPos;
	private BuildingPoint plantPoint;
	/**
	 * Never reset here, so saplings are requested at most once per goal instance.
	 */
	private boolean saplingsTaken;
	/**
	 * Chopping ticks on the current log; reset to 0 after each cut.
	 */
	private int ticks;
	private GoalResources.DropAllResourcesRequest dropLogs;
	private GoalDestination destination;

	public GoalChopTrees(EntityVillager villager) {
		super(villager);
	}

	@Override
	public void execute() {
		if (logPos != null) {
			if (ticks == 0) {
				// The tool is shown in the hand when work on each log begins.
				villager.getInventory().setFakeItem(tool);
			}
			ticks++;
			// Swings the arm every 10 ticks while chopping.
			if (ticks % 10 == 0) {
				villager.func_184609_a(EnumHand.MAIN_HAND);
			}
			// Cut time shrinks with efficiency, using integer division: 120 ticks at 0, 60 at 1,
			// 24 at 4, 20 at 5.
			if (ticks >= 120 / (1 + getToolEfficiency())) {
				ticks = 0;
				HashMap<WorldAccesser.ItemData, Integer> items = GeneralUtils.getItemsFromStack(GeneralUtils.getItemFromBlock(farm.getWorldAccesser().getBlockData(logPos), villager.field_70170_p, logPos));
				// A trunk cut at its planting point gives back its sapling
				if (farm.positions.getPointList(BuildingPoint.PointType.TREE_PLANT).contains(logPos.func_177973_b(farm.getPosition()))) {
					// Adds one sapling to whatever count the log's drops already hold.
					items.merge(farm.getSaplingItem(), 1, Integer::sum);
				}
				villager.getInventory().storeItems(items, farm, false);
				villager.breakBlock(logPos);
				farm.decreasePlantGrow();
				// One point of tool damage per log.
				damageTool(1);
				nextTarget();
			}
		} else if (plantPoint != null) {
			// An empty result from removing one sapling ends planting, and the villager drops its
			// load instead.
			if (villager.getInventory().removeItems(GeneralUtils.getItemsFromStack(farm.getSaplingItem()), farm, false).isEmpty()) {
				dropLogs();
				return;
			}
			villager.func_184609_a(EnumHand.MAIN_HAND);
			villager.placeBlock(plantPoint.getWorldPosition(farm), farm.getSaplingBlock());
			nextTarget();
		}
	}

	private void nextTarget() {
		// Cleared so getPosition builds a destination for the new target.
		destination = null;
		// Logs are chosen only while a tool remains; with none, the villager moves on to planting
		// or dropping.
		logPos = hasTool() ? farm.getNextLogPos() : null;
		plantPoint = logPos == null ? farm.getNoSaplingPoint() : null;
		// On the first bare point, one request takes as many saplings as the farm has planting
		// points, for example 6 saplings for 6 points.
		if (plantPoint != null && !saplingsTaken) {
			saplingsTaken = true;
			addResourcesRequest(new GoalResources.TakeResourcesRequest(villager, farm, farm, GeneralUtils.getItemsFromDataAmount(farm.getSaplingItem(),
					farm.positions.getPointList(BuildingPoint.PointType.TREE_PLANT).size()), true));
		} else if (logPos == null && plantPoint == null) {
			// With nothing left to cut or plant, the villager drops its load.
			dropLogs();
		}
	}

	private void dropLogs() {
		logPos = null;
		plantPoint = null;
		// The request is kept so priority stays high until the drop completes.
		dropLogs = new GoalResources.DropAllResourcesRequest(villager, farm, farm, true);
		addResourcesRequest(dropLogs);
	}

	@Override
	protected int getActionPriority() {
		if (started) {
			return logPos != null || plantPoint != null || (dropLogs != null && !dropLogs.isComplete()) ? getMaxPriority() : -1;
		} else {
			// Without an axe from initTool, the goal does not run.
			if (initTool("axe")) {
				List<BuildingTreeFarm> potentialFarm = new ArrayList<>();
				for (BuildingTreeFarm farm : villager.village.<BuildingTreeFarm>getBuildingsOfType(BuildingTreeFarm.class)) {
					// A farm qualifies if it has grown plants, if the villager's inventory is not
					// empty for it, or if it has an empty point and saplings in stock.
					if (farm.hasPlantGrowCount() || !villager.getInventory().isInventoryEmpty(farm) || (farm.getNoSaplingPoint() != null
							&& farm.getInventory().hasAtLeastOneItem(GeneralUtils.getItemsFromStack(farm.getSaplingItem())))) {
						if (farm.isPublicFarm()) {
							potentialFarm.add(farm);
						} else if (farm.hasVillagerType(villager.villagerType)) {
							potentialFarm.add(farm);
						}
					}
				}

				if (potentialFarm.isEmpty()) return -1;

				BuildingTreeFarm selected = null;
				int priority = 0;

				// Each farm scores +1 if private, minus its worker count; on a tie the earlier
				// farm stays. For example, a public farm with 0 workers scores 0 and beats a
				// private farm with 2 workers, which scores -1.
				for (BuildingTreeFarm farm : potentialFarm) {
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

	private int getFarmPriority(BuildingTreeFarm farm) {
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
		// Registers as a worker, which lowers the farm's score for others; stop undoes this.
		farm.villagerWorking(villager);
		// Without a tool, no target is set, so the started priority drops to -1.
		if (hasTool()) {
			villager.getInventory().setFakeItem(tool);
			nextTarget();
		}
	}

	@Override
	public void stop() {
		farm.villagerNotWorking(villager);
		super.stop();
	}

	@Override
	public GoalDestination getPosition() {
		// Kept until the target changes, as a fresh one may pick another side at each step
		if (destination == null) {
			// A log is approached to within 2 and a plant point to within 1; with no target, the
			// result is null.
			destination = logPos != null ? new GoalDestination(logPos, 2, villager)
					: plantPoint != null ? new GoalDestination(plantPoint, farm.getPosition(), 1, villager) : null;
		}
		return destination;
	}

	@Override
	public int getMaxPriority() {
		return 250;
	}

	@Override
	public int getCheckTick() {
		return 100;
	}

	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.CHOP_TREE.getRegistryName();
	}

}
