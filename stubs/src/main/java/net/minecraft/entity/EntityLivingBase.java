/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	public EntityLivingBase(World w) { super(w); }
	protected boolean field_70729_aU;	// dead
	public ItemStack func_184586_b(EnumHand h) { return null; }	// getHeldItem
	public ItemStack func_184614_ca() { return null; }	// getHeldItemMainhand
	public void func_184609_a(EnumHand h) {}	// swingArm
	public void func_70645_a(DamageSource s) {}	// onDeath
	public boolean func_70631_g_() { return false; }	// isChild
	protected void func_70088_a() {}	// entityInit (concrete here)
	public void func_70037_a(NBTTagCompound c) {}	// readEntityFromNBT (concrete here)
	public void func_70014_b(NBTTagCompound c) {}	// writeEntityToNBT (concrete here)
}
