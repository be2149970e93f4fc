/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

public abstract class EntityAnimal extends EntityAgeable {
	private int inLove;

	public EntityAnimal(World w) { super(w); }

	public void func_146082_f(EntityPlayer p) { inLove = 600; }	// setInLove
	public boolean func_70880_s() { return inLove > 0; }	// isInLove
	public boolean func_70692_ba() { return false; }	// canDespawn
	public boolean func_70877_b(ItemStack s) { return isItem(s, "wheat"); }	// isBreedingItem

	protected static boolean isItem(ItemStack s, String... names) {	// stand-in: s is one of the named vanilla items
		for (String n : names) if (s.func_77973_b() != null && s.func_77973_b() == Item.func_111206_d("minecraft:" + n)) return true;
		return false;
	}

	protected boolean func_184645_a(EntityPlayer p, EnumHand h) {	// processInteract: an adult fed its breeding item falls in love
		ItemStack s = p.func_184586_b(h);
		if (s.func_190926_b() || !func_70877_b(s) || growingAge != 0 || inLove > 0) return super.func_184645_a(p, h);
		if (!p.field_71075_bZ.field_75098_d) s.func_190918_g(1);
		func_146082_f(p);
		return true;
	}

	public void func_70636_d() {	// onLivingUpdate: two of a kind in love within 8 blocks walk together and make a child
		super.func_70636_d();
		if (growingAge != 0) inLove = 0;
		if (inLove <= 0 || field_70170_p.field_72995_K) return;
		inLove--;
		for (EntityAnimal mate : field_70170_p.func_72872_a(getClass(), func_174813_aQ().func_186662_g(8))) {
			if (mate == this || !mate.func_70880_s()) continue;
			if (func_70068_e(mate) > 9) {
				field_70699_by.func_75492_a(mate.field_70165_t, mate.field_70163_u, mate.field_70161_v, 1);
				return;
			}
			EntityAgeable child = func_90011_a(mate);
			if (child != null) {
				child.func_70873_a(-24000);
				child.func_70012_b(field_70165_t, field_70163_u, field_70161_v, field_70177_z, 0);
				field_70170_p.func_72838_d(child);
			}
			func_70873_a(6000);
			mate.func_70873_a(6000);
			inLove = mate.inLove = 0;
			return;
		}
	}

	public void func_70014_b(NBTTagCompound c) {
		super.func_70014_b(c);
		c.func_74768_a("InLove", inLove);
	}

	public void func_70037_a(NBTTagCompound c) {
		super.func_70037_a(c);
		inLove = c.func_74762_e("InLove");
	}
}
