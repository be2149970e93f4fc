/*
 * Runs a villager's pickaxe job at a mine with free mining points. getActionPriority selects the
 * mine; onAccept then registers the villager there and loads the next ore point. execute counts
 * ticks per block, damages the tool and stores the mapped drop when a block finishes, and reports
 * it with oreMined. After countToMine blocks it raises a drop-all request. When getActionPriority
 * sees that request complete, it asks the mine for the next point, and the goal drops to -1 once
 * the mine returns none. stop unregisters the villager.
 */
package org.bravator.goals.global;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockStone;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants;
import org.bravator.building.BuildingPoint;
import org.bravator.building.builds.BuildingMine;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.goals.GoalResourcesTools;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

public class GoalMining extends GoalResourcesTools {

	/**
	 * Destination is one block below the mining point.
	 */
	private static final BlockPos OFFSET = new BlockPos(0, -1, 0);
	
	private BuildingMine mine;
	/**
	 * Null when the mine had no further ore, which makes getActionPriority return -1.
	 */
	public BuildingPoint point;
	
	private WorldAccesser.BlockData ore;
	/**
	 * These values and drop are re-derived from the mine for each new point in setNextOreToMine.
	 */
	private int countToMine;
	private int ticksToMine;
	private WorldAccesser.ItemData drop;
	
	/**
	 * Blocks mined since the last drop request; currentTicks counts calls toward the current
	 * block.
	 */
	private int currentCount = 0;
	private int currentTicks = 0;
	
	private GoalResources.DropAllResourcesRequest dropOres;
	
	public GoalMining(EntityVillager villager) {
		super(villager);
	}

	@Override
	public void execute() {
		currentTicks++;
		// With ticksToMine 100: calls 1..89 show the tool and call func_184609_a at 20, 40, 60 and
		// 80; call 90 shows the drop; call 100 finishes the block. With ticksToMine of 10 or less
		// neither branch runs.
		if (currentTicks + 10 < ticksToMine) {
			villager.getInventory().setFakeItem(tool);
			
			if (currentTicks % 20 == 0) {
				villager.func_184609_a(EnumHand.MAIN_HAND);
			}
		} else if (currentTicks + 10 == ticksToMine) {
			villager.getInventory().setFakeItem(drop.getItemStack());
		}
		
		if (currentTicks >= ticksToMine) {
			damageTool(1);
			villager.getInventory().storeItems(GeneralUtils.getItemsFromStack(drop), mine, false);
			
			mine.oreMined(ore);
			
			currentTicks = 0;
			currentCount++;
			
			// The point is not changed here; mining continues at the same point until
			// getActionPriority sees the drop request completed.
			if (currentCount >= countToMine) {
				dropOres = new GoalResources.DropAllResourcesRequest(villager, mine, mine, true);
				addResourcesRequest(dropOres);					
				currentCount = 0;
			}
		}
	}
	
	/**
	 * Stone-class blocks map to Blocks.field_150347_e, and four specific blocks map to the paired
	 * item or block. Any other block also falls back to Blocks.field_150347_e.
	 */
	private WorldAccesser.ItemData getItemFromOre(WorldAccesser.BlockData ore) {
		Block block = ore.getBlock();
		
		if (block instanceof BlockStone || block == Blocks.field_150347_e) {
			return new WorldAccesser.ItemData(Blocks.field_150347_e);
		} 
		
		if (block == Blocks.field_150365_q) {
			return new WorldAccesser.ItemData(Items.field_151044_h);
		} 
		
		if (block == Blocks.field_150366_p) {
			return new WorldAccesser.ItemData(Blocks.field_150366_p);
		} 
		
		if (block == Blocks.field_150352_o) {
			return new WorldAccesser.ItemData(Blocks.field_150352_o);
		} 
		
		if (block == Blocks.field_150482_ag) {
			return new WorldAccesser.ItemData(Items.field_151045_i);
		}
		
		return new WorldAccesser.ItemData(Blocks.field_150347_e);		
	}

	@Override
	protected int getActionPriority() {
		if (started) {
			// Clearing the finished request before moving to the next point keeps it from being
			// handled twice.
			if (dropOres != null && dropOres.isComplete()) {
				dropOres = null;
				setNextOreToMine();
			}
			return hasTool() ? (point != null ? getMaxPriority() : -1) : -1;
		} else {
			// The pickaxe check comes before scanning, so a villager without one never looks at
			// any mine.
			if (initTool("pickaxe")) {
				List<BuildingMine> potentialMine = new ArrayList<>();
				for(BuildingMine mine : villager.village.<BuildingMine>getBuildingsOfType(BuildingMine.class)) {
					if (mine.positions.hasAvailablePoints(BuildingPoint.PointType.MINING)) {
						if (mine.isPublicFarm()) {
							potentialMine.add(mine);
						} else if (mine.hasVillagerType(villager.villagerType)) {
							potentialMine.add(mine);
						}
					}
				}		
				
				if (potentialMine.isEmpty()) return -1;
				
				BuildingMine selected = null;
				int priority = 0;
				
				// The first mine seeds the choice; a later one wins only with a strictly higher
				// score, so ties keep the earlier mine.
				for(BuildingMine mine : potentialMine) {
					int minePriority = getMinePriority(mine);
					if (selected == null) {
						selected = mine;
						priority = minePriority;
					} else if (minePriority > priority) {
						selected = mine;
						priority = minePriority;
					}
				}
				
				this.mine = selected;
				return getMaxPriority();	
			} else {
				return -1;
			}
		}
	}
	
	/**
	 * Private mine plus one, minus one per working villager: public with 0 workers scores 0,
	 * private with 3 scores -2.
	 */
	private int getMinePriority(BuildingMine mine) {
		int priority = 0;
		if (!mine.isPublicFarm()) {
			priority++;
		}
		priority -= mine.workingVillagerCount();
		return priority;
	}

	@Override
	public void onAccept() {
		super.onAccept();
		// Paired with villagerNotWorking in stop.
		mine.villagerWorking(villager);
		// Needs mine already chosen by getActionPriority.
		setNextOreToMine();
		if (hasTool()) {
			villager.getInventory().setFakeItem(tool);
		}
	}
	
	@Override
	public void stop() {
		mine.villagerNotWorking(villager);
		super.stop();
	}
	
	private void setNextOreToMine() {
		point = mine.nextOreToMine();
		if (point != null) {
			// The ore is read from the world at the point's position, and count, ticks and drop
			// all follow from it.
			ore = mine.getWorldAccesser().getBlockData(point.getWorldPosition(mine));
			countToMine = mine.getOreToMineCount(ore);
			ticksToMine = mine.getOreTicksToMine(ore);
			drop = getItemFromOre(ore);
		}
	}
	
	@Override
	public GoalDestination getPosition() {
		return point != null ? new GoalDestination(point, OFFSET, mine.getPosition(), 1, villager) : null;
	}

	@Override
	public int getMaxPriority() {
		return 200;
	}

	@Override
	public int getCheckTick() {
		return 40;
	}

	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.MINING.getRegistryName();
	}

}
