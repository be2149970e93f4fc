/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.tileentity;

import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.NonNullList;

/**
 * A 27-slot inventory saved with position, without the game chest's custom name, loot table or
 * double-chest linking.
 */
public class TileEntityChest extends TileEntity implements IInventory {
	private NonNullList<ItemStack> chestContents = NonNullList.func_191197_a(27, ItemStack.field_190927_a);

	public int func_70302_i_() { return 27; }	// getSizeInventory
	public ItemStack func_70301_a(int i) { return chestContents.get(i); }	// getStackInSlot

	public void func_70299_a(int i, ItemStack s) {	// setInventorySlotContents
		if (s.func_190916_E() > func_70297_j_()) s.func_190920_e(func_70297_j_());
		chestContents.set(i, s);
		func_70296_d();
	}

	public void func_145839_a(NBTTagCompound c) {
		super.func_145839_a(c);
		chestContents = NonNullList.func_191197_a(27, ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(c, chestContents);
	}

	public NBTTagCompound func_189515_b(NBTTagCompound c) {
		super.func_189515_b(c);
		return ItemStackHelper.func_191282_a(c, chestContents);
	}
}
