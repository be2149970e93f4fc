/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.nbt.NBTTagCompound;

public class ItemStack {
	public ItemStack(Item item, int count, int meta) {}
	public ItemStack(NBTTagCompound tag) {}
	public static final ItemStack field_190927_a = null;	// EMPTY
	public static boolean func_179545_c(ItemStack a, ItemStack b) { return false; }	// areItemsEqual
	public boolean func_190926_b() { return false; }	// isEmpty
	public Item func_77973_b() { return null; }	// getItem
	public int func_190916_E() { return 0; }	// getCount
	public void func_190920_e(int n) {}	// setCount
	public void func_190918_g(int n) {}	// shrink
	public int func_77976_d() { return 0; }	// getMaxStackSize
	public int func_77952_i() { return 0; }	// getItemDamage
	public int func_77960_j() { return 0; }	// getMetadata
	public void func_77964_b(int d) {}	// setItemDamage
	public int func_77958_k() { return 0; }	// getMaxDamage
	public void func_77972_a(int amount, EntityLivingBase e) {}	// damageItem
	public boolean func_77969_a(ItemStack o) { return false; }	// isItemEqual
	public boolean func_77942_o() { return false; }	// hasTagCompound
	public NBTTagCompound func_77978_p() { return null; }	// getTagCompound
	public NBTTagCompound func_179543_a(String k) { return null; }	// getSubCompound
	public NBTTagCompound func_190925_c(String k) { return null; }	// getOrCreateSubCompound
	public NBTTagCompound func_77955_b(NBTTagCompound tag) { return null; }	// writeToNBT
	public String func_82833_r() { return null; }	// getDisplayName
	public ItemStack(Item item) {}
	public ItemStack func_77946_l() { return null; }	// copy
	public void func_77982_d(NBTTagCompound t) {}	// setTagCompound
}
