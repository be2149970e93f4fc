/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.world.World;

public abstract class EntityAgeable extends EntityCreature {
	private static final DataParameter<Boolean> BABY = EntityDataManager.func_187226_a(EntityAgeable.class, DataSerializers.field_187198_h);
	protected int growingAge;

	public EntityAgeable(World w) { super(w); }

	protected void func_70088_a() {	// entityInit
		super.func_70088_a();
		field_70180_af.func_187214_a(BABY, false);
	}

	public abstract EntityAgeable func_90011_a(EntityAgeable mate);	// createChild
	public int func_70874_b() { return growingAge; }	// getGrowingAge: below 0 a child, above 0 a parent resting from breeding

	public void func_70873_a(int age) {	// setGrowingAge
		growingAge = age;
		field_70180_af.func_187227_b(BABY, age < 0);
	}

	public boolean func_70631_g_() { return field_70180_af.func_187225_a(BABY); }	// isChild

	public void func_70636_d() {	// onLivingUpdate: the age counts toward 0, where a child is grown up
		super.func_70636_d();
		if (!field_70170_p.field_72995_K && growingAge != 0) func_70873_a(growingAge < 0 ? growingAge + 1 : growingAge - 1);
	}

	public void func_70014_b(NBTTagCompound c) {
		super.func_70014_b(c);
		c.func_74768_a("Age", growingAge);
	}

	public void func_70037_a(NBTTagCompound c) {
		super.func_70037_a(c);
		func_70873_a(c.func_74762_e("Age"));
	}
}
