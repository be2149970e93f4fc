/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.ai;

import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLiving;

public class EntityLookHelper {
	private final EntityLiving entity;
	private double x, y, z;
	private boolean looking;

	public EntityLookHelper(EntityLiving e) { entity = e; }

	public void func_75650_a(double x, double y, double z, float dy, float dp) {	// setLookPosition
		this.x = x;
		this.y = y;
		this.z = z;
		looking = true;
	}

	public void func_75651_a(Entity e, float dy, float dp) { func_75650_a(e.field_70165_t, e.field_70163_u + e.func_70047_e(), e.field_70161_v, dy, dp); }	// setLookPositionWithEntity

	public void func_75649_a() {	// onUpdateLook: the head turns to the look position at once, else follows the body
		if (!looking) {
			entity.field_70759_as = entity.field_70177_z;
			return;
		}
		looking = false;
		double dx = x - entity.field_70165_t, dy = y - entity.field_70163_u - entity.func_70047_e(), dz = z - entity.field_70161_v;
		entity.field_70759_as = (float) Math.toDegrees(Math.atan2(dz, dx)) - 90;
		entity.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
	}
}
