/*
 * Squid farm that keeps its squid population topped up on a random timer and tells fishers when
 * there is a surplus. updateBuildingTags loads the target population, the kill threshold and the
 * timer bounds. updateTick counts ticks, and when the drawn interval runs out it spawns one squid
 * at a random ANIMAL point if the count is below target. Every count comes from a fresh entity
 * query over the building's box.
 */
package org.bravator.building.builds;

import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class BuildingSquidFarm extends BuildingFarm {

	private int squidCount, killCount, minTime, maxTime, spawnSquidTicks, ticks;

	public BuildingSquidFarm(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingSquidFarm(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		super.updateBuildingTags(reference, level, upgrade);
		squidCount = Integer.valueOf(reference.getTag("squid_count", level));
		killCount = Integer.valueOf(reference.getTag("kill_count", level));
		minTime = Integer.valueOf(reference.getTag("min_time", level));
		maxTime = Integer.valueOf(reference.getTag("max_time", level));
	}

	@Override
	public void updateTick() {
		super.updateTick();
		// A new interval is drawn each time the counter restarts at 0. min 100 and max 200 give
		// 100 to 199 ticks, and maxTime must exceed minTime.
		if(ticks == 0)
			spawnSquidTicks = minTime + BravaTor.RANDOM.nextInt(maxTime - minTime);
		ticks++;
		if(ticks >= spawnSquidTicks) {
			if(shouldSpawnSquid())
				spawnSquid();
			// The counter resets whether or not a squid spawned, so at most one squid appears per
			// interval.
			ticks = 0;
		}
	}

	private boolean shouldSpawnSquid() {
		return getSquidCount() < squidCount;
	}

	private void spawnSquid() {
		EntitySquid squid = new EntitySquid(world.world);
		// The squid is placed at the world position of a random ANIMAL point.
		BlockPos pos = positions.getPointRandom(PointType.ANIMAL).getWorldPosition(this);
		squid.func_70107_b(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
		world.world.func_72838_d(squid);
	}

	public boolean shouldFishSquid() {
		// Fishing is allowed only when the population is strictly above killCount, so killCount 2
		// needs 3 squid.
		return getSquidCount() > killCount;
	}

	private int getSquidCount() {
		int i = 0;
		// The loop only counts entries, so the result equals the number of squid the box query
		// returns.
		for(EntitySquid squid : world.world.func_72872_a(EntitySquid.class, new AxisAlignedBB(this.getPosition(), this.getPosition().func_177982_a(getWidth(), getHeight(), getLength())))) {
			i++;
		}
		return i;
	}

	public EntitySquid getSquid() {
		// Returns the first squid in query order, or null when the box holds none.
		for(EntitySquid squid : world.world.func_72872_a(EntitySquid.class, new AxisAlignedBB(this.getPosition(), this.getPosition().func_177982_a(getWidth(), getHeight(), getLength()))))
			return squid;
		return null;
	}

}
