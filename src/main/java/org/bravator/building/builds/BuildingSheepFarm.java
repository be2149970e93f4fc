/*
 * Sheep farm that finds qualifying sheep inside its bounding box and exposes a fortune level read
 * from its tags. shouldShearSheeps and getSheepsToShear run the same box query and filter with
 * isSheepValid. The first stops at the first match, and the second collects every match.
 */
package org.bravator.building.builds;

import java.util.ArrayDeque;

import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;

import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class BuildingSheepFarm extends BuildingAnimalFarm {

	private int fortune;

	public BuildingSheepFarm(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingSheepFarm(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	public boolean shouldShearSheeps() {
		// The box runs from getPosition() to getPosition().func_177982_a(width, height, length).
		// The query is repeated on every call, so nothing is cached between checks.
		for(EntitySheep sheep : world.world.func_72872_a(EntitySheep.class, new AxisAlignedBB(this.getPosition(), this.getPosition().func_177982_a(getWidth(), getHeight(), getLength())))) {
			if(isSheepValid(sheep))
				return true;
		}
		return false;
	}

	public ArrayDeque<EntitySheep> getSheepsToShear() {
		// A new deque is built on each call, holding sheep in query order, and it is empty when
		// none qualify.
		ArrayDeque<EntitySheep> sheeps = new ArrayDeque<EntitySheep>();
		for(EntitySheep sheep : world.world.func_72872_a(EntitySheep.class, new AxisAlignedBB(this.getPosition(), this.getPosition().func_177982_a(getWidth(), getHeight(), getLength())))) {
			if(isSheepValid(sheep))
				sheeps.add(sheep);
		}
		return sheeps;
	}

	// Only adult sheep that are not already sheared
	private boolean isSheepValid(EntitySheep sheep) {
		return !sheep.func_70631_g_() && !sheep.func_70892_o();
	}

	public int getFortune() {
		return fortune;
	}

	@Override
	protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
		super.updateBuildingTags(reference, level, upgrade);
		String fortune = reference.getTag("fortune", level);
		// An empty fortune tag defaults to 1. Any other value must be numeric or Integer.valueOf
		// throws.
		this.fortune = fortune.isEmpty() ? 1 : Integer.valueOf(fortune);
	}

}
