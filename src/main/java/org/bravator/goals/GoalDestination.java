/*
 * Works out where a villager should stand for a goal and what it should face once there. Each
 * constructor records one kind of target (an entity, a building point with its building origin, a
 * fixed block or a player) and at once computes realDest by searching around the raw position for
 * the ground block with the lowest score. getPos returns that precomputed block, and
 * getBuildingPoint gives the point to the position manager so it can be claimed. lookAtDestination
 * turns the head toward the raw target, not toward realDest.
 */
package org.bravator.goals;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.world.WorldAccesser;

public class GoalDestination {
    private EntityVillager villager;
	private EntityLiving entityDest;
	private BuildingPoint pointDest;
	private BlockPos buildingPos;
	private BlockPos fixedPos;
	/**
	 * Search radius in blocks; 0 skips the search and uses the raw position.
	 */
	private int distance;
	private BlockPos realDest;
	
	public GoalDestination(EntityLiving entityDest, int distance, EntityVillager villager) {
		this.entityDest = entityDest;
		this.distance = distance;
        this.villager = villager;
        // villager must be assigned before this call because getRealPosition reads its world and
        // position.
        this.realDest = getRealPosition(entityDest.func_180425_c());
    }

    public GoalDestination(BuildingPoint pointDest, BlockPos buildingPos, int distance, EntityVillager villager) {
		this.pointDest = pointDest;
		this.buildingPos = buildingPos;
        this.villager = villager;
		this.distance = distance;
		if(pointDest == null){
            BravaTor.warnConsole(villager + " has tried to walk to a point that did not exist in the building at " + buildingPos);
        }
        // The point is an offset from the building position, and their sum is the world block; with
        // no point the villager's own block is used, so it stays where it is.
        this.realDest = pointDest != null ? getRealPosition(pointDest.func_177971_a(buildingPos)) : villager.func_180425_c();
    }

	public GoalDestination(BuildingPoint pointDest, BlockPos pointOffset, BlockPos buildingPos, int distance, EntityVillager villager) {
		this.pointDest = pointDest;
		this.buildingPos = buildingPos;
        this.villager = villager;
		this.distance = distance;
        if (pointDest == null) {
            BravaTor.warnConsole(villager + " has tried to walk to a point that did not exist in the building at " + buildingPos);
        }
        this.realDest = pointDest != null ? getRealPosition(pointDest.func_177971_a(buildingPos).func_177971_a(pointOffset)) : villager.func_180425_c();
    }

    public GoalDestination(BlockPos pos, int distance, EntityVillager villager) {
		this.fixedPos = pos;
        this.villager = villager;
		this.distance = distance;
        this.realDest = getRealPosition(pos);
    }

    public GoalDestination(Building building, int distance, BuildingPoint.PointType pointType, EntityVillager villager) {
        // Asks the building for a point of the given type that is available to this villager's
        // identifier, then hands off to the point constructor.
        this(building.positions.getAvailablePoint(pointType, villager.func_110124_au()), building.getPosition(),
                distance, villager);
    }

    public GoalDestination(EntityPlayer player, int distance, EntityVillager villager) {
        this.villager = villager;
		this.distance = distance;
		this.realDest = getRealPosition(player.func_180425_c());
	}
	
	public GoalDestination(EntityVillager villager) {
		// Uses the villager's own block with no search and no look target, since distance stays 0
		// and every look field stays null.
		this.realDest = villager.func_180425_c();
        this.villager = villager;
    }

	public BlockPos getPos(){
        return realDest;
	}

    public void lookAtDestination() {
        if (fixedPos != null) {
            villager.func_70671_ap().func_75650_a(fixedPos.func_177958_n() + 0.5D, fixedPos.func_177956_o() + 0.5D,
                    fixedPos.func_177952_p() + 0.5D, 30, 30);
        } else if (entityDest != null) {
            villager.func_70671_ap().func_75651_a(entityDest, 30, 30);
        } else if (pointDest != null) {
            BlockPos pos = buildingPos.func_177971_a(pointDest);

            // Building points are aimed 0.75 above the block base instead of at the block centre.
            villager.func_70671_ap().func_75650_a(pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.75D, pos.func_177952_p() + 0.5D, 30F, 30F);
        }
    }

    @Nullable
    public BuildingPoint getBuildingPoint() {
        return pointDest;
    }

    /**
     * Dropping the point means the position manager will not claim it, while realDest stays as
     * computed.
     */
    public GoalDestination setAvailable() {
        this.pointDest = null;
		return this;
	}

	private BlockPos getRealPosition(BlockPos startLoc) {
		if (distance == 0) return startLoc;
        WorldAccesser world = new WorldAccesser(this.villager.field_70170_p);
		BlockPos closestPos = null;
		double closestScore = 0D;
		// Find suitable location within distance of start location.
		for(int i = -distance; i < distance + 1; i++) {
			for(int j = -distance; j < distance + 1; j++) {
				BlockPos pos = world.getGroundBlock(new BlockPos(i + startLoc.func_177958_n(), startLoc.func_177956_o(), j + startLoc.func_177952_p()), 2);
				double dist = startLoc.func_185332_f(pos.func_177958_n(), startLoc.func_177956_o(), pos.func_177952_p());
				// Lower scores are better. Each block of distance from the ring exactly distance
				// away costs 3, so with distance 3 a candidate 2 blocks out adds 3.
				double score = Math.abs(distance - dist) * 3;
				BlockPos vpos = villager.func_180425_c();
				// Adds half the villager's horizontal distance to the candidate, which favours
				// spots on the villager's side.
				score += villager.func_70011_f(pos.func_177958_n(), vpos.func_177956_o(), pos.func_177952_p()) * 0.5D;
				// Each block of height difference between the candidate and the start costs 3.
				score += startLoc.func_185332_f(startLoc.func_177958_n(), pos.func_177956_o(), startLoc.func_177952_p()) * 3;
				// Standing on the start block, or one block off it vertically, adds 20.
				if (pos.equals(startLoc) || pos.func_177984_a().equals(startLoc) || pos.func_177977_b().equals(startLoc)) {
					score += 20;
				}
				// The first candidate is always taken. A later one replaces it only when its score
				// is lower and isPassable holds for the neighbouring block it is given.
				if(score < closestScore && world.isPassable(pos.func_177984_a()) || closestPos == null) {
					closestScore = score;
					closestPos = pos;
				}
			}
		}
		// No candidate exists only when distance is negative, which leaves the loop empty.
		if(closestPos != null) return closestPos;
		return startLoc;
	}
}
