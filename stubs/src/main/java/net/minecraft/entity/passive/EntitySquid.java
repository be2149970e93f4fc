/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.passive;

import net.minecraft.world.World;

public class EntitySquid extends EntityWaterMob {
	public EntitySquid(World w) {
		super(w);
		func_70105_a(0.8F, 0.8F);
	}

	public float func_110138_aP() { return 10; }
	protected void func_70628_a(boolean byPlayer, int looting) { dropNamedItem("minecraft:dye", 0, 1, 3); }	// ink sacs
}
