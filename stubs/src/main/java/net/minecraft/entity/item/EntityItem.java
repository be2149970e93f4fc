/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.item;

import net.minecraft.entity.Entity;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

public class EntityItem extends Entity {
	public EntityItem(World w, double x, double y, double z, ItemStack s) { super(w); }
	public ItemStack func_92059_d() { return null; }	// getItem
	public void func_174867_a(int ticks) {}	// setPickupDelay
	protected void func_70088_a() {}
	public void func_70037_a(NBTTagCompound c) {}
	public void func_70014_b(NBTTagCompound c) {}
}
