/*
 * Base item placed in a creative tab, with the single model that a preset meta size of 0 stands
 * for.
 */
package org.bravator.items.global;

import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.item.Item;

import org.bravator.items.IItem;

public class DoTItem extends Item implements IItem {

	public DoTItem() {
		this.func_77637_a(CreativeTabs.field_78026_f);
	}

	@Override
	public int getPresetMetaSize() {
		return 0;
	}
}
