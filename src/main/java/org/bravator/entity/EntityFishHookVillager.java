/*
 * Bobber entity placed at the horizontal centre of the given block, on its bottom face. It holds
 * its angler only as a synced integer entity id, which both sides resolve through the world on
 * each call. On the server, each tick removes the hook once the angler cannot be found, is dead,
 * or is more than 32 blocks away. Nothing is written to or read from NBT, so a hook loaded from
 * disk keeps the default id of -1.
 */
package org.bravator.entity;

import net.minecraft.entity.Entity;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * The bobber a fishing villager casts; the angler's entity id is synced so the client can draw the line.
 */
public class EntityFishHookVillager extends Entity {

	private static final DataParameter<Integer> ANGLER = EntityDataManager.func_187226_a(EntityFishHookVillager.class, DataSerializers.field_187192_b);

	public EntityFishHookVillager(World worldIn) {
		super(worldIn);
		// Hitbox of 0.25 by 0.25.
		this.func_70105_a(0.25F, 0.25F);
	}

	public EntityFishHookVillager(EntityVillager angler, BlockPos hook) {
		this(angler.field_70170_p);
		// The id is stored before the position is set, and getAngler depends on it.
		this.field_70180_af.func_187227_b(ANGLER, angler.func_145782_y());
		this.func_70107_b(hook.func_177958_n() + 0.5, hook.func_177956_o(), hook.func_177952_p() + 0.5);
	}

	@Override
	protected void func_70088_a() {
		// The default of -1 stands until the villager constructor sets the real id.
		this.field_70180_af.func_187214_a(ANGLER, -1);
	}

	public EntityVillager getAngler() {
		Entity angler = this.field_70170_p.func_73045_a(this.field_70180_af.func_187225_a(ANGLER));
		// Returns null when the id does not resolve to a villager.
		return angler instanceof EntityVillager ? (EntityVillager) angler : null;
	}

	@Override
	public void func_70071_h_() {
		super.func_70071_h_();
		// Only the server decides removal; the client just reads the angler to draw the line.
		if (!this.field_70170_p.field_72995_K) {
			EntityVillager angler = getAngler();
			// 1024 is 32 squared, compared against squared distance.
			if (angler == null || angler.field_70128_L || this.func_70068_e(angler) > 1024) {
				this.func_70106_y();
			}
		}
	}

	@Override
	protected void func_70037_a(NBTTagCompound compound) {
	}

	@Override
	protected void func_70014_b(NBTTagCompound compound) {
	}
}
