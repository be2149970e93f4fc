/*
 * Shared base for villager creatures. It swaps in the mod's ground navigator, keeps the creature
 * from despawning, and can spawn an item stack into the world at the villager's position.
 */
package org.bravator.entity;

import net.minecraft.entity.EntityCreature;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.item.ItemStack;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.world.World;

import org.bravator.pathfinding.BravaTorPathNavigateGround;

public abstract class EntityVillagerBase extends EntityCreature {

	public EntityVillagerBase(World worldIn) {
		super(worldIn);
	}

	@Override
	protected PathNavigate func_175447_b(World worldIn) {
		// Each villager gets its own navigator bound to itself and its world.
		return new BravaTorPathNavigateGround(this, worldIn);
	}

	@Override
	public boolean func_70692_ba() {
		// Returning false keeps villagers loaded as long as their chunk is.
		return false;
	}

	/**
	 * Drops the stack at the villager's feet, naming the villager as thrower if traceItem
	 */
	public EntityItem dropItem(ItemStack stack, boolean traceItem) {
		// An empty stack returns null and nothing is spawned.
		if (stack.func_190926_b()) return null;
		// Spawned half a block above the villager's feet.
		EntityItem item = new EntityItem(this.field_70170_p, this.field_70165_t, this.field_70163_u + 0.5, this.field_70161_v, stack);
		// Pickup is delayed for 40 ticks.
		item.func_174867_a(40);
		// Records the villager's name as thrower only when asked.
		if (traceItem) item.func_145799_b(this.func_70005_c_());
		this.field_70170_p.func_72838_d(item);
		return item;
	}
}
