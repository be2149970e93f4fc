/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.item;

import java.util.ArrayList;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

/**
 * A dropped stack that falls, slows, vanishes after 6000 ticks and goes into the inventory of a
 * player it touches. Unlike the game's item, it never merges with nearby stacks, never holds
 * itself back for an owner at pickup, and uses a flat 0.5 ground drag instead of the slipperiness
 * of the block below.
 */
public class EntityItem extends Entity {
	private static final DataParameter<ItemStack> ITEM = EntityDataManager.func_187226_a(EntityItem.class, DataSerializers.field_187196_f);
	private int age, pickupDelay;
	private String thrower;

	public EntityItem(World w) {
		super(w);
		func_70105_a(0.25F, 0.25F);
	}

	public EntityItem(World w, double x, double y, double z) {
		this(w);
		func_70107_b(x, y, z);
		field_70177_z = field_70146_Z.nextFloat() * 360;
		field_70159_w = field_70146_Z.nextDouble() * 0.2 - 0.1;
		field_70181_x = 0.2;
		field_70179_y = field_70146_Z.nextDouble() * 0.2 - 0.1;
	}

	public EntityItem(World w, double x, double y, double z, ItemStack s) {
		this(w, x, y, z);
		func_92058_a(s);
	}

	protected void func_70088_a() { field_70180_af.func_187214_a(ITEM, ItemStack.field_190927_a); }
	public ItemStack func_92059_d() { return field_70180_af.func_187225_a(ITEM); }	// getItem
	public void func_92058_a(ItemStack s) { field_70180_af.func_187227_b(ITEM, s); }	// setItem
	public void func_174867_a(int ticks) { pickupDelay = ticks; }	// setPickupDelay
	public void func_174869_p() { pickupDelay = 10; }	// setDefaultPickupDelay
	public void func_145799_b(String name) { thrower = name; }	// setThrower

	public void func_70071_h_() {	// onUpdate: falls and slides to rest, gone after 6000 ticks, picked up by players within reach
		super.func_70071_h_();
		if (field_70170_p.field_72995_K) return;
		if (pickupDelay > 0 && pickupDelay != 32767) pickupDelay--;
		moveWithGravity(field_70122_E ? 0.5 : 0.98);
		if (func_92059_d().func_190926_b() || ++age >= 6000) {
			func_70106_y();
			return;
		}
		for (EntityPlayer p : new ArrayList<>(field_70170_p.field_73010_i)) if (p.func_174813_aQ().func_186662_g(1).func_72326_a(func_174813_aQ())) func_70100_b_(p);
	}

	public void func_70100_b_(EntityPlayer p) {	// onCollideWithPlayer: picked up into the inventory
		if (field_70170_p.field_72995_K || pickupDelay > 0 || field_70128_L) return;
		ItemStack s = func_92059_d();
		p.field_71071_by.func_70441_a(s);
		if (s.func_190926_b()) func_70106_y();
	}

	public void func_70037_a(NBTTagCompound c) {
		age = c.func_74762_e("Age");
		pickupDelay = c.func_74762_e("PickupDelay");
		if (c.func_74764_b("Thrower")) thrower = c.func_74779_i("Thrower");
		func_92058_a(new ItemStack(c.func_74775_l("Item")));
		if (func_92059_d().func_190926_b()) func_70106_y();
	}

	public void func_70014_b(NBTTagCompound c) {
		c.func_74768_a("Age", age);
		c.func_74768_a("PickupDelay", pickupDelay);
		if (thrower != null) c.func_74778_a("Thrower", thrower);
		c.func_74782_a("Item", func_92059_d().func_77955_b(new NBTTagCompound()));
	}
}
