/*
 * Ground navigator whose path finder walks nodes through BravaTorWalkNodeProcessor. The factory
 * override stores the processor in the inherited field before building the PathFinder, so the
 * navigator and the finder share one processor.
 */
package org.bravator.pathfinding;

import net.minecraft.entity.EntityLiving;
import net.minecraft.pathfinding.PathFinder;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.world.World;

public class BravaTorPathNavigateGround extends PathNavigateGround {
    public BravaTorPathNavigateGround(EntityLiving entitylivingIn, World worldIn) {
        super(entitylivingIn, worldIn);
    }

    @Override
    protected PathFinder func_179679_a() {
        // Assigned to the field first so the PathFinder below gets this same instance.
        this.field_179695_a  = new BravaTorWalkNodeProcessor();
        this.func_179691_c(true);
        this.func_179688_b(true);
        return new PathFinder(this.field_179695_a);
    }
}
