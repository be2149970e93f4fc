/*
 * Holds one village path as an array of typed points, its bounding box, its extents and a level,
 * and derives a three-dimensional grid of path blocks from them. When built from points, init
 * works out the box and then fills the grid. When loaded from NBT, the stored box is kept as it is
 * and only the grid is rebuilt. writeNBT and readNBT share keys and two parallel lists holding one
 * position and one type index per point.
 */
package org.bravator.building.path;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagInt;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.util.math.BlockPos;

import org.bravator.utils.MathUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class Path {
    private WorldAccesser world;
    private PathBlock[] pathPoints;
    private boolean[][][] pathBlocks;
    private int pathLevel;
    public BlockPos firstPos; //lowest corner
    public BlockPos secondPos; //highest corner
    private int height;
    private int length;
    private int width;

    /**
     * pathPoints must hold at least one point, because init seeds the bounds from pathPoints[0]
     * and an empty array throws there.
     */
    public Path(WorldAccesser world, PathBlock[] pathPoints, int level){
        this.pathPoints = pathPoints;
        this.pathLevel = level;
        this.world = world;
        init();
    }

    public Path(WorldAccesser world, PathBlock[] pathPoints){
        this(world, pathPoints, 0);
    }

    /**
     * Restores a path written by writeNBT, taking the corners and extents from the tag instead of
     * recomputing them.
     */
    public Path(NBTTagCompound nbt, Village village){
        readNBT(nbt, village);
    }

    public PathBlock[] getPathNodes(){
        return pathPoints;
    }

    public boolean[][][] getPathBlocks(){
        return pathBlocks;
    }

    private void init(){
        //getting starting positions
        PathBlock baseBlock = pathPoints[0];
        int firstX = baseBlock.func_177958_n();
        int firstY = baseBlock.func_177956_o();
        int firstZ = baseBlock.func_177952_p();

        // Both corners start at the first point, so the else-if is enough: a coordinate below the
        // current minimum cannot also be above the current maximum.
        int secondX = firstX;
        int secondY = firstY;
        int secondZ = firstZ;

        for(PathBlock block : pathPoints){
            if(block.func_177958_n() < firstX)
                firstX = block.func_177958_n();
            else if(block.func_177958_n() > secondX)
                secondX = block.func_177958_n();

            if(block.func_177956_o() < firstY)
                firstY = block.func_177956_o();
            else if(block.func_177956_o() > secondY)
                secondY = block.func_177956_o();

            if(block.func_177952_p() < firstZ)
                firstZ = block.func_177952_p();
            else if(block.func_177952_p() > secondZ)
                secondZ = block.func_177952_p();
        }

        firstPos = new BlockPos(firstX, firstY, firstZ);
        secondPos = new BlockPos(secondX, secondY, secondZ);

        // Extents are max minus min, so a single-point path has all three at 0, and points at x 3
        // and x 7 give a width of 4.
        this.height = secondPos.func_177956_o() - firstPos.func_177956_o();
        this.length = secondPos.func_177952_p() - firstPos.func_177952_p();
        this.width = secondPos.func_177958_n() - firstPos.func_177958_n();

        // Runs last because MathUtils.getPathBlocks is handed this whole path, so the corners and
        // extents are already set when it runs.
        initPathBlocks();
    }

    /**
     * Computes the path blocks from the path nodes
     */
    private void initPathBlocks(){
        pathBlocks = MathUtils.getPathBlocks(world, this);
    }

    public int getHeight(){
        return height;
    }

    public int getLength(){
        return length;
    }

    public int getWidth(){
        return width;
    }

    public BlockPos getPosition(){
        return firstPos;
    }

    public int getLevel(){
        return pathLevel;
    }

    public void readNBT(NBTTagCompound nbt, Village village){
        // Bounds and extents come straight from the tag and are not checked against the points.
        this.pathLevel = nbt.func_74762_e("Level");
        this.firstPos = BlockPos.func_177969_a(nbt.func_74763_f("FirstPosition"));
        this.secondPos = BlockPos.func_177969_a(nbt.func_74763_f("SecondPosition"));
        this.height = nbt.func_74762_e("Height");
        this.length = nbt.func_74762_e("Length");
        this.width = nbt.func_74762_e("Width");
        List<PathBlock> pathBlocks = new ArrayList<>();
        // 4 and 3 are the standard NBT type ids for long and int tags.
        NBTTagList pointList = nbt.func_150295_c("PointPositions", 4);
        NBTTagList pointTypeList = nbt.func_150295_c("PointTypes", 3);
        int i = 0;
        for(NBTBase tag : pointList) {
            BlockPos pos = BlockPos.func_177969_a(((NBTTagLong)tag).func_150291_c());
            // The type for point i is read at the same index i, which depends on writeNBT filling
            // both lists in step; an unknown index becomes PATH through byIndex.
            PathType type = PathType.byIndex(((NBTTagInt)pointTypeList.func_179238_g(i)).func_150287_d());
            pathBlocks.add(new PathBlock(pos, type));
            i++;
        }
        // The grid is rebuilt from the loaded points because readNBT never calls init.
        this.pathPoints = pathBlocks.toArray(new PathBlock[0]);
        initPathBlocks();
    }

    public NBTTagCompound writeNBT(NBTTagCompound nbt){
        nbt.func_74768_a("Level", this.pathLevel);
        nbt.func_74772_a("FirstPosition", this.firstPos.func_177986_g());
        nbt.func_74772_a("SecondPosition", this.secondPos.func_177986_g());
        nbt.func_74768_a("Height", this.height);
        nbt.func_74768_a("Length", this.length);
        nbt.func_74768_a("Width", this.width);
        NBTTagList pointList = new NBTTagList();
        NBTTagList pointTypeList = new NBTTagList();
        // Each point adds one entry to both lists in the same order, giving the pairing that
        // readNBT reads back.
        for(PathBlock block : this.pathPoints){
            pointList.func_74742_a(new NBTTagLong(block.func_177986_g()));
            pointTypeList.func_74742_a(new NBTTagInt(block.getPathType().getIndex()));
        }
        nbt.func_74782_a("PointPositions", pointList);
        nbt.func_74782_a("PointTypes", pointTypeList);
        // Returns the same tag it was given, so the caller can keep adding to it.
        return nbt;
    }
}
