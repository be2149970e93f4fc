/*
 * Runs a crop farm building whose CROP_PLANT points villagers plant and harvest. Tags give the
 * crop block, the crop and seed items, the drop range and a work threshold. From the crop block it
 * works out which soil is needed, such as special soil for DoTSoilCrops, a fixed block for reeds,
 * or farmland otherwise. Every 400 ticks it recounts the points that need planting or harvesting
 * into growCount, which villagers compare to minGrowCount. A grid of the points, indexed by local
 * y, z and x, lets getNextCropPlant find the next spot layer by layer.
 */
package org.bravator.building.builds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockFarmland;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.BlockReed;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants;
import org.bravator.block.global.DoTSoilCrops;
import org.bravator.building.BuildingPoint;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class BuildingCropFarm extends BuildingFarm {
	/*
	 * VALUES
	 */

	/** Value for the plant to grow count */
	private int growCount;
	
	/*
	 * TAGS
	 */

	/** Crops tags */
	private WorldAccesser.BlockData cropBlock;
	private WorldAccesser.ItemData cropItem;
	private WorldAccesser.ItemData seedsItem;

	private int minDrops;
	private int maxDrops;

	/**
	 * Work threshold for hasPlantGrowCount. It defaults to 10 when the tag is empty.
	 */
	private int minGrowCount;

	/**
	 * Tick counter for the periodic recount. It is not saved.
	 */
	private int lastCheckTicks;

	/**
	 * Crop points indexed [y][z][x] by their local coordinates. Cells without a point are null.
	 */
	private BuildingPoint[][][] farmingPoints;

	public BuildingCropFarm(BuildingReference build, String variant, WorldAccesser world, BlockPos pos,
			EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingCropFarm(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	/*
	 * ======== NBT ========
	 */
	/** Write the save values to a NBTTagCompound */
	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {

		// The value is stored before the superclass writes its own data.
		nbt.func_74768_a("GrowCount", this.growCount);
		
		return super.writeToNBT(nbt);
	}

	/** Read the save values from a NBTTagCompound */
	@Override
	public void readFromNBT(NBTTagCompound nbt, Village village) {
		super.readFromNBT(nbt, village);

		growCount = nbt.func_74762_e("GrowCount");
	}

	/*
	 * ======== PLANTS ========
	 */

	public void plantGrow() {
		growCount++;
	}

	public boolean hasPlantGrowCount() {
		return growCount >= this.minGrowCount;
	}

	public void resetPlantGrowCount() {
		growCount = 0;
	}
	
	public void decreasePlantGrow(){
		growCount--;
	}
	
	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		super.updateBuildingTags(reference, level, upgrade);

		this.cropBlock = new WorldAccesser.BlockData(reference.getTag("crops_block"));
		this.cropItem = new WorldAccesser.ItemData(reference.getTag("crops_item"));
		this.seedsItem = new WorldAccesser.ItemData(reference.getTag("seeds_item"));

		this.minDrops = Integer.valueOf(reference.getTag("min_drops", level));
		this.maxDrops = Integer.valueOf(reference.getTag("max_drops", level));

		String minGrowCount = reference.getTag("min_grow_count", level);

		if (!minGrowCount.isEmpty()) {
			// A non-empty value that is not a number makes Integer.valueOf throw.
			this.minGrowCount = Integer.valueOf(minGrowCount);
		} else {
			this.minGrowCount = 10;
		}

		// Rebuilt after the tags are read, so the grid matches the current dimensions and points.
		// Every point must lie inside height, length and width, or the array store fails.
		updateFarmingPoints();
	}

	@Override
	public void updateTick() {

		lastCheckTicks++;

		if (lastCheckTicks >= 400) {
			// The count is rebuilt from zero, not incremented, so it reflects only the current
			// state.
			this.resetPlantGrowCount();
			for (BuildingPoint point : this.positions.getPointList(BuildingPoint.PointType.CROP_PLANT)) {
				if (this.isSlotToChange(point)) {
					plantGrow();
				}
			}
			
			lastCheckTicks = 0;
		}
	}

	private void updateFarmingPoints() {
		this.farmingPoints = new BuildingPoint[this.getHeight()][this.getLength()][this.getWidth()];

		for (BuildingPoint point : this.positions.getPointList(BuildingPoint.PointType.CROP_PLANT)) {
			this.farmingPoints[point.func_177956_o()][point.func_177952_p()][point.func_177958_n()] = point;
		}
	}

	public WorldAccesser.ItemData getCropsItem() {
		return cropItem;
	}

	public WorldAccesser.ItemData getSeedsItem() {
		return seedsItem;
	}

	/*
	 * VERIFICATION FOR CROPS MANAGEMENT
	 */

	public boolean isSlotToChange(BuildingPoint point) {
		BlockPos pos = point.getWorldPosition(this);
		return (shouldHarvestCrop(pos) || shouldPlantCrop(pos));
	}

	/** Used to verify when the villager is planting crops */
	public BuildingPoint getNextCropPlant(BlockPos villagerPos) {
		// Converts the villager's position to building-local coordinates, matching the points.
		BlockPos source = villagerPos.func_177973_b(this.getPosition());

		// Layers are scanned from the lowest y up. The first layer with any work wins, even if a
		// higher layer has a closer point.
		for (BuildingPoint[][] horizontal : this.farmingPoints) {

			List<BuildingPoint> toExecute = new ArrayList<>();

			for (BuildingPoint[] row : horizontal) {

				for (BuildingPoint point : row) {
					if (point != null && isSlotToChange(point)) {
						toExecute.add(point);

						// A point whose func_177951_i value to the villager is below 2.0 is
						// returned at once, skipping the search for the nearest.
						if (point.func_177951_i(source) < 2.0d)
							return point;
					}
				}
			}

			if(toExecute.isEmpty()) continue;
			
			BuildingPoint point = null;
			double prevDistance = 0.0d;

			// Keeps the point with the smallest func_177951_i value. On a tie, the earlier point
			// in the scan stays.
			for (BuildingPoint slot : toExecute) {

				double distance = slot.func_177951_i(source);

				if (point == null) {
					point = slot;
					prevDistance = distance;
				} else {
					if (distance < prevDistance) {
						prevDistance = distance;
						point = slot;
					}
				}
			}

			return point;
		}

		// Returns null when no point in any layer needs planting or harvesting.
		return null;
	}

	public boolean shouldPlantCrop(BlockPos pos) {
		// Planting needs an air block whose block below is already the right soil, or dirt or
		// grass that can be hoed.
		return (isAirOrStake(pos) && (world.getBlock(pos.func_177977_b()) == getFarmCropSoil()
				|| shouldHoeSoil(pos)));
	}

	public boolean shouldHarvestCrop(BlockPos pos) {
		WorldAccesser.BlockData block = world.getBlockData(pos);
		if (block.getBlock() instanceof BlockCrops) {
			// BlockCrops count only when func_185525_y holds for their current state.
			if (((BlockCrops) block.getBlock()).func_185525_y(block.getBlockState())) {
				return true;
			}
		}else if(block.getBlock() instanceof BlockReed && world.getBlock(pos.func_177984_a()) instanceof BlockReed) {
			return true;
		}

		return false;
	}

	public boolean shouldHoeSoil(BlockPos pos) {

		Block ground = world.getBlock(pos.func_177977_b());

		// Hoeing only applies when the required soil is farmland.
		if (getFarmCropSoil() instanceof BlockFarmland)
			return ((ground instanceof BlockDirt) || (ground instanceof BlockGrass));

		return false;
	}

	@SuppressWarnings("deprecation")
	private Block getFarmCropSoil() {
		Block block = cropBlock.getBlock();

		if (block instanceof DoTSoilCrops) {
			return (((DoTSoilCrops) block).getSoilBlock());
		}else if(block instanceof BlockReed){
			return Blocks.field_150354_m;
		}

		return Blocks.field_150458_ak;
	}

	public void plantCrops(BuildingPoint crops) {
		world.setBlockAndSound(crops.getWorldPosition(this), cropBlock);
	}
	
	public int harvestCrops(BuildingPoint crops) {
		
		WorldAccesser.BlockData current = world.getBlockData(crops.getWorldPosition(this));
		
		if(isFarmCrop(current)) {
			if(cropBlock.getBlock() instanceof BlockReed) {
				int count = 0;
				
				BlockPos pos = crops.getWorldPosition(this);
				
				// Counts the reed blocks stacked above the base. The loop leaves pos on the first
				// block above the stack that is not a reed.
				while(world.getBlock(pos = pos.func_177984_a()) instanceof BlockReed) {
					count++;
				}
				
				BlockPos base = crops.getWorldPosition(this);
				pos = pos.func_177977_b();
				
				// Clears from the top reed down to just above the base, leaving the base reed
				// standing. For example, a base with two reeds above it clears two blocks and
				// returns 2.
				while(!pos.equals(base)) {
					world.setBlockAndSound(pos, BravaTorConstants.GeneralConstants.AIR_BLOCK);
					
					pos = pos.func_177977_b();
				}
				
				return count;
			}else {
				world.setBlockAndSound(crops.getWorldPosition(this), BravaTorConstants.GeneralConstants.AIR_BLOCK);
				// Drops fall in [minDrops, maxDrops]. For example, 1 and 3 give 1, 2 or 3.
				return this.minDrops + BravaTor.RANDOM.nextInt(this.maxDrops - this.minDrops + 1);
			}
		}else {
			// A block other than the farm's crop is still cleared, but it gives no drops.
			world.setBlockAndSound(crops.getWorldPosition(this), BravaTorConstants.GeneralConstants.AIR_BLOCK);
			return 0;
		}
	}

	private boolean isFarmCrop(WorldAccesser.BlockData block) {
		return (cropBlock.getBlock() == block.getBlock());
	}

	private boolean isAirOrStake(BlockPos pos) {
		return world.isAir(pos);
	}
}
