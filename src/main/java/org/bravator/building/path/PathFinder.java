package org.bravator.building.path;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.PriorityQueue;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.village.VillageMap;
import org.bravator.world.WorldAccesser;

public class PathFinder {
    private WorldAccesser world;
    private BlockPos startingPos;
    private VillageMap villageMap;
    private int villageSize = 150;
    private Integer[][] costSoFar;
    private BlockPos[][] cameFrom;
    private BlockPos destination;
    private boolean destinationFound;
    private boolean noPath = true; //true by default, will be changed to false if path can be found
    private Integer[][] heightOffsets;

    public PathFinder(WorldAccesser world, BlockPos startingPos, VillageMap map){
        costSoFar = new Integer[villageSize][villageSize];
        cameFrom = new BlockPos[villageSize][villageSize];
        heightOffsets = new Integer[villageSize][villageSize];
        this.world = world;
        //adding 1 so the starting point of the agent is 1 block in the air instead of in the ground
        this.startingPos = startingPos.func_177984_a();
        this.villageMap = map;
    }

    public BlockPos findPathDestination(){
        if(!destinationFound) //if destination path is already found, don't look for it again
        {
            //uniform-cost search over the village map
            BlockScore start = new BlockScore(startingPos.func_177973_b(villageMap.firstPos), 0);
            destination = start; //for now, destination = starting point

            PriorityQueue<BlockScore> frontier = new PriorityQueue<>(new Comparator<BlockScore>() {
                @Override
                public int compare(BlockScore first, BlockScore second) {
                    return Integer.compare(first.score, second.score);
                }
            });

            frontier.add(start); //starting point

            while (!frontier.isEmpty()) {
                BlockScore current = frontier.poll(); //returns lowest scored element in PriorityQueue
                int currentX = current.func_177958_n();
                int currentZ = current.func_177952_p();
                if (isValidDestination(current)) //valid destination found, stop loop
                {
                    this.destination = current;
                    this.noPath = false;
                    break;
                }
                for (BlockPos next : getNeighbors(current)) {
                    int nextX = next.func_177958_n();
                    int nextZ = next.func_177952_p();
                    if (isInBounds(next)) {
                        int calculatedCost = calculateCost(current, next);
                        ArrayDeque<BlockPos> neighbors = new ArrayDeque<>();
                        //adding extra neighbors around next position
                        neighbors.add(next.func_177982_a(1, 0, 0));
                        neighbors.add(next.func_177982_a(1, 0, 1));
                        neighbors.add(next.func_177982_a(0, 0, 1));
                        //adding the cost of each extra neighbor that is in bounds to the total cost of the block
                        for(BlockPos neighbor : neighbors){
                            if(isInBounds(neighbor))
                                calculatedCost += calculateNeighborCost(next, neighbor);
                        }
                        int newCost = ((costSoFar[currentX][currentZ] != null ? costSoFar[currentX][currentZ] : 0)) + calculatedCost;
                        if (costSoFar[nextX][nextZ] == null || newCost < costSoFar[nextX][nextZ]) {
                            costSoFar[nextX][nextZ] = newCost;
                            cameFrom[nextX][nextZ] = current;
                            frontier.add(new BlockScore(next, newCost));
                        }
                    }
                }
            }
            this.destinationFound = true;
        }
        return this.destination;
    }

    /**
     * Finds a path from the starting position to the cheapest reachable path map destination
     */
    public PathBlock[] findPath(){
        BlockPos current = this.findPathDestination();
        if(current != null && !noPath) {
            BlockPos start = startingPos.func_177973_b(villageMap.firstPos);
            int startX = start.func_177958_n();
            int startZ = start.func_177952_p();
            List<PathBlock> points = new ArrayList<>();

            int currentX = current.func_177958_n();
            int currentZ = current.func_177952_p();
            do{
                currentX = current.func_177958_n();
                currentZ = current.func_177952_p();
                points.add(new PathBlock(current.func_177971_a(villageMap.firstPos).func_177977_b(), PathType.PATH));
                current = cameFrom[currentX][currentZ];
            }while(!(currentX == startX && currentZ == startZ));

            points = this.smoothPath(points);
            points = this.correctPath(points);
            return points.toArray(new PathBlock[0]);
        }
        return new PathBlock[]{new PathBlock(world.getGroundBlock(startingPos, 2).func_177977_b(), PathType.PATH)};
    }

