/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.player;

import java.util.Objects;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

public class InventoryPlayer implements IInventory {
	public final NonNullList<ItemStack> field_70462_a = NonNullList.func_191197_a(36, ItemStack.field_190927_a);	// mainInventory
	public final NonNullList<ItemStack> field_70460_b = NonNullList.func_191197_a(4, ItemStack.field_190927_a);	// armorInventory
	public final NonNullList<ItemStack> field_184439_c = NonNullList.func_191197_a(1, ItemStack.field_190927_a);	// offHandInventory
	public int field_70461_c;	// currentItem
	public EntityPlayer field_70458_d;	// player
	private ItemStack field_70457_g = ItemStack.field_190927_a;	// itemStack (held by the mouse)

	public InventoryPlayer(EntityPlayer p) { field_70458_d = p; }

	/**
	 * Slots above 40 throw here; the game reads them as empty and ignores writes.
	 */
	private NonNullList<ItemStack> part(int i) { return i < 36 ? field_70462_a : i < 40 ? field_70460_b : field_184439_c; }
	private int index(int i) { return i < 36 ? i : i < 40 ? i - 36 : i - 40; }
	public int func_70302_i_() { return 41; }	// getSizeInventory: 36 main slots (0-8 the hotbar), 4 armour, the off hand
	public ItemStack func_70301_a(int i) { return part(i).get(index(i)); }	// getStackInSlot
	public void func_70299_a(int i, ItemStack s) { part(i).set(index(i), s); }	// setInventorySlotContents
	public ItemStack func_70448_g() { return field_70461_c >= 0 && field_70461_c < 9 ? field_70462_a.get(field_70461_c) : ItemStack.field_190927_a; }	// getCurrentItem
	public ItemStack func_70445_o() { return field_70457_g; }	// getItemStack
	public void func_70437_b(ItemStack s) { field_70457_g = s; }	// setItemStack

	public boolean func_70441_a(ItemStack s) {	// addItemStackToInventory: fills matching stacks, then empty slots; s shrinks by what was stored
		if (s.func_190926_b()) return false;
		int before = s.func_190916_E();
		// The game tries the selected slot and off hand first.
		for (int i = 0; i < 36 && !s.func_190926_b(); i++) {
			ItemStack t = field_70462_a.get(i);
			if (t.func_190926_b() || !t.func_77969_a(s) || !Objects.equals(t.func_77978_p(), s.func_77978_p())) continue;
			int n = Math.min(s.func_190916_E(), Math.min(t.func_77976_d(), func_70297_j_()) - t.func_190916_E());
			if (n <= 0) continue;
			t.func_190920_e(t.func_190916_E() + n);
			s.func_190918_g(n);
		}
		for (int i = 0; i < 36 && !s.func_190926_b(); i++) {
			if (!field_70462_a.get(i).func_190926_b()) continue;
			// The whole remainder fills one slot uncapped; the game stores at most the stack limit
			// per slot.
			field_70462_a.set(i, s.func_77946_l());
			s.func_190920_e(0);
		}
		if (s.func_190916_E() == before && field_70458_d.field_71075_bZ.field_75098_d) s.func_190920_e(0);
		return s.func_190916_E() < before;
	}
}
