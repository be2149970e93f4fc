/*
 * Drives a villager with a hoe through the crop plots of one farm. Before the goal starts,
 * getActionPriority picks the farm and claims max priority. With a tool, onAccept marks the
 * villager as working there, asks the farm for one seed per plot that needs planting and sets the
 * first crop point. In execute each point costs a timed wait before it is harvested or planted,
 * and then nextPoint moves on. Once no point is left, a drop-all request hands the carried goods
 * to the farm, and the goal keeps its priority until that request is complete; stop unmarks the
 * villager.
 */
package org.bravator.goals.global;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants;
import org.bravator.building.BuildingPoint;
import org.bravator.building.builds.BuildingCropFarm;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.goals.GoalResourcesTools;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

public class GoalFarming extends GoalResourcesTools {

	private BuildingCropFarm farm;
	/**
	 * The current crop point; null means the plot work is over and only the drop request is left.
	 */
	private BuildingPoint point;
	private int ticks;
	private GoalResources.DropAllResourcesRequest dropCrops;
	private GoalDestination destination;

	public GoalFarming(EntityVillager villager) {
		super(villager);
	}

	@Override
	public void execute() {
		if (ticks == 0) {
			villager.getInventory().setFakeItem(tool);
		}
		ticks++;
		if (ticks % 10 == 0) {
			villager.func_184609_a(EnumHand.MAIN_HAND);
		}
		// The time per point shrinks with the tool: efficiency 0 waits 60 ticks, and efficiency 2
		// waits 60 / 3 = 20.
		if (ticks >= 60 / (1 + getToolEfficiency())) {
			ticks = 0;
			BlockPos pos = point.getWorldPosition(farm);
			if (farm.shouldHarvestCrop(pos)) {
				HashMap<WorldAccesser.ItemData, Integer> crops = GeneralUtils.getItemsFromDataAmount(farm.getCropsItem(), farm.harvestCrops(point));
				// the harvest gives back the seed it grew from
				crops.merge(farm.getSeedsItem(), 1, Integer::sum);
				villager.getInventory().storeItems(crops, farm, false);
			} else if (farm.shouldPlantCrop(pos)) {
				// When removeItems returns an empty result, the point is skipped with no tool
				// damage and no decreasePlantGrow.
				if (villager.getInventory().removeItems(GeneralUtils.getItemsFromStack(farm.getSeedsItem()), farm, false).isEmpty()) {
					nextPoint();
					return;
				}
				if (farm.shouldHoeSoil(pos)) {
					// This is reached only after a seed was removed, so no plot is prepared when
					// there is nothing to plant.
					villager.placeBlock(pos.func_177977_b(), new WorldAccesser.BlockData(Blocks.field_150458_ak));
				}
				farm.plantCrops(point);
			}
			// These run for every point that gets here, including one that needed neither harvest
			// nor planting.
			farm.decreasePlantGrow();
			damageTool(1);
			nextPoint();
		}
	}

	private void nextPoint() {
		destination = null;
		// Without a tool the point is null, and that leads to the drop request below.
		point = hasTool() ? farm.getNextCropPlant(villager.func_180425_c()) : null;
		if (point != null && !farm.shouldHarvestCrop(point.getWorldPosition(farm))
				&& villager.getInventory().hasItems(GeneralUtils.getItemsFromStack(farm.getSeedsItem()), farm, false).isEmpty()) {
			// Without seeds only the ripe crops are left to do
			point = null;
			// The last ripe plot in list order wins; when none is ripe, point stays null.
			for (BuildingPoint crop : farm.positions.getPointList(BuildingPoint.PointType.CROP_PLANT)) {
				if (farm.shouldHarvestCrop(crop.getWorldPosition(farm))) {
					point = crop;
				}
			}
		}
		if (point == null) {
			dropCrops = new GoalResources.DropAllResourcesRequest(villager, farm, farm, true);
			addResourcesRequest(dropCrops);
		}
	}

	@Override
	protected int getActionPriority() {
		if (started) {
			// Once started, the goal stays at max priority while a point is left or the drop
			// request is still running, then returns -1 to end.
			return point != null || (dropCrops != null && !dropCrops.isComplete()) ? getMaxPriority() : -1;
		} else {
			if (initTool("hoe")) {
				List<BuildingCropFarm> potentialFarm = new ArrayList<>();
				// The loop variable hides the field; the choice is written to this.farm only at
				// the end.
				for (BuildingCropFarm farm : villager.village.<BuildingCropFarm>getBuildingsOfType(BuildingCropFarm.class)) {
					// Also a farm whose haul the villager still carries, left when a chat or the night broke off the work
					if (farm.hasPlantGrowCount() || !villager.getInventory().isInventoryEmpty(farm)) {
						if (farm.isPublicFarm()) {
							potentialFarm.add(farm);
						} else if (farm.hasVillagerType(villager.villagerType)) {
							potentialFarm.add(farm);
						}
					}
				}

				if (potentialFarm.isEmpty()) return -1;

				BuildingCropFarm selected = null;
				int priority = 0;

				for (BuildingCropFarm farm : potentialFarm) {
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
	 * A private farm scores 1 and a public one 0, minus the villagers working there. For example,
	 * a private farm with two workers scores -1 and loses to an empty public farm at 0.
	 */
	private int getFarmPriority(BuildingCropFarm farm) {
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
		farm.villagerWorking(villager);
		if (hasTool()) {
			// One seed is asked for per plot that shouldPlantCrop reports, so five bare plots ask
			// the farm for five seeds.
			int seeds = 0;
			for (BuildingPoint crop : farm.positions.getPointList(BuildingPoint.PointType.CROP_PLANT)) {
				if (farm.shouldPlantCrop(crop.getWorldPosition(farm))) {
					seeds++;
				}
			}
			if (seeds > 0) {
				addResourcesRequest(new GoalResources.TakeResourcesRequest(villager, farm, farm, GeneralUtils.getItemsFromDataAmount(farm.getSeedsItem(), seeds), false));
			}
			villager.getInventory().setFakeItem(tool);
			point = farm.getNextCropPlant(villager.func_180425_c());
			if (point == null) {
				nextPoint();
			}
		}
	}

	@Override
	public void stop() {
		farm.villagerNotWorking(villager);
		super.stop();
	}

	@Override
	public GoalDestination getPosition() {
		// Kept until the point changes, as a fresh one may pick another side at each step
		if (destination == null && point != null) {
			destination = new GoalDestination(point, farm.getPosition(), 1, villager);
		}
		return destination;
	}

	@Override
	public int getMaxPriority() {
		return 300;
	}

	@Override
	public int getCheckTick() {
		return 100;
	}

	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.FARMING.getRegistryName();
	}

}
