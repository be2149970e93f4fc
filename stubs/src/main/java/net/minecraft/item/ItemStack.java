/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;

/** count items of one kind with a damage (or variant meta) and an optional tag. EMPTY (or count 0, or air) is empty. */
public class ItemStack {
	public static final ItemStack field_190927_a = new ItemStack((Item) null);	// EMPTY
	private final Item item;
	private int count, damage;
	private NBTTagCompound tag;

	public ItemStack(Item item, int count, int meta) {
		this.item = item;
		this.count = count;
		this.damage = Math.max(0, meta);
	}

	public ItemStack(Item item) { this(item, 1, 0); }
	public ItemStack(Block b) { this(b, 1, 0); }
	public ItemStack(Block b, int count, int meta) { this(Item.func_150898_a(b), count, meta); }

	public ItemStack(NBTTagCompound tag) {	// reads id, Count, Damage, tag
		this(Item.func_111206_d(tag.func_74779_i("id")), tag.func_74771_c("Count"), tag.func_74765_d("Damage"));
		if (tag.func_150297_b("tag", 10)) this.tag = tag.func_74775_l("tag").func_74737_b();
	}

	public NBTTagCompound func_77955_b(NBTTagCompound tag) {	// writeToNBT
		Object id = Item.field_150901_e.func_177774_c(item);
		tag.func_74778_a("id", id == null ? "minecraft:air" : id.toString());
		tag.func_74774_a("Count", (byte) count);
		tag.func_74777_a("Damage", (short) damage);
		if (this.tag != null) tag.func_74782_a("tag", this.tag.func_74737_b());
		return tag;
	}

	public static boolean func_179545_c(ItemStack a, ItemStack b) { return a == b || !a.func_190926_b() && !b.func_190926_b() && a.func_77969_a(b); }	// areItemsEqual (item and damage)

	public boolean func_190926_b() { return this == field_190927_a || item == null || item == Item.func_150898_a(Blocks.field_150350_a) || count <= 0; }	// isEmpty
	public Item func_77973_b() { return func_190926_b() ? Item.func_150898_a(Blocks.field_150350_a) : item; }	// getItem
	public int func_190916_E() { return func_190926_b() ? 0 : count; }	// getCount
	public void func_190920_e(int n) { count = n; }	// setCount
	public void func_190918_g(int n) { count -= n; }	// shrink
	public int func_77976_d() { return func_190926_b() ? 64 : item.getItemStackLimit(this); }	// getMaxStackSize
	public boolean func_77984_f() { return !func_190926_b() && item.func_77645_m(); }	// isItemStackDamageable
	public int func_77952_i() { return damage; }	// getItemDamage
	public int func_77960_j() { return damage; }	// getMetadata
	public void func_77964_b(int d) { damage = Math.max(0, d); }	// setItemDamage
	public int func_77958_k() { return func_190926_b() ? 0 : item.func_77612_l(); }	// getMaxDamage

	public void func_77972_a(int amount, EntityLivingBase e) {	// damageItem: past its max damage the stack loses one item
		if (!func_77984_f()) return;
		damage += amount;
		if (damage > func_77958_k()) {
			count--;
			damage = 0;
		}
	}

	public boolean func_77969_a(ItemStack o) { return !o.func_190926_b() && item == o.item && damage == o.damage; }	// isItemEqual
	public boolean func_77942_o() { return !func_190926_b() && tag != null; }	// hasTagCompound
	public NBTTagCompound func_77978_p() { return tag; }	// getTagCompound
	public void func_77982_d(NBTTagCompound t) { tag = t; }	// setTagCompound
	public NBTTagCompound func_179543_a(String k) { return tag != null && tag.func_150297_b(k, 10) ? tag.func_74775_l(k) : null; }	// getSubCompound

	public NBTTagCompound func_190925_c(String k) {	// getOrCreateSubCompound
		if (tag == null) tag = new NBTTagCompound();
		if (!tag.func_150297_b(k, 10)) tag.func_74782_a(k, new NBTTagCompound());
		return tag.func_74775_l(k);
	}

	public String func_82833_r() {	// getDisplayName: display.Name, or the translated name of the item
		NBTTagCompound d = func_179543_a("display");
		return d != null && d.func_150297_b("Name", 8) ? d.func_74779_i("Name") : func_77973_b().func_77653_i(this);
	}

	public ItemStack func_77946_l() {	// copy
		if (func_190926_b()) return field_190927_a;
		ItemStack s = new ItemStack(item, count, damage);
		if (tag != null) s.tag = tag.func_74737_b();
		return s;
	}

	public String toString() { return func_190916_E() + "x" + func_77973_b().func_77658_a() + "@" + damage; }
}
