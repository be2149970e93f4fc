/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityLivingBase extends Entity {
	private final ItemStack[] equipment = new ItemStack[EntityEquipmentSlot.values().length];
	private float health;
	protected boolean field_70729_aU;	// dead
	public float field_70759_as;	// rotationYawHead

	public EntityLivingBase(World w) {
		super(w);
		health = func_110138_aP();
	}

	public float func_110143_aJ() { return health; }	// getHealth
	public void func_70606_j(float h) { health = Math.max(0, Math.min(h, func_110138_aP())); }	// setHealth
	public float func_110138_aP() { return 20; }	// getMaxHealth

	public ItemStack func_184582_a(EntityEquipmentSlot slot) {	// getItemStackFromSlot
		ItemStack s = equipment[slot.ordinal()];
		return s == null ? ItemStack.field_190927_a : s;
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack s) { equipment[slot.ordinal()] = s; }	// setItemStackToSlot
	public ItemStack func_184586_b(EnumHand h) { return func_184582_a(h == EnumHand.OFF_HAND ? EntityEquipmentSlot.OFFHAND : EntityEquipmentSlot.MAINHAND); }	// getHeldItem
	public ItemStack func_184614_ca() { return func_184586_b(EnumHand.MAIN_HAND); }	// getHeldItemMainhand
	public void func_184609_a(EnumHand h) {}	// swingArm (an animation only)
	public boolean func_70631_g_() { return false; }	// isChild

	public boolean func_70097_a(DamageSource s, float amount) {	// attackEntityFrom: at no health it dies and leaves the world
		if (field_70170_p.field_72995_K || field_70128_L || field_70729_aU || amount <= 0) return false;
		func_70606_j(health - amount);
		if (health <= 0) {
			func_70645_a(s);
			func_70106_y();
		}
		return true;
	}

	public void func_70645_a(DamageSource s) {	// onDeath: drops the loot
		if (field_70729_aU) return;
		field_70729_aU = true;
		if (!field_70170_p.field_72995_K) func_70628_a(s.func_76346_g() instanceof EntityPlayer, 0);
	}

	protected void func_70628_a(boolean byPlayer, int looting) {}	// dropFewItems

	protected void dropNamedItem(String name, int meta, int min, int max) {	// stand-in for the loot tables: min..max of a registered item
		Item item = Item.func_111206_d(name);
		int n = min + field_70146_Z.nextInt(max - min + 1);
		if (item != null && n > 0) func_70099_a(new ItemStack(item, n, meta), 0);
	}

	public void func_174812_G() { func_70097_a(DamageSource.field_76380_i, Float.MAX_VALUE); }	// onKillCommand

	public void func_70071_h_() {	// onUpdate
		super.func_70071_h_();
		func_70636_d();
	}

	public void func_70636_d() { moveWithGravity(0); }	// onLivingUpdate: moves only as far as its navigator pushes it each tick

	protected void func_70088_a() {}	// entityInit

	public void func_70037_a(NBTTagCompound c) {	// readEntityFromNBT
		if (c.func_74764_b("Health")) health = c.func_74760_g("Health");
		NBTTagList l = c.func_150295_c("Equipment", 10);
		for (int i = 0; i < l.func_74745_c() && i < equipment.length; i++) equipment[i] = new ItemStack(l.func_150305_b(i));
	}

	public void func_70014_b(NBTTagCompound c) {	// writeEntityToNBT
		c.func_74776_a("Health", health);
		NBTTagList l = new NBTTagList();
		for (EntityEquipmentSlot s : EntityEquipmentSlot.values()) l.func_74742_a(func_184582_a(s).func_77955_b(new NBTTagCompound()));
		c.func_74782_a("Equipment", l);
	}
}