    private List<PathBlock> correctPath(List<PathBlock> points){
        List<PathBlock> newPath = new ArrayList<>();
        newPath.add(0, points.get(0));
        int offset;
        PathBlock block;
        PathBlock nextBlock;
        for(int j = 0; j < points.size() - 1; j++) {
            block = newPath.get(j);
            nextBlock = points.get(j + 1);
            int blockHeight = block.func_177956_o();
            int nextBlockHeight = nextBlock.func_177956_o();
            offset = blockHeight - nextBlockHeight;

            if (offset <= -2)
                newPath.add(j + 1, new PathBlock(nextBlock.func_177958_n(), blockHeight + 1, nextBlock.func_177952_p(), block.getPathType()));
            else if (offset >= 2)
                newPath.add(j + 1, new PathBlock(nextBlock.func_177958_n(), blockHeight - 1, nextBlock.func_177952_p(), block.getPathType()));
            else
                newPath.add(j + 1, nextBlock);
        }
        return newPath;
    }

    /**
     * Smooths a path using a simple moving average method
     */
    private List<PathBlock> smoothPath(List<PathBlock> points){
        //only smooth for paths that have more than 3 points
        if(points.size() > 3) {
            List<PathBlock> newPath = new ArrayList<>();
            PathBlock firstPoint = points.get(0);
            PathBlock lastPoint = points.get(points.size() - 1);
            newPath.add(firstPoint);

            float previous = firstPoint.func_177956_o();
            float actual = points.get(1).func_177956_o();
            int avg;
            for (int i = 1; i < points.size() - 1; i++) {
                PathBlock block = points.get(i);
                float next = points.get(i + 1).func_177956_o();
                avg = Math.round((previous + next + actual) / 3); //moving average over 3 points
                newPath.add(new PathBlock(block.func_177958_n(), avg, block.func_177952_p(), block.getPathType()));
                previous = actual;
                actual = next;
            }
            newPath.add(lastPoint);
            return newPath;
        }
        return points;
    }

    private int calculateCost(BlockPos pos, BlockPos next){
        int indexPosX = pos.func_177958_n();
        int indexPosZ = pos.func_177952_p();
        int indexNextX = next.func_177958_n();
        int indexNextZ = next.func_177952_p();
        pos = pos.func_177971_a(villageMap.firstPos);
        next = next.func_177971_a(villageMap.firstPos);
        int heightOffset = Math.abs(pos.func_177956_o() - next.func_177956_o());
        heightOffsets[indexNextX][indexNextZ] = heightOffset;
        //the cost starts as 1, the lowest value it can be
        int cost = 1;
        //adding the height offset to the power of 4
        cost = (int)(cost + Math.pow(heightOffset, 4));
        //multiplying by half of the height offset recorded at the current position, at least 1
        cost *= Math.max(1, (heightOffsets[indexPosX][indexPosZ] != null ? heightOffsets[indexPosX][indexPosZ] : 0) * 0.5);

        return cost;
    }

    private int calculateNeighborCost(BlockPos pos, BlockPos neighbor){
        return (int)(Math.pow(Math.abs(world.getGroundBlockHeight(pos, 2) - world.getGroundBlockHeight(neighbor, 2)) + 1, 2));
    }

    private BlockPos[] getNeighbors(BlockScore pos){
        List<BlockPos> poses = new ArrayList<>();
        for(EnumFacing facing : EnumFacing.field_176754_o){
            //getting neighboring position as a normal world position instead of an indexed array position, and getting ground block from it
            BlockPos current = world.getGroundBlock(villageMap.firstPos.func_177971_a(pos.func_177972_a(facing)), 2)
                    .func_177973_b(villageMap.firstPos); //converting back to indexed array position

            //only adding neighbor positions that aren't off limits
            if(this.isInBounds(current)){
                int currentX = current.func_177958_n();
                int currentZ = current.func_177952_p();

                if(villageMap.buildingMap[currentX][currentZ] == 3
                        || villageMap.buildingMap[currentX][currentZ] == 0
                        || villageMap.buildingMap[currentX][currentZ] == 4
                        || villageMap.buildingMap[currentX][currentZ] == 5)
                    poses.add(current);
            }
        }
        return poses.toArray(new BlockPos[0]);
    }

    private boolean isValidDestination(BlockPos indexPos){
        int x = indexPos.func_177958_n();
        int z = indexPos.func_177952_p();
        return villageMap.pathMap[x][z] == 1 || villageMap.pathMap[x][z] == 2;
    }

    private boolean isInBounds(BlockPos block){
        return block.func_177958_n() > 0
                && block.func_177952_p() > 0
                && block.func_177958_n() < villageSize
                && block.func_177952_p() < villageSize;
    }

    private class BlockScore extends BlockPos {
        private int score;

        private BlockScore(BlockPos pos, int score){
            super(pos);
            this.score = score;
        }
    }
}
