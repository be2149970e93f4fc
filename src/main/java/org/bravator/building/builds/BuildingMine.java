/*
 * Tracks how many of each ore a mine has yielded and sends miners toward whichever ore lags
 * furthest behind its configured share. updateBuildingTags reads the ore list and the per-ore
 * ratio, count and tick tags into maps keyed by BlockData. oreMined updates the tallies, and
 * nextOreToMine compares target and actual shares, then searches the available MINING points for
 * that block. Only the tallies go to NBT; the config maps are rebuilt from tags.
 */
package org.bravator.building.builds;

import java.util.HashMap;
import java.util.Map.Entry;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;

import org.bravator.BravaTor;
import org.bravator.building.BuildingPoint;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldAccesser.BlockData;

public class BuildingMine extends BuildingFarm {

	/**
	 * Each ore's configured ratio divided by the sum of all ratios, so the values add up to 1.
	 */
	private HashMap<BlockData, Float> oreRatios;
	private HashMap<BlockData, Integer> oreCounts;
	private HashMap<BlockData, Integer> oreTicks;
	/**
	 * Running tally per ore. It survives ordinary tag reloads and is cleared on upgrade.
	 */
	private HashMap<BlockData, Integer> minedOres;
	private int minedOresTotal;

	public BuildingMine(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingMine(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}
	
	public void oreMined(BlockData ore) {
		minedOres.put(ore, minedOres.getOrDefault(ore, 0) + 1);
		minedOresTotal += 1;
	}
	
	public BuildingPoint nextOreToMine() {
		// Deficit per ore is target share minus mined share. With ratios 0.75 and 0.25 and 2 of 4
		// mined ores being the second one, the deficits are 0.75 and -0.25, so the first ore is
		// tried first.
		HashMap<BlockData, Float> minedOresRatio = new HashMap<BlockData, Float>();
		for(Entry<BlockData, Integer> ore : minedOres.entrySet()) {
			// Only ores present in minedOres are weighed, and each of them needs an oreRatios
			// entry for this unboxing.
			float normalRatio = oreRatios.get(ore.getKey());
			float actualRatio = minedOresTotal > 0 ? (float)ore.getValue() / (float)minedOresTotal : 0;
			minedOresRatio.put(ore.getKey(), normalRatio - actualRatio);
		}
		// Ores are tried from the largest deficit downward. An ore with no available point
		// currently holding that block is dropped, and the next one is tried; null means none
		// matched.
		while (!minedOresRatio.isEmpty()) {
			float maxRatio = Float.MIN_VALUE;
			BlockData block = null;
			for(Entry<BlockData, Float> ore : minedOresRatio.entrySet())
				if(block == null || ore.getValue() >= maxRatio) {
					maxRatio = ore.getValue();
					block = ore.getKey();
				}
			minedOresRatio.remove(block);
			for(BuildingPoint point : positions.getAvailablePoints(PointType.MINING))
				if(world.getBlockData(point.getWorldPosition(this)).equals(block))
					return point;
		}
		return null;
	}
	
	public int getOreToMineCount(BlockData ore) {
		// An ore that was never configured has no entry here, so unboxing the null throws.
		return oreCounts.get(ore);
	}
	
	public int getOreTicksToMine(BlockData ore) {
		return oreTicks.get(ore);
	}
	
	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		super.updateBuildingTags(reference, level, upgrade);
		try {
			this.oreCounts = new HashMap<BlockData, Integer>();
			this.oreRatios = new HashMap<BlockData, Float>();
			this.oreTicks = new HashMap<BlockData, Integer>();
			if(minedOres == null || upgrade) {
				minedOres = new HashMap<BlockData, Integer>();
				minedOresTotal = 0;
			}
			HashMap<BlockData, Integer> oreRatiosCount = new HashMap<BlockData, Integer>();
			int total = 0;
			String[] separated = reference.getTag("ores", level).split("\\|");
			for(String oreString : separated) {
				BlockData ore = new BlockData(oreString);
				// These per-ore tags are keyed by getBlockMetadataString and read without the
				// level argument.
				int ratio = Integer.valueOf(reference.getTag("ratio_" + ore.getBlockMetadataString()));
				int count = Integer.valueOf(reference.getTag("count_" + ore.getBlockMetadataString()));
				int ticks = Integer.valueOf(reference.getTag("ticks_" + ore.getBlockMetadataString()));
				oreRatiosCount.put(ore, ratio);
				oreCounts.put(ore, count);
				oreTicks.put(ore, ticks);
				total += ratio;
				// Seeds every configured ore with 0 so nextOreToMine considers it even before any
				// is mined.
				if(!minedOres.containsKey(ore))
					minedOres.put(ore, 0);
			}
			for(Entry<BlockData, Integer> ore : oreRatiosCount.entrySet())
				oreRatios.put(ore.getKey(), (float)ore.getValue() / (float)total);
		} catch (Exception e) {
			e.printStackTrace();
			BravaTor.errorConsole("Erro when loading building tags of " + this.toString());
		}
	}

	@Override
	public NBTTagCompound writeToNBT(NBTTagCompound nbt) {	
		NBTTagList list = new NBTTagList();
		for(Entry<BlockData, Integer> ore : minedOres.entrySet()) {
			NBTTagCompound tag = new NBTTagCompound();
			tag.func_74778_a("Ore", ore.getKey().getBlockMetadataString());
			tag.func_74768_a("Count", ore.getValue());
			list.func_74742_a(tag);
		}
		nbt.func_74782_a("MinedOres", list);
		nbt.func_74768_a("MinedOresTotal", minedOresTotal);
		return super.writeToNBT(nbt);
	}
	
	@Override
	public void readFromNBT(NBTTagCompound nbt, Village village) {
		super.readFromNBT(nbt, village);
		// Each saved entry overwrites the count already held for the same ore.
		NBTTagList list = nbt.func_150295_c("MinedOres", Constants.NBT.TAG_COMPOUND);
		for(NBTBase base : list) {
			NBTTagCompound tag = (NBTTagCompound)base;
			minedOres.put(new BlockData(tag.func_74779_i("Ore")), tag.func_74762_e("Count"));
		}
		minedOresTotal = nbt.func_74762_e("MinedOresTotal");
	}

}
