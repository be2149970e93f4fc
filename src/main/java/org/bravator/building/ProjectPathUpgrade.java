/*
 * Defines a village project that re-lays an existing building's path using a new path block. It is
 * created with the building and the block, and it is anchored at the path's position rather than
 * the building's. The single layer of blocks to place comes from TerrainUtils.getPathBlocks over
 * the building's path. Resources are counted per path node, and the building UUID and block are
 * saved to and restored from NBT.
 */
package org.bravator.building;

import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;

import org.bravator.building.path.Path;
import org.bravator.building.path.PathBlock;
import org.bravator.building.path.PathType;
import org.bravator.utils.TerrainUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class ProjectPathUpgrade extends Project {

	private Path path;
	private WorldAccesser.BlockData pathBlock;
	private Building build;

	/**
	 * Extra cells added to the path's length and width in both the size and the placed-blocks
	 * grid.
	 */
	private int marge = 2;
	
	public ProjectPathUpgrade(WorldAccesser world, Building build, WorldAccesser.BlockData pathBlock) {
		super(world, build.getPath().getPosition(), build.getVillage());
		this.path = build.getPath();
		this.pathBlock = pathBlock;
		this.build = build;
	}

	public ProjectPathUpgrade(NBTTagCompound nbt, Village village) {
		super(nbt, village);
	}

	@Override
	public BuildingLayer[] initLayers() {
		WorldAccesser.BlockData[][][] pathBlocks = TerrainUtils.getPathBlocks(world, pathBlock, this.path);
		
		BuildingLayer pathLayer = new BuildingLayer(pathBlocks, 0);
		return new BuildingLayer[] { pathLayer };
	}

	@Override
	public boolean[][][] initPlacedBlocks() {
		// Padded by 20 on top of the size on every axis. For example, a path 1 high, 30 long and 4
		// wide gives a grid of 21 x 52 x 26.
		return new boolean[path.getHeight() + 20][path.getLength() + this.marge + 20][path.getWidth() + this.marge + 20];
	}

	@Override
	public int[] initSize() {
		return new int[] { path.getHeight(), path.getLength() + marge, path.getWidth() + marge };
	}

	@Override
	public ProjectType getProjectType() {
		return ProjectType.PATH_UPGRADE;
	}

	@Override
	protected HashMap<WorldAccesser.ItemData, Integer>initProjectResources(){
		HashMap<WorldAccesser.ItemData, Integer> resources =  new HashMap<WorldAccesser.ItemData, Integer>();
		
		int pathCount = 0;
		// Only nodes of type PATH count, at two items each. For example, 12 PATH nodes among 15
		// nodes ask for 24 of the path block's item.
		for(PathBlock block : getPath().getPathNodes()) {
			if(block.getPathType() == PathType.PATH)
				pathCount += 2;
		}
		resources.put(getItemForBlock(pathBlock), pathCount);
		
		return resources;
	}
	
	@Override
	public void readNBT(NBTTagCompound nbt, Village village) {
		// pathBlock, build and path are restored before super.readNBT runs, so they are already
		// set when it does.
		this.pathBlock = new WorldAccesser.BlockData(nbt.func_74779_i("PathBlock"));
		this.build = village.getBuilding(nbt.func_186857_a("BuildingUUID"));
		this.path = build.getPath();
		super.readNBT(nbt, village);
	}

	@Override
	public NBTTagCompound writeNBT(NBTTagCompound nbt) {
		super.writeNBT(nbt);
		// These key names must match the ones readNBT reads back.
		nbt.func_186854_a("BuildingUUID", build.buildingID);
		nbt.func_74778_a("PathBlock", pathBlock.getBlockMetadataString());
		
		return nbt;
	}
	
	public Path getPath() {
		return path;
	}
	
	public Building getBuilding() {
		return build;
	}
}
