/*
 * An armor piece for the given set and slot, built on the GOLD armor material, whose client-side
 * look comes from a ModelOYoroiArmor.
 */
package org.bravator.items.japanese;

import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.bravator.client.renderer.model.ModelOYoroiArmor;
import org.bravator.items.global.DoTCustomArmor;

public class ItemOYoroiArmor extends DoTCustomArmor {
	public ItemOYoroiArmor(String set,EntityEquipmentSlot equipmentSlotIn) {
		super(set,ItemArmor.ArmorMaterial.GOLD, equipmentSlotIn);
	}
	
	/**
	 * The model is created on the client only. It is built with 0.0F and the item's slot field,
	 * and stored in the inherited model field.
	 */
	@SideOnly(Side.CLIENT)
	@Override
	public void createModel() {
		model = new ModelOYoroiArmor(0.0F, field_77881_a);
	}
}
