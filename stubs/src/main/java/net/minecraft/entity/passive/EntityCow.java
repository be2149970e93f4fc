/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.world.World;

public class EntityCow extends EntityAnimal {
	public EntityCow(World w) {
		super(w);
		func_70105_a(0.9F, 1.4F);
	}

	public float func_110138_aP() { return 10; }
	public EntityCow func_90011_a(EntityAgeable mate) { return new EntityCow(field_70170_p); }

	protected void func_70628_a(boolean byPlayer, int looting) {
		dropNamedItem("minecraft:leather", 0, 0, 2);
		dropNamedItem("minecraft:beef", 0, 1, 3);
	}
}
