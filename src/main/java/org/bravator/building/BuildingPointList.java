/*
 * Groups a building's points by PointType and answers lookups: the first or a random point of a
 * type, the points no entity holds, and a point for a given entity. readFromNBT puts a list in the
 * map for every type. The lookups rely on this because they read a type's list without checking it
 * exists. rotateRight turns every point by quarter turns to match the building's facing.
 */
package org.bravator.building;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;

public class BuildingPointList {

    public HashMap<BuildingPoint.PointType, List<BuildingPoint>> points = new HashMap<BuildingPoint.PointType, List<BuildingPoint>>();

    /**
     * Convert position position to global position based on building's position
     *
     * @param type
     * @param origin
     * @return BlockPos position
     */
    public BlockPos getPointPosition(BuildingPoint.PointType type, final BlockPos origin) {
        // Adds origin to the first point of the type; a type with no points gives null.
        BlockPos point = getPoint(type);
        return point != null ? point.func_177971_a(origin) : null;
    }


    public BuildingPoint getPoint(BuildingPoint.PointType type) {
        // First entry, or null for an empty list.
        return points.get(type).size() > 0 ? points.get(type).get(0) : null;
    }

    public BuildingPoint getPointRandom(BuildingPoint.PointType type) {
        return points.get(type).size() > 0 ? points.get(type).get(BravaTor.RANDOM.nextInt(points.get(type).size())) : null;
    }

    public List<BuildingPoint> getPointList(BuildingPoint.PointType type) {
        return points.get(type);
    }

    /**
     * Rotate all the points to adjust to building rotation
     *
     * @param length
     * @param width
     */
    public void rotateRight(int length, int width, int count) {
        // Each call makes one quarter turn: the new x is the old z, the new z is width - old x -
        // 1, and y is unchanged. With width 5, (1, 0, 3) becomes (3, 0, 3). A count of zero or
        // less leaves the points as they are.
        if (count > 0) {
            for (Map.Entry<BuildingPoint.PointType, List<BuildingPoint>> entry : points.entrySet()) {
                BuildingPoint.PointType type = entry.getKey();
                // Correct position
                ArrayList<BuildingPoint> rotated = new ArrayList<BuildingPoint>();
                for (BuildingPoint point : entry.getValue()) {
                    rotated.add(new BuildingPoint(point.func_177952_p(), point.func_177956_o(), width - point.func_177958_n() - 1, type));
                }
                points.put(type, rotated);
            }
            count--;
            // A quarter turn swaps the footprint's sides, so the next turn receives the old length
            // as its width.
            rotateRight(width, length, count);
        }
    }

    public void readFromNBT(NBTTagCompound nbt) {
        for (BuildingPoint.PointType pointType : BuildingPoint.PointType.values()) {
            List<BuildingPoint> tmpPoints = new ArrayList<BuildingPoint>();
            // Type 4 is the NBT long tag. Each long is a packed position turned back into a
            // BlockPos.
            NBTTagList tagList = nbt.func_150295_c(pointType.getTypeName(), 4);
            for (int i = 0; i < tagList.func_74745_c(); i++) {
                tmpPoints.add(new BuildingPoint(BlockPos.func_177969_a(((NBTTagLong) tagList.func_179238_g(i)).func_150291_c()), pointType));
            }
            // Every type's list is replaced, so any points held before are dropped.
            points.put(pointType, tmpPoints);
        }
    }

    public boolean hasAvailablePoints(BuildingPoint.PointType pointType) {
        for (BuildingPoint point : getPointList(pointType)) {
            if (!point.hasEntity()) {
                return true;
            }
        }
        return false;
    }

    public List<BuildingPoint> getAvailablePoints(BuildingPoint.PointType pointType) {
        List<BuildingPoint> points = new ArrayList<BuildingPoint>();
        for (BuildingPoint point : getPointList(pointType)) {
            if (!point.hasEntity()) {
                points.add(point);
            }
        }
        return points;
    }

    /**
     * Returns the first point that is free or already held by this uuid. When all points are held
     * by others, it logs and returns the last point in the list, so villagers can end up sharing
     * it; an empty list returns null.
     */
    public BuildingPoint getAvailablePoint(BuildingPoint.PointType pointType, UUID uuid) {
        BuildingPoint defaultPoint = null;

        for (BuildingPoint point : getPointList(pointType)) {
            defaultPoint = point;
            if (!point.hasEntity() || point.getEntity().equals(uuid)) {
                return point;
            }
        }
        BravaTor.debugConsole("Villager " + uuid + " could not find empty " + pointType + " point to go to. Default point " + (defaultPoint != null ? "found" : "not found") + ".");
        return defaultPoint;
    }

    public BuildingPoint getAvailablePointRandom(BuildingPoint.PointType type) {
        List<BuildingPoint> available = getAvailablePoints(type);
        // Null when no point of the type is free.
        if (available.size() > 0) {
            return available.get(BravaTor.RANDOM.nextInt(available.size()));
        } else {
            return null;
        }
    }

}
