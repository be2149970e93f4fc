/*
 * Keeps three 150 by 150 grids over the square that stretches 75 blocks from the village centre
 * each way. firstPos is the grid origin, so a world position maps to an index by subtracting
 * firstPos. terrainMap marks liquid as 9, buildingMap marks building footprints, their
 * surroundings, path points and entrances, and pathMap marks path nodes and secondary entrances.
 * getNewLocationPos refreshes the building grid, tests every third cell for a fully free area and
 * keeps the lowest score from the building's constructability check plus distance and height
 * penalties.
 */
package org.bravator.village;

import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.building.path.Path;
import org.bravator.building.path.PathBlock;
import org.bravator.reference.BuildingReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.utils.MathUtils;
import org.bravator.world.WorldAccesser;

public class VillageMap {

	public WorldAccesser world;
	public Village village;

	public BlockPos centerPos;
	public BlockPos firstPos;
	public BlockPos secondPos;

	/** 0: free ground  9: liquid */
	public int[][] terrainMap = new int[150][150];
	public int[][] buildingMap = new int[150][150];
	public int[][] pathMap = new int[150][150];

	public VillageMap(WorldAccesser world, Village village) {
		this.world = world;
		this.village = village;

		centerPos = village.getVillageCenter();
		// With a centre at 100, firstPos is at 25 and secondPos at 175, so loops from first to
		// second cover 150 values that map to indices 0 to 149.
		firstPos = new BlockPos(village.getVillageCenter().func_177958_n() - 75, 0, village.getVillageCenter().func_177952_p() - 75);
		secondPos = new BlockPos(village.getVillageCenter().func_177958_n() + 75, 0, village.getVillageCenter().func_177952_p() + 75);
	}

	public void printMap() {
		for(int[] axis : buildingMap) {
			for(int value : axis) {
				System.out.print(value);
			}
			System.out.print("\n");
		}
	}

	public void printPathMap() {
		for(int[] axis : pathMap) {
			for(int value : axis) {
				System.out.print(value);
			}
			System.out.print("\n");
		}
	}

	/**
	 * Update all maps (path, building and terrain)
	 */
	public void updateMap() {
		updateNaturalMap();
		updateBuildingsMap();
		updatePathMap();
	}

	/**
	 * Update the building map
	 */
	public void updateBuildingsMap() {


		// Per building, the footprint is 1, the ring one cell out is 2 and the ring two cells out
		// is 3. With width 3, x runs from -2 to 4: -2 and 4 get 3, -1 and 3 get 2, and 0 to 2 get
		// 1. Cells outside the grid are skipped, and later buildings overwrite earlier ones where
		// they overlap.
		int pathOffset = 1;

		for(Building building : village.villageBuildsList.values()) {

			BlockPos pos = building.getPosition();
			int width = building.getWidth();
			int length = building.getLength();

			for(int x = -2; x < width + 2; x++) {
				for(int z = -2; z < length + 2; z++) {

					int blockX = (pos.func_177958_n() - firstPos.func_177958_n()) + x;
					int blockZ = (pos.func_177952_p() - firstPos.func_177952_p()) + z;

					if(blockX >= 0 && blockZ >= 0 && blockX < 150 && blockZ < 150) {
						if(x >= -pathOffset && z >= -pathOffset && x < width + pathOffset && z < length + pathOffset) {
							if(x >= 0 && z >= 0 && x < width && z < length) {
								//Building
								buildingMap[blockX][blockZ] = 1;
							}else{
								//Path
								buildingMap[blockX][blockZ] = 2;
							}
						}else{
							//Air space between buildings and paths
							buildingMap[blockX][blockZ] = 3;
						}
					}
				}
			}

			// Path points (4) and the entrance (5) are written after the rings, so they override
			// them. These writes have no bounds check and throw if a point falls outside the grid.
			List<BuildingPoint> pathPoints = building.positions.getPointList(BuildingPoint.PointType.PATH);
			int buildX = (pos.func_177958_n() - firstPos.func_177958_n());
			int buildZ = (pos.func_177952_p() - firstPos.func_177952_p());

			for(BuildingPoint point : pathPoints) {
				buildingMap[buildX + point.func_177958_n()][buildZ + point.func_177952_p()] = 4;
			}

			BuildingPoint entrance = building.positions.getPoint(BuildingPoint.PointType.ENTRANCE);
			buildingMap[buildX + entrance.func_177958_n()][buildZ + entrance.func_177952_p()] = 5;
		}
	}

