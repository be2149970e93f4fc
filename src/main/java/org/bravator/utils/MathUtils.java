/*
 * Geometry helpers for placing buildings and paths. They fetch a building's size for a variant and
 * side, pick the side a position lies on relative to a centre, test containment in a fixed village
 * square, subtract and dilate boolean footprint grids, turn path nodes into a column-deduplicated
 * block map, and average ground height over a footprint to set a foundation level.
 */
package org.bravator.utils;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.building.path.Path;
import org.bravator.building.path.PathBlock;
import org.bravator.building.path.PathType;
import org.bravator.reference.BuildingReference;
import org.bravator.world.WorldAccesser;

public class MathUtils {
	
	public static int[] getSizeFromPosition(BuildingReference building, EnumFacing side, String variant)
	{
		// The order is height, width, length, which differs from the width, height, length
		// argument order of constructabilityCheckBox.
		return new int[] {building.getHeight(variant,side), building.getWidth(variant,side), building.getLength(variant,side)};
	}
	
	public static EnumFacing getSideFromPosition(BuildingReference building, BlockPos centerPosition, BlockPos position)
	{
		int x = centerPosition.func_177958_n() - position.func_177958_n();
		int z = centerPosition.func_177952_p() - position.func_177952_p();
		
		// The dominant axis of centre minus position decides the side, and a tie goes to the z
		// branch; centre x 10, z 10 and position x 3, z 8 give x 7 against z 2, hence EAST.
		if(Math.abs(x) > Math.abs(z))
		{
			return x > 0 ?EnumFacing.EAST : EnumFacing.WEST;
		}
		else
		{
			return z > 0 ? EnumFacing.SOUTH : EnumFacing.NORTH;
		}
	}

	public static boolean isPositionInVillage(BlockPos pos, BlockPos village)
	{
		int villageSize = 150;
		BlockPos relativePos = pos.func_177973_b(village);
		// Both offsets must lie strictly between 0 and 150, so only offsets 1 through 149 count as
		// inside.
		return relativePos.func_177958_n() > 0 && relativePos.func_177958_n() < villageSize && relativePos.func_177952_p() > 0 && relativePos.func_177952_p() < villageSize;
	}

	public static boolean[][] substract(boolean[][] originalArray, boolean[][] toRemove)
	{
		// Changes originalArray in place and returns that same array; toRemove must be at least as
		// large in each dimension.
		for(int i=0; i<originalArray.length; i++)
			for(int j=0; j<originalArray[i].length; j++)
				if(toRemove[i][j])
					originalArray[i][j] = false;
		
		return originalArray;
	}
	
	public static boolean[][] enlarge(boolean[][] blockMap, int count)
	{
		try
		{
			if(count < 1)
				return blockMap;
			
			// Every row is given the length of row 0, so the map must be rectangular.
			boolean[][] newBlockMap = new boolean[blockMap.length][blockMap[0].length];
			
			for(int width = 0; width<blockMap.length; width++)
				for(int length = 0; length<blockMap[width].length; length++)
				{
					// Each true cell marks its 3x3 neighbourhood within the map, and the pass repeats
					// count times: one true cell becomes a 3x3 square after one pass and 5x5 after two.
					if(blockMap[width][length] == true)
					{
						for(int w = Math.max(0, width-1); w <= Math.min(newBlockMap.length-1, width+1); w++)
							for(int l = Math.max(0, length-1); l <= Math.min(newBlockMap[w].length-1, length+1); l++)
								newBlockMap[w][l] = true;
					}
				}
			
			if(count > 1) {
				count--;
				return MathUtils.enlarge(newBlockMap, count);
			}
			
			return newBlockMap;
		}
		catch(NullPointerException | ArrayIndexOutOfBoundsException e) {
			BravaTor.errorConsole("Null pointer exception: Given blockMap probably has not enough margins");
			return blockMap;
		}
	}

	public static boolean[][][] getPathBlocks(WorldAccesser world, Path path)
	{
		// The extra cells on z and x give room for the 2x2 stamp below, which reaches one index
		// past a node.
		int marge = 2;
		int heightMarge = 5;
		
		int height = path.getHeight();
		int length = path.getLength();
		int width = path.getWidth();
		
		boolean[][][] pathRaw = new boolean[height + heightMarge][length + marge][width + marge];
		
		boolean[][][] pathBlocks = new boolean[height + heightMarge][length + marge][width + marge];
		
		boolean[][] markedPath = new boolean[length + marge][width + marge];
		
		for(PathBlock block : path.getPathNodes())
			if(block.getPathType() == PathType.PATH)
			{
				BlockPos indexPos = block.func_177973_b(path.getPosition());
				// Arrays are indexed [y][z][x] by each node's offset from the path position, so
				// every node must lie at a non-negative offset inside the margins.
				pathRaw[indexPos.func_177956_o()][indexPos.func_177952_p()][indexPos.func_177958_n()] = true;
			}
		
		
		// The scan runs top-down from one layer below the top, and markedPath is a per-column
		// mask, so in each column only the highest node and its 2x2 stamp are kept. For example,
		// nodes at y 3 and y 1 in the same column leave only layer 3 set.
		int posY = pathRaw.length-2, posZ = 0, posX = 0;
		
		for(; posY >= 0; posY--)
		{	
			for(boolean[] wall : pathRaw[posY])
			{
				for(boolean onPath : wall)
				{
					if(onPath)
					{
						if(!markedPath[posZ][posX])
						{
							pathBlocks[posY][posZ][posX] = true;
							markedPath[posZ][posX] = true;
						}
						
						for(int i=0; i<2; i++)
							for(int j=0; j<2; j++)
								if(!markedPath[posZ+i][posX+j])
								{
									pathBlocks[posY][posZ+i][posX+j] = true;
									markedPath[posZ+i][posX+j] = true;
								}
					}
					posX++;
				}
			
				posX = 0;
				posZ++;
			}
			
			posZ = 0;
		}
		
		return pathBlocks;
	}

	public static BlockPos getFoundationPos(BlockPos position, WorldAccesser world, int x, int z)
	{
		int heights = 0, iterations = 0;
				
		// Samples every second block over the footprint and averages the sampled heights, rounding
		// up: samples of 64 and 65 give 64.5, which becomes 65.
		for(int width = 0; width < x; width+= 2)
			for(int length = 0; length < z; length+= 2)
			{
				heights += world.getGroundBlockHeight(position.func_177958_n()+width, position.func_177956_o(), position.func_177952_p()+length, 6 );
				iterations++;
			}
		
		// With an empty footprint, iterations stays 0 and the division yields NaN, which the int
		// cast turns into 0.
		return new BlockPos(position.func_177958_n(), (int)Math.ceil(heights/(double)iterations), position.func_177952_p());
	}

}
