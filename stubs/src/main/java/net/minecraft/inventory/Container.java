/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import net.minecraft.item.ItemStack;

public abstract class Container {
	public final List<ItemStack> field_75153_a = new ArrayList<>();	// inventoryItemStacks: what the listeners last got
	public final List<Slot> field_75151_b = new ArrayList<>();	// inventorySlots
	public int field_75152_c;	// windowId
	protected final List<IContainerListener> field_75149_d = new ArrayList<>();	// listeners

	protected Slot func_75146_a(Slot s) {	// addSlotToContainer
		s.field_75222_d = field_75151_b.size();
		field_75151_b.add(s);
		field_75153_a.add(ItemStack.field_190927_a);
		return s;
	}

	public void func_75132_a(IContainerListener l) {	// addListener: it gets every slot at once
		field_75149_d.add(l);
		for (int i = 0; i < field_75151_b.size(); i++) l.func_71111_a(this, i, field_75151_b.get(i).func_75211_c().func_77946_l());
	}

	public void func_75142_b() {	// detectAndSendChanges: changed slots go to the listeners (the client copy)
		for (int i = 0; i < field_75151_b.size(); i++) {
			ItemStack now = field_75151_b.get(i).func_75211_c(), old = field_75153_a.get(i);
			if (same(now, old)) continue;
			field_75153_a.set(i, now = now.func_77946_l());
			for (IContainerListener l : field_75149_d) l.func_71111_a(this, i, now);
		}
	}

	private static boolean same(ItemStack a, ItemStack b) {
		if (a.func_190926_b() || b.func_190926_b()) return a.func_190926_b() && b.func_190926_b();
		return a.func_77973_b() == b.func_77973_b() && a.func_190916_E() == b.func_190916_E() && a.func_77960_j() == b.func_77960_j() && Objects.equals(a.func_77978_p(), b.func_77978_p());
	}

	public Slot func_75139_a(int i) { return field_75151_b.get(i); }	// getSlot
	public void func_75141_a(int i, ItemStack s) { func_75139_a(i).func_75215_d(s); }	// putStackInSlot
}
