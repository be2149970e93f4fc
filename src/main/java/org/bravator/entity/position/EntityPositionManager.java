/*
 * Drives one living entity toward a single target point and decides when it counts as arrived. A
 * caller sets the target with the public walkToPosition, which also passes ownership of a building
 * point, and then calls updateTick every tick. updateTick re-issues the path request each time,
 * and after too long without a path or without horizontal movement it teleports the entity onto
 * the target. The target, the radius and the hasArrived flag are shared between these calls, and
 * hasArrived must not be called before a first walkToPosition has set pos.
 */
package org.bravator.entity.position;

import javax.annotation.Nullable;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.util.math.Vec3d;

import org.bravator.building.BuildingPoint;
import org.bravator.world.WorldAccesser;

public class EntityPositionManager<T extends EntityLiving> {
	private T entity;
    private WorldAccesser world;
    private PathNavigate navigator;

    private @Nullable BuildingPoint point;

    /**
     * Target in block coordinates shifted to the block centre; it is null until the first
     * walkToPosition call.
     */
    private Vec3d pos;
    private double radius = 1.0D;
    private boolean hasArrived;

    /**
     * Consecutive ticks whose path request failed, reset when a walk ends; walkToPosition does not
     * reset it, so the count carries over when the target changes before arrival.
     */
    private int noPathTick;


    private Vec3d lastTickPos;

    private int entityStaticTicks;

    public EntityPositionManager(T entity) {
        this.entity = entity;
        this.world = new WorldAccesser(entity.func_130014_f_());
        this.navigator = entity.func_70661_as();
	}

    public void updateTick() {
    	//If invalid position, stop
    	if(pos == null || hasArrived) return;
    	// Either limit ends the walk by putting the entity straight onto pos, so an entity that is
    	// stuck still reaches its target.
    	if (updateEntityPathPosition(pos) || updateStaticTicks()) {
            teleportToDestination();
            endPath();
		}
	}

	private boolean updateEntityPathPosition(Vec3d pos) {
    	if (setEntityPathPosition(pos)) {
            this.noPathTick = 0;
		} else {
    		this.noPathTick++;
		}
		// 80 failed requests in a row trigger the teleport, and one successful request resets the
		// count to zero.
		return this.noPathTick >= 80;
	}

	/**
	 * Counts ticks whose horizontal step since the previous tick is under 0.1 blocks, and 160 such
	 * ticks in a row also trigger the teleport. Vertical motion is ignored, so jumping or falling
	 * in place still counts as standing still.
	 */
	private boolean updateStaticTicks() {
    	if (lastTickPos != null) {
            double prevTickPosDistance = getHorizontalDistance(entity.func_174791_d(), lastTickPos);
    		if (prevTickPosDistance < 0.1D){
    			entityStaticTicks++;
			} else {
                entityStaticTicks = 0;
			}
		}
        this.lastTickPos = entity.func_174791_d();
		return entityStaticTicks >= 160;
	}

	private double getHorizontalDistance(Vec3d pos, Vec3d dest) {
		double dx = pos.field_72450_a - dest.field_72450_a;
		double dz = pos.field_72449_c - dest.field_72449_c;
		return MathHelper.func_76133_a(dx * dx + dz * dz);
	}

	/**
	 * @param pos: the villager's destination
     * @param point: the building point associated with the destination, may be null
     * @param radius: the distance from which the villager can interact with objects at their destination
	 * @return true if the villager has arrived at their destination
	 */
	public boolean walkToPosition(@Nullable BlockPos pos, @Nullable BuildingPoint point, double radius) {
		// Release the previous point if this entity holds it.
		if(this.point != null && this.point.getEntity() != null && this.point.getEntity().equals(entity.func_110124_au())){
			// The point is released only when it names this entity's identifier, so a point
			// another entity now holds is left alone.
			this.point.removeEntity();
		}
	
		// Set the current point destination
		if(point != null){
			point.setEntity(entity.func_110124_au());
		}                                              
		this.point = point;

		// Set the end position, or if it is null, set it to the villager's current position
		if (pos != null) {
			return walkToPosition(pos, radius);
		} else {
            return walkToPosition(entity.func_180425_c(), radius);
        }
	}

	private boolean walkToPosition(BlockPos pos, double radius) {
		// Adds 0.5 to x and z so the target is the centre of the block; block (10, 64, -3) becomes
		// (10.5, 64, -2.5).
		return walkToPosition(getVecFromPos(pos).func_72441_c(0.5D, 0, 0.5D), radius);
	}

	private boolean walkToPosition(Vec3d pos, double radius) {
		this.pos = pos;
		this.radius = radius;
		// Arrival is reset on every call and then checked again at once, so a goal that calls this
		// each tick gets a fresh distance check.
		this.hasArrived = false;
		return hasArrived();
	}

    private boolean setEntityPathPosition(Vec3d pos) {
		// A false result from the navigator counts as a failed tick in updateEntityPathPosition.
		return this.navigator.func_75492_a(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c, getSpeed(getPosFromVec(pos)));
    }

    private void teleportToDestination() {
        endPath();
        entity.func_70107_b(pos.field_72450_a, pos.field_72448_b, pos.field_72449_c);
    }

    public boolean hasArrived() {
		if (!hasArrived && pos.func_72438_d(entity.func_174791_d()) <= radius) {
			endPath();
		}
		return hasArrived;
	}

    private void endPath() {
		this.hasArrived = true;
		this.noPathTick = 0;
        this.navigator.func_75499_g();
    }

    private Vec3d getVecFromPos(BlockPos pos) {
		return new Vec3d(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
	private BlockPos getPosFromVec(Vec3d vec) {
		return new BlockPos(vec);
	}
	
	/**
	 * Speed is a constant 1.3 whatever the destination, and the block argument is not used here.
	 */
	public double getSpeed(BlockPos posDest) {
		return 1.3D;
	}
}
