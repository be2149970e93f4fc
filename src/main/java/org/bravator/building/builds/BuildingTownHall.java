/*
 * Town hall that lays a one-block path at its entrance and places a village sign after it spawns.
 * initPath builds a Path from a single PATH block at the ENTRANCE point, using the schematic's
 * path level. spawnBuild runs the normal spawn, then looks up the VILLAGE_SIGN point and places
 * the sign there.
 */
package org.bravator.building.builds;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.building.BuildingPoint.PointType;
import org.bravator.building.path.Path;
import org.bravator.building.path.PathBlock;
import org.bravator.building.path.PathType;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class BuildingTownHall extends Building {

	public BuildingTownHall(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
		super(build, variant, world, pos, facing, village);
	}

	public BuildingTownHall(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@Override
	public void initPath() {
		// The entrance point is resolved against this building's position, giving the world
		// position the path starts from.
		BlockPos entrance = this.positions.getPointPosition(BuildingPoint.PointType.ENTRANCE, this.getPosition());
		PathBlock path = new PathBlock(entrance, PathType.PATH);
		this.path = new Path(getWorldAccesser(), new PathBlock[] { path}, this.getSchematic().getPathLevel());
	}

	@Override
	public void spawnBuild() {
		super.spawnBuild();
		// When the building has no sign point, or every neighbour tested is the compared block, no
		// sign is placed. The break means only one sign goes in, facing the first match in
		// field_176754_o order.
		BlockPos signPos = positions.getPointPosition(PointType.VILLAGE_SIGN, getPosition());
		// Place the village sign against the first non-air horizontal neighbour
		if(signPos != null)
			for(EnumFacing facing : EnumFacing.field_176754_o)
				if(getWorldAccesser().getBlock(signPos.func_177972_a(facing)) != Blocks.field_150350_a) {
					getWorldAccesser().spawnVillageSign(signPos, facing);
					break;
				}
	}

}
