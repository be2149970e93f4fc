/*
 * Living entity with only the world constructor; all behaviour comes from EntityLiving.
 */
package org.bravator.entity;

import net.minecraft.entity.EntityLiving;
import net.minecraft.world.World;

public class EntityJapaneseDragon extends EntityLiving {

	public EntityJapaneseDragon(World worldIn) {
		super(worldIn);
	}
}
