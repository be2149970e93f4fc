/*
 * Tree farm that counts the log blocks in its area to judge when trees are ready, and finds spots
 * to plant and to chop. updateTick recounts every 400 ticks into growCount, which
 * hasPlantGrowCount compares with minGrowCount. plantGrow, decreasePlantGrow and
 * resetPlantGrowCount let other code adjust the tally between scans. getNoSaplingPoint and
 * getNextLogPos supply the next empty planting point and the first log found.
 */
package org.bravator.building.builds;

import net.minecraft.block.BlockLog;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.BuildingPoint;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldAccesser.BlockData;
import org.bravator.world.WorldAccesser.ItemData;

public class BuildingTreeFarm extends BuildingFarm {

	private int growCount, minGrowCount, lastCheckTicks;
	private BlockData saplingBlock;
	private ItemData saplingItem;

	public BuildingTreeFarm(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingTreeFarm(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		super.updateBuildingTags(reference, level, upgrade);
		String count = reference.getTag("min_log_count", level);
		// An empty min_log_count tag defaults to 5.
		minGrowCount = count.isEmpty() ? 5 : Integer.valueOf(count);
		// The sapling tags are read without the level argument, so they are the same at every
		// level.
		saplingBlock = new BlockData(reference.getTag("sapling_block"));
		saplingItem = new ItemData(reference.getTag("sapling_item"));
	}

	@Override
	public void updateTick() {
		lastCheckTicks++;
		// Every 400 ticks, recount the logs inside the farm area
		if(lastCheckTicks >= 400) {
			resetPlantGrowCount();
			BlockPos pos = this.getPosition();
			// The scan reaches 5 blocks above the building height and counts each log block, so a
			// tree adds one per log. Width 5, height 3 and length 5 give 5*8*5 = 200 block checks.
			for(int x = 0; x < this.getWidth(); x++)
				for(int y = 0; y < this.getHeight() + 5; y++)
					for(int z = 0; z < this.getLength(); z++) {
						BlockData block = this.getWorldAccesser().getBlockData(pos.func_177982_a(x, y, z));
						if(block.getBlock() instanceof BlockLog)
							plantGrow();
					}
			lastCheckTicks = 0;
		}
	}

	public BlockData getSaplingBlock() {
		return saplingBlock;
	}

	public ItemData getSaplingItem() {
		return saplingItem;
	}

	public void plantGrow() {
		growCount++;
	}

	public boolean hasPlantGrowCount() {
		return growCount >= minGrowCount;
	}

	public void resetPlantGrowCount() {
		growCount = 0;
	}

	public void decreasePlantGrow() {
		growCount--;
	}

	public BuildingPoint getNoSaplingPoint() {
		// Returns the first available TREE_PLANT point whose world position is air, or null when
		// every one is filled.
		for(BuildingPoint point : positions.getAvailablePoints(PointType.TREE_PLANT))
			if(world.isAir(point.getWorldPosition(this)))
				return point;
		return null;
	}

	public BlockPos getNextLogPos() {
		BlockPos pos = this.getPosition();
		// Scans in the same x, y, z order as the recount and returns the first log found, so lower
		// x wins. The result is null when the area holds no logs.
		for(int x = 0; x < this.getWidth(); x++)
			for(int y = 0; y < this.getHeight() + 5; y++)
				for(int z = 0; z < this.getLength(); z++) {
					BlockData block = this.getWorldAccesser().getBlockData(pos.func_177982_a(x, y, z));
					if(block.getBlock() instanceof BlockLog)
						return pos.func_177982_a(x, y, z);
				}
		return null;
	}

}
