/*
 * Building with no behaviour of its own. One constructor creates it at a position and facing, the
 * other restores it from NBT, and both pass straight to Building.
 */
package org.bravator.building.builds;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.Building;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class BuildingNormal extends Building {

	public BuildingNormal(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingNormal(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

}
