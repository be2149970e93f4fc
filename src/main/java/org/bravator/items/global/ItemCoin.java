package org.bravator.items.global;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.ItemStack;
import net.minecraft.util.NonNullList;

/**
 * The money: meta 0 is worth 1, meta 1 is worth 64 and meta 2 is worth 4096 (see GeneralUtils)
 */
public class ItemCoin extends DoTItem {

	public ItemCoin() {
		this.func_77627_a(true);
	}

	@Override
	public int getPresetMetaSize() {
		return 3;
	}

	@Override
	public String func_77667_c(ItemStack stack) {
		return this.func_77658_a() + "_" + stack.func_77960_j();
	}

	@Override
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {
		if(this.func_194125_a(tab)){
			for(int i = 0; i < getPresetMetaSize(); i++){
				items.add(new ItemStack(this, 1, i));
			}
		}
	}
}
