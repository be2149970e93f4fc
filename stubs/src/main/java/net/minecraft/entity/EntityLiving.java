/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import net.minecraft.entity.ai.EntityLookHelper;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.pathfinding.PathNavigate;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLiving extends EntityLivingBase {
	public EntityLiving(World w) { super(w); }
	public PathNavigate func_70661_as() { return null; }	// getNavigator
	public EntityLookHelper func_70671_ap() { return null; }	// getLookHelper
	protected boolean func_184645_a(EntityPlayer p, EnumHand h) { return false; }	// processInteract
	protected PathNavigate func_175447_b(World w) { return null; }	// createNavigator
	public boolean func_70692_ba() { return false; }	// canDespawn
}
