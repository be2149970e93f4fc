/*
 * A block position inside a building, tagged with a PointType and optionally claimed by one
 * entity's UUID. Coordinates are relative to the building and become world positions through
 * getWorldPosition. BuildingPointList uses each type's name as the NBT key for that type's list.
 */
package org.bravator.building;

import java.util.UUID;

import net.minecraft.entity.Entity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

public class BuildingPoint extends BlockPos {

    public PointType pointType;
    /**
     * UUID of the entity holding this point; null means the point is free, which is what hasEntity
     * tests.
     */
    private UUID entity;

    public BuildingPoint(int x, int y, int z, PointType type) {
        super(x, y, z);
        pointType = type;
    }

    public BuildingPoint(Vec3i source, PointType type) {
        super(source.func_177958_n(), source.func_177956_o(), source.func_177952_p());
        pointType = type;
    }

    public void setEntity(UUID villager) {
        entity = villager;
    }

    /**
     * Stores only the entity's UUID, in the same field setEntity writes.
     */
    public void setVillager(Entity entity) {
        this.entity = entity.func_110124_au();
    }

    public void removeEntity() {
        entity = null;
    }

    public UUID getEntity() {
        return entity;
    }

    public boolean hasEntity() {
        return entity != null;
    }

    @Override
    public String toString() {
        // The UUID, or null, comes directly before the coordinates with no separator.
        return entity + super.toString();
    }

    /**
     * Return world position of the point
     *
     * @return BlockPos
     */
    public BlockPos getWorldPosition(Building build) {
        // Combines the relative coordinates with the building's position into a new position.
        return this.func_177971_a(build.getPosition());
    }

    public enum PointType {

        ENTRANCE("entrance"),
        SECONDARY_ENTRANCE("secondaryentrance"),
        VILLAGE_SIGN("villagesign"),
        PATH("path"),
        SLEEP("sleep"),
        SLEEP_CHILDREN("sleepchildren"),
        SLEEP_OTHER("sleepother"),
        CHAT("chat"),
        TREE_PLANT("treeplant"),
        CROP_PLANT("cropplant"),
        CRAFT("craft"),
        FURNACE("furnace"),
        MINING("mining"),
        ARCHER_TARGET("archertarget"),
        ARCHER_POSITION("archerposition"),
        DEFENDER("defender"),
        ANIMAL("animal"),
        PRAYING("praying"),
        SELL("sell"),
        SCHOOL_STUDENT("schoolstudent"),
        SCHOOL_TEACHER("schoolteacher"),
        BATH("bath"),
        FISHING("fishing"),
        FISHING_HOOK("hook");

        private String typeName;

        PointType(String nameIn) {
            typeName = nameIn;
        }

        public String getTypeName() {
            return typeName;
        }

    }

}
