/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.NonNullList;

public class ItemStackHelper {
	public static NBTTagCompound func_191282_a(NBTTagCompound c, NonNullList<ItemStack> items) {	// saveAllItems: the non-empty stacks with their "Slot", as "Items"
		NBTTagList l = new NBTTagList();
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).func_190926_b()) continue;
			NBTTagCompound t = new NBTTagCompound();
			t.func_74774_a("Slot", (byte) i);
			l.func_74742_a(items.get(i).func_77955_b(t));
		}
		c.func_74782_a("Items", l);
		return c;
	}

	public static void func_191283_b(NBTTagCompound c, NonNullList<ItemStack> items) {	// loadAllItems
		NBTTagList l = c.func_150295_c("Items", 10);
		for (int i = 0; i < l.func_74745_c(); i++) {
			NBTTagCompound t = l.func_150305_b(i);
			int slot = t.func_74771_c("Slot") & 255;
			if (slot < items.size()) items.set(slot, new ItemStack(t));
		}
	}
}
