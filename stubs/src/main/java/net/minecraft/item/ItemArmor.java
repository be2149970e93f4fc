/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
	public ItemArmor(ItemArmor.ArmorMaterial m, int renderIndex, EntityEquipmentSlot slot) {}
	public EntityEquipmentSlot field_77881_a;	// armorType

	public static enum ArmorMaterial {
		LEATHER, CHAIN, IRON, GOLD, DIAMOND;
	}
}
