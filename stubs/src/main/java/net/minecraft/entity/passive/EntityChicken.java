/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

/**
 * Unlike the game's chicken, it falls at full speed with no flapping, and its drops ignore looting
 * and are never cooked when it burns.
 */
public class EntityChicken extends EntityAnimal {
	private int eggTime = 6000 + field_70146_Z.nextInt(6000);

	public EntityChicken(World w) {
		super(w);
		func_70105_a(0.4F, 0.7F);
	}

	public float func_110138_aP() { return 4; }
	public EntityChicken func_90011_a(EntityAgeable mate) { return new EntityChicken(field_70170_p); }
	public boolean func_70877_b(ItemStack s) { return isItem(s, "wheat_seeds", "melon_seeds", "pumpkin_seeds", "beetroot_seeds"); }

	public void func_70636_d() {	// onLivingUpdate: an adult lays an egg every 5 to 10 minutes
		super.func_70636_d();
		if (field_70170_p.field_72995_K || func_70631_g_() || --eggTime > 0) return;
		func_145779_a(Item.func_111206_d("minecraft:egg"), 1);
		eggTime = 6000 + field_70146_Z.nextInt(6000);
	}

	protected void func_70628_a(boolean byPlayer, int looting) {
		dropNamedItem("minecraft:feather", 0, 0, 2);
		dropNamedItem("minecraft:chicken", 0, 1, 1);
	}

	public void func_70014_b(NBTTagCompound c) {
		super.func_70014_b(c);
		c.func_74768_a("EggLayTime", eggTime);
	}

	public void func_70037_a(NBTTagCompound c) {
		super.func_70037_a(c);
		if (c.func_74764_b("EggLayTime")) eggTime = c.func_74762_e("EggLayTime");
	}
}
