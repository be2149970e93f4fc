/*
 * Sets up a fish pond from its reference tags, then hands out a random fish and a random wait
 * time. updateBuildingTags rebuilds the fish list and reads the time bounds for the given level.
 * getFish and getTime then draw from that state with the shared BravaTor.RANDOM, so the tags
 * must be loaded before either is called.
 */
package org.bravator.building.builds;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.building.Building;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldAccesser.ItemData;

public class BuildingFishPond extends Building {
	
	private List<ItemData> fishTypes;
	private int minTime, maxTime;

	public BuildingFishPond(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingFishPond(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		try {
			this.fishTypes = new ArrayList<ItemData>();
			// The fish_types tag is a pipe-separated list, and the bar is escaped because split
			// takes a regex, so "a|b" gives two ItemData entries.
			String[] separated = reference.getTag("fish_types", level).split("\\|");
			for (String fish : separated)
				fishTypes.add(new ItemData(fish));
			// A non-numeric time goes to the NumberFormatException handler, and any fish already
			// parsed stay in the list.
			this.minTime = Integer.valueOf(reference.getTag("min_time", level));
			this.maxTime = Integer.valueOf(reference.getTag("max_time", level));
		} catch(NumberFormatException e) {
			BravaTor.errorConsole(this.toString() + " error with min/max time refernce");
			e.printStackTrace();
		} catch(Exception e) {
			BravaTor.errorConsole(this.toString() + " pond reference tags exception");
			e.printStackTrace();
		}
	}

	public ItemData getFish() {
		return fishTypes.get(BravaTor.RANDOM.nextInt(fishTypes.size()));
	}
	
	public int getTime() {
		// The result lies in [minTime, maxTime), so 20 and 60 give 20 to 59, and maxTime must be
		// greater than minTime.
		return minTime + BravaTor.RANDOM.nextInt(maxTime - minTime);
	}

}
