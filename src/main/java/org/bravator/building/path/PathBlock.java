/*
 * A block position that also carries a PathType, so each path point keeps its coordinates and its
 * kind together when Path saves and reloads them.
 */
package org.bravator.building.path;

import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

public class PathBlock extends BlockPos {

    private PathType pathType;

    public PathBlock(int x, int y, int z, PathType type){
        super(x, y, z);
        this.pathType = type;
    }

    public PathBlock(Vec3i pos, PathType type){
        super(pos);
        this.pathType = type;
    }

    public PathType getPathType(){
        return this.pathType;
    }
}
