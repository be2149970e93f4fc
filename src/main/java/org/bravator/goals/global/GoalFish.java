/*
 * Has a villager fish from one spot of a pond. Before the goal starts, getActionPriority takes a
 * pond with a free FISHING point and at least one FISHING_HOOK point, then a random fishing point
 * and the hook point with the smallest func_177951_i to it. execute casts an
 * EntityFishHookVillager at that hook position, waits pond.getTime() ticks, removes the hook and
 * stores one pond fish. This repeats until three catches or until the tool is used up, and then a
 * drop-all request gives the fish to the pond. stop removes any hook still out.
 */
package org.bravator.goals.global;

import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants;
import org.bravator.building.BuildingPoint;
import org.bravator.building.builds.BuildingFishPond;
import org.bravator.entity.EntityFishHookVillager;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.goals.GoalResourcesTools;
import org.bravator.utils.GeneralUtils;

public class GoalFish extends GoalResourcesTools {

	private static final int CATCH_COUNT = 3;

	private BuildingFishPond pond;
	private BuildingPoint point;
	private BlockPos hookPos;
	private EntityFishHookVillager hook;
	private int ticks, waitTicks, catches;
	private GoalResources.DropAllResourcesRequest dropFish;

	public GoalFish(EntityVillager villager) {
		super(villager);
	}

	@Override
	public void execute() {
		villager.lookAtPosition(hookPos);
		// A new cast happens on the first tick, after each catch (removeHook sets hook to null)
		// and when the hook's field_70128_L is set.
		if (hook == null || hook.field_70128_L) {
			villager.getInventory().setFakeItem(tool);
			villager.func_184609_a(EnumHand.MAIN_HAND);
			hook = new EntityFishHookVillager(villager, hookPos);
			villager.field_70170_p.func_72838_d(hook);
			waitTicks = pond.getTime();
			ticks = 0;
		} else if (++ticks >= waitTicks) {
			villager.func_184609_a(EnumHand.MAIN_HAND);
			removeHook();
			villager.getInventory().storeItems(GeneralUtils.getItemsFromStack(pond.getFish()), pond, false);
			boolean toolLeft = damageTool(1);
			// For example, catches 1 and 2 lead to a new cast on the next tick, while the third
			// catch, or any catch with no tool left, starts the drop request.
			if (++catches >= CATCH_COUNT || !toolLeft) {
				dropFish = new GoalResources.DropAllResourcesRequest(villager, pond, pond, true);
				addResourcesRequest(dropFish);
			}
		}
	}

	private void removeHook() {
		if (hook != null) {
			hook.func_70106_y();
			hook = null;
		}
	}

	@Override
	protected int getActionPriority() {
		if (started) {
			// Once the drop request exists, the goal runs until that request is complete; before
			// that, it runs as long as a tool remains.
			return dropFish != null ? (dropFish.isComplete() ? -1 : getMaxPriority()) : (hasTool() ? getMaxPriority() : -1);
		} else if (initTool("fishingrod")) {
			for (BuildingFishPond candidate : villager.village.<BuildingFishPond>getBuildingsOfType(BuildingFishPond.class)) {
				// pond keeps its value between checks: the first match is taken, and a later match
				// replaces it only if it has the villager's type.
				if (candidate.positions.hasAvailablePoints(BuildingPoint.PointType.FISHING) && !candidate.positions.getPointList(BuildingPoint.PointType.FISHING_HOOK).isEmpty()
						&& (pond == null || candidate.hasVillagerType(villager.villagerType))) {
					pond = candidate;
				}
			}
			if (pond == null) return -1;
			point = pond.positions.getAvailablePointRandom(BuildingPoint.PointType.FISHING);
			BuildingPoint hookPoint = null;
			for (BuildingPoint p : pond.positions.getPointList(BuildingPoint.PointType.FISHING_HOOK)) {
				if (hookPoint == null || p.func_177951_i(point) < hookPoint.func_177951_i(point)) {
					hookPoint = p;
				}
			}
			hookPos = hookPoint.getWorldPosition(pond);
			return getMaxPriority();
		} else {
			return -1;
		}
	}

	@Override
	public void onAccept() {
		super.onAccept();
		if (hasTool()) {
			villager.getInventory().setFakeItem(tool);
		}
	}

	@Override
	public void stop() {
		removeHook();
		super.stop();
	}

	@Override
	public GoalDestination getPosition() {
		return new GoalDestination(point, pond.getPosition(), 0, villager);
	}

	@Override
	public boolean lookAtGoal() {
		// execute already turns the villager toward hookPos on each tick.
		return false;
	}

	@Override
	public int getMaxPriority() {
		return 75;
	}

	@Override
	public int getCheckTick() {
		return 100;
	}

	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.FISHING.getRegistryName();
	}

}
