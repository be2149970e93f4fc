/*
 * Keeps a villager asleep during a nightly window within each 24000-tick cycle. The window opens
 * at 11000 and closes at 22050, each shifted by a per-villager random offset below 1200. onAccept
 * asks the villager's building for a point matching its sleep type. execute marks the villager
 * sleeping, and stop or walking away clears it.
 */
package org.bravator.goals.global;

import java.util.Random;

import org.bravator.BravaTorConstants;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.Goal;
import org.bravator.goals.GoalDestination;

public class GoalSleep extends Goal {

	/**
	 * -1 means not yet computed; once set they stay in 0..1199 and are not recomputed by this
	 * class.
	 */
	private int sleepOffsetTicks = -1;
	private int wakeOffsetTicks = -1;
	
	private BuildingPoint sleepPoint;
	
	public GoalSleep(EntityVillager villager) {
		super(villager);
	}

	@Override
	public String getName() {
		return BravaTorConstants.GoalsConstants.SLEEP.getRegistryName();
	}

	@Override
	public GoalDestination getPosition() {
		return new GoalDestination(sleepPoint, villager.villagerBuilding.getPosition(), 0, villager);
	}

	@Override
	public void onAccept() {
		super.onAccept();
		sleepPoint = villager.villagerBuilding.positions.getAvailablePoint(getSleepType(), villager.func_110124_au());
	}
	
	@Override
	public void execute() {
		villager.setSleeping(true);
	}

	@Override
	public void stop() {
		villager.setSleeping(false);
	}

	@Override
	public int getPriority() {
		if (sleepOffsetTicks < 0 || wakeOffsetTicks < 0) {
			// Seed is the most significant bits of func_110124_au() plus func_82573_f() divided by
			// 24000, using integer division.
			Random dayRandom = new Random(villager.func_110124_au().getMostSignificantBits() + villager.field_70170_p.func_72912_H().func_82573_f() / 24000l); 
			sleepOffsetTicks = dayRandom.nextInt(1200);
			wakeOffsetTicks = dayRandom.nextInt(1200);
		}
		// Offsets 300 and 500 give a window of 11300 to 22550, both ends excluded.
		int sleepTime = 11000 + sleepOffsetTicks;
		int wakeTime = 22050 + wakeOffsetTicks;
		long time = villager.field_70170_p.func_72820_D() % 24000l;
		if (time > sleepTime && time < wakeTime) {
			// Before start a free point of the right type is required; once started the goal stays
			// at max for the whole window.
			return started ? getMaxPriority()
					: (villager.villagerBuilding.positions.hasAvailablePoints(getSleepType()) ? getMaxPriority() : -1);
		} else {
			return -1;
		}
	}
	
	/**
	 * Children get their own type first; adults whose type counts as other for the building get
	 * SLEEP_OTHER; the rest get SLEEP.
	 */
	private BuildingPoint.PointType getSleepType() {
		if (!villager.isAdult) {
			return BuildingPoint.PointType.SLEEP_CHILDREN;
		}
		if (villager.villagerBuilding.isOtherVillager(villager.villagerType)) {
			return BuildingPoint.PointType.SLEEP_OTHER;
		}
		return BuildingPoint.PointType.SLEEP;
	}
	
	@Override
	public int getMaxPriority() {
		return 1000;
	}

	@Override
	public boolean stopOnPause() {
		return true;
	}

	@Override
	public boolean walkToPos(GoalDestination pos) {
		// Leaving sleep before walking keeps the villager from moving while marked asleep.
		villager.setSleeping(false);
		return super.walkToPos(pos);
	}
	
	@Override
	public String getWalkingText() {
		return "walking";
	}

	@Override
	public String getText() {
		return "sleeping";
	}

	@Override
	public double getRadius() {
		return 0.6d;
	}

}