	public void updateNaturalMap() {
			// Every value is rewritten, so a position that is no longer liquid goes back to 0.
			for(int x = firstPos.func_177958_n(); x < secondPos.func_177958_n(); x++) {
				for(int z = firstPos.func_177952_p(); z < secondPos.func_177952_p(); z++) {
					Block block = world.getBlock(world.getGroundBlock(x, z));
					int value = 0;

					if(block == Blocks.field_150353_l || block == Blocks.field_150355_j) value = 9; //Liquid
					terrainMap[x - firstPos.func_177958_n()][z - firstPos.func_177952_p()] = value;
				}
			}


	}

	public void updatePathMap() {

		for(Building build : village.villageBuildsList.values()) {
			updatePath(build);

		}

	}

	/**
	 * Each path node marks a 2 by 2 block. Only the three neighbour writes are guarded: a node
	 * whose own index is outside the grid throws, and if the first neighbour write fails, the ones
	 * after it are skipped.
	 */
	public void updatePath(Building building) {
		Path path = building.getPath();
		if (path != null) {
			for (PathBlock block : path.getPathNodes()) {
				int x = block.func_177958_n() - firstPos.func_177958_n();
				int z = block.func_177952_p() - firstPos.func_177952_p();
				pathMap[x][z] = 1;
				try {
					pathMap[x + 1][z] = 1;
					pathMap[x][z + 1] = 1;
					pathMap[x + 1][z + 1] = 1;
				}catch(ArrayIndexOutOfBoundsException e){
					BravaTor.debugConsole("Path couldn't fit in map");
				}

			}
		}
		BlockPos pos = building.getPosition();
		int buildX = (pos.func_177958_n() - firstPos.func_177958_n());
		int buildZ = (pos.func_177952_p() - firstPos.func_177952_p());

		// Secondary entrances are marked 2 and, like the nodes, written without a bounds check.
		for(BuildingPoint secentrance : building.positions.getPointList(BuildingPoint.PointType.SECONDARY_ENTRANCE)) {
			pathMap[buildX + secentrance.func_177958_n()][buildZ + secentrance.func_177952_p()] = 2;
		}

	}

	public BlockPos getNewLocationPos(BuildingReference building, String variant) {
		updateBuildingsMap();

		// One size array per horizontal facing, indexed by that facing's func_176736_b value.
		// size[1] and size[2] are used as the footprint and size[0] goes to the height and
		// constructability calls.
		int[][] sizes = new int[4][];

		for(EnumFacing f : EnumFacing.field_176754_o) {
			sizes[f.func_176736_b()] = MathUtils.getSizeFromPosition(building, f, variant);
		}

		int bestScore = Integer.MAX_VALUE;
		BlockPos bestPos = null;

		// A step of 3 tests one cell in three along each axis.
		for(int x = firstPos.func_177958_n(); x < secondPos.func_177958_n(); x += 3) {
			for(int z = firstPos.func_177952_p(); z < secondPos.func_177952_p(); z += 3) {
				EnumFacing facing = MathUtils.getSideFromPosition(building, centerPos, new BlockPos(x, 100, z));
				int[] size = sizes[facing.func_176736_b()];
				if(isValidBuildingTile(x - firstPos.func_177958_n(), z - firstPos.func_177952_p(), size[1], size[2])) {
					BlockPos pos = new BlockPos(x, world.getGroundBlockHeight(x, village.getVillageCenter().func_177956_o(), z, size[0]), z);
					int score = GeneralUtils.constructabilityCheckBox(pos, world, building, size[1], size[0], size[2]);
					// The score is truncated to an int after each addition. A height offset of 4
					// adds 4 times 2.0, which is 8.
					score = (int) (score + pos.func_177954_c(centerPos.func_177958_n(), centerPos.func_177956_o(), centerPos.func_177952_p()) * 0.5);
					int heightOffset = Math.abs(pos.func_177956_o() - centerPos.func_177956_o());
					score = (int) (score + heightOffset * (heightOffset * 0.5));

					if(score < bestScore) {
						bestScore = score;
						bestPos = pos;
					}
				}
			}
		}


		// Null when no tested cell passes isValidBuildingTile.
		return bestPos;

	}

	/**
	 * The footprint plus a two-cell margin must lie inside the grid, and every one of its cells
	 * must be 0 in all three maps. Width 5 at xPos 10 tests x from 8 to 16.
	 */
	public boolean isValidBuildingTile(int xPos, int zPos, int width, int length) {
		for(int x = xPos - 2; x < xPos + width + 2; x++) {
			for(int z = zPos - 2; z < zPos + length + 2; z++) {
				if(x < 0 || z < 0 || x >= 150 || z >= 150) return false;

				if(!(terrainMap[x][z] == 0 && buildingMap[x][z] == 0 && pathMap[x][z] == 0)) return false;
			}
		}

		return true;
	}

}
