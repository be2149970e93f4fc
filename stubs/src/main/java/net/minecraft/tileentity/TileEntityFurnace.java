/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.tileentity;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.ItemStackHelper;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.ItemStack;
import net.minecraft.item.crafting.FurnaceRecipes;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ITickable;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;

/**
 * A three-slot furnace that burns fuel and smelts on the server; unlike the game, it never
 * switches the block between lit and unlit, and a used-up lava bucket leaves no empty bucket.
 */
public class TileEntityFurnace extends TileEntity implements IInventory, ITickable {
	private NonNullList<ItemStack> furnaceItemStacks = NonNullList.func_191197_a(3, ItemStack.field_190927_a);	// 0 input, 1 fuel, 2 output
	private int furnaceBurnTime, cookTime;

	public int func_70302_i_() { return 3; }	// getSizeInventory
	public ItemStack func_70301_a(int i) { return furnaceItemStacks.get(i); }	// getStackInSlot

	public void func_70299_a(int i, ItemStack s) {	// setInventorySlotContents: a different input starts cooking over
		ItemStack old = furnaceItemStacks.get(i);
		if (s.func_190916_E() > func_70297_j_()) s.func_190920_e(func_70297_j_());
		furnaceItemStacks.set(i, s);
		if (i == 0 && (s.func_190926_b() || !s.func_77969_a(old))) cookTime = 0;
		func_70296_d();
	}

	public boolean func_145950_i() { return furnaceBurnTime > 0; }	// isBurning

	public void func_73660_a() {	// update: burns fuel while there is something to smelt; 200 ticks make one result
		boolean changed = false;
		if (func_145950_i()) furnaceBurnTime--;
		if (field_145850_b.field_72995_K) return;
		ItemStack fuel = furnaceItemStacks.get(1);
		if (!func_145950_i() && canSmelt() && !fuel.func_190926_b()) {
			furnaceBurnTime = func_145952_a(fuel);
			if (func_145950_i()) {
				fuel.func_190918_g(1);
				changed = true;
			}
		}
		if (func_145950_i() && canSmelt()) {
			if (++cookTime >= 200) {
				cookTime = 0;
				smeltItem();
				changed = true;
			}
		} else if (cookTime > 0) {
			cookTime = Math.max(0, cookTime - 2);
		}
		if (changed) func_70296_d();
	}

	private boolean canSmelt() {
		ItemStack in = furnaceItemStacks.get(0), out = furnaceItemStacks.get(2);
		if (in.func_190926_b()) return false;
		ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(in);
		if (result.func_190926_b()) return false;
		if (out.func_190926_b()) return true;
		int n = out.func_190916_E() + result.func_190916_E();
		return out.func_77969_a(result) && n <= func_70297_j_() && n <= out.func_77976_d();
	}

	private void smeltItem() {
		ItemStack in = furnaceItemStacks.get(0), out = furnaceItemStacks.get(2);
		ItemStack result = FurnaceRecipes.func_77602_a().func_151395_a(in);
		if (out.func_190926_b()) furnaceItemStacks.set(2, result.func_77946_l());
		else out.func_190920_e(out.func_190916_E() + result.func_190916_E());
		in.func_190918_g(1);
	}

	public static int func_145952_a(ItemStack s) {	// getItemBurnTime in ticks; 0 for what does not burn
		if (s.func_190926_b()) return 0;
		Item item = s.func_77973_b();
		ResourceLocation r = item.getRegistryName();
		String n = r == null ? "" : r.func_110623_a();
		switch (n) {
		case "coal": return 1600;
		case "coal_block": return 16000;
		case "lava_bucket": return 20000;
		case "blaze_rod": return 2400;
		case "stick": case "sapling": return 100;
		case "wooden_slab": return 150;
		}
		// Bow and fishing rod give 200 here where the game gives 300, and boats and signs, which
		// burn in the game, give 0; Forge's burn-time event is not consulted.
		if (n.startsWith("wooden_") || n.equals("bow") || n.equals("fishing_rod")) return 200;
		if (item instanceof ItemBlock) {
			Block b = ((ItemBlock) item).func_179223_d();
			if (b.func_176223_P().func_185904_a() == Material.field_151575_d) return 300;
		}
		return 0;
	}

	public void func_145839_a(NBTTagCompound c) {
		super.func_145839_a(c);
		furnaceItemStacks = NonNullList.func_191197_a(3, ItemStack.field_190927_a);
		ItemStackHelper.func_191283_b(c, furnaceItemStacks);
		furnaceBurnTime = c.func_74762_e("BurnTime");
		cookTime = c.func_74762_e("CookTime");
	}

	public NBTTagCompound func_189515_b(NBTTagCompound c) {
		super.func_189515_b(c);
		c.func_74768_a("BurnTime", furnaceBurnTime);
		c.func_74768_a("CookTime", cookTime);
		return ItemStackHelper.func_191282_a(c, furnaceItemStacks);
	}
}
