/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.pathfinding.PathNavigateGround;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
	protected EntityLookHelper field_70749_g;	// lookHelper
	protected PathNavigate field_70699_by;	// navigator

	public EntityLiving(World w) {
		super(w);
		field_70749_g = new EntityLookHelper(this);
		field_70699_by = func_175447_b(w);
		field_70138_W = 1.0F;	// stand-in: mobs step up a whole block where the game makes them jump
	}

	public PathNavigate func_70661_as() { return field_70699_by; }	// getNavigator
	public EntityLookHelper func_70671_ap() { return field_70749_g; }	// getLookHelper
	protected PathNavigate func_175447_b(World w) { return new PathNavigateGround(this, w); }	// createNavigator
	public boolean func_70692_ba() { return true; }	// canDespawn
	protected boolean func_184645_a(EntityPlayer p, EnumHand h) { return false; }	// processInteract
	public boolean func_184230_a(EntityPlayer p, EnumHand h) { return func_184645_a(p, h); }	// processInitialInteract

	public void func_70636_d() {	// onLivingUpdate: despawn check, path following and looking on the server, then the move
		if (!field_70170_p.field_72995_K) {
			func_70623_bb();
			if (field_70699_by != null) field_70699_by.func_75501_e();
			field_70749_g.func_75649_a();
		}
		super.func_70636_d();
	}

	protected void func_70623_bb() {	// despawnEntity: gone once every player is more than 128 blocks away
		if (!func_70692_ba() || field_70170_p.field_73010_i.isEmpty()) return;
		for (EntityPlayer p : field_70170_p.field_73010_i) if (p.func_70068_e(this) < 128 * 128) return;
		func_70106_y();
	}
}
