/*
 * Lays the path of a finished building, starting from the path's position, with a foundation layer
 * followed by a path layer from TerrainUtils. The working size is the path's size plus a margin of
 * 2 on the horizontal axes and 5 vertically, and the placed grid adds 20 more per axis. It needs
 * two path items for every path node of type PATH. On finish the village map updates the
 * building's path, and NBT stores the building's UUID and the path block string.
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

public class ProjectPath extends Project {

    private Path path;
    private WorldAccesser.BlockData pathBlock;
    private Building build;
    /**
     * Margins added in initSize and initPlacedBlocks. For example, a path 10 long gives a layer
     * length of 12 and a grid length of 32.
     */
    private int marge = 2;
    private int heightMarge = 5;

    public ProjectPath(WorldAccesser world, Building build, WorldAccesser.BlockData pathBlock) {
        super(world, build.getPath().getPosition(), build.getVillage());
        this.path = build.getPath();
        this.pathBlock = pathBlock;
        this.build = build;
    }

    public ProjectPath(NBTTagCompound nbt, Village village) {
        super(nbt, village);
    }

    public Building getBuilding() {
        return this.build;
    }

    public Path getPath() {
        return this.path;
    }

    @Override
    public BuildingLayer[] initLayers() {
        WorldAccesser.BlockData[][][] pathBlocks = TerrainUtils.getPathBlocks(this.world, this.pathBlock, this.path);
        WorldAccesser.BlockData[][][] foundationBlocks = TerrainUtils.getPathFoundation(this.world, this.path);
        BuildingLayer pathLayer = new BuildingLayer(pathBlocks, 0);
        BuildingLayer foundationLayer = new BuildingLayer(foundationBlocks, 10);

        // The foundation layer comes first, so the path surface is laid after it.
        return new BuildingLayer[]{foundationLayer, pathLayer};
    }

    @Override
    public boolean[][][] initPlacedBlocks() {
        return new boolean[path.getHeight()+heightMarge+20][path.getLength()+marge+20][path.getWidth()+marge+20];
    }

    @Override
    public int[] initSize() {
        return new int[]{path.getHeight()+heightMarge, path.getLength()+marge, path.getWidth()+marge};
    }

    @Override
    public void finish() {
        super.finish();
        this.build.village.getVillageMap().updatePath(build);
    }

    @Override
    public ProjectType getProjectType() {
        return ProjectType.PATH;
    }

    @Override
    public boolean canStart() {
        return super.canStart();
    }

    @Override
    protected HashMap<WorldAccesser.ItemData, Integer> initProjectResources() {
        HashMap<WorldAccesser.ItemData, Integer> resources = new HashMap<>();

        int pathCount = 0;
        for (PathBlock block : this.getPath().getPathNodes()) {
            if (block.getPathType() == PathType.PATH) {
                pathCount += 2;
            }
        }

        resources.put(getItemForBlock(this.pathBlock), pathCount);

        return resources;
    }

    @Override
    public void readNBT(NBTTagCompound nbt, Village village) {
        this.pathBlock = new WorldAccesser.BlockData(nbt.func_74779_i("PathBlock"));
        this.build = village.getBuilding(nbt.func_186857_a("BuildingUUID"));
        this.path = this.build.getPath();

        super.readNBT(nbt, village);
    }

    @Override
    public NBTTagCompound writeNBT(NBTTagCompound nbt) {
        super.writeNBT(nbt);

        nbt.func_186854_a("BuildingUUID", this.build.buildingID);
        nbt.func_74778_a("PathBlock", this.pathBlock.getBlockMetadataString());
        return nbt;
    }
}
