/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.inventory.EntityEquipmentSlot;

public class ItemArmor extends Item {
	private static final int[] MAX_DAMAGE = { 13, 15, 16, 11 };	// by armour slot index: feet, legs, chest, head
	public EntityEquipmentSlot field_77881_a;	// armorType
	private final ItemArmor.ArmorMaterial material;

	public ItemArmor(ItemArmor.ArmorMaterial m, int renderIndex, EntityEquipmentSlot slot) {
		field_77881_a = slot;
		material = m;
		func_77625_d(1);
		func_77656_e(m.func_78046_a(slot));
	}

	public ItemArmor.ArmorMaterial func_82812_d() { return material; }	// getArmorMaterial

	public static enum ArmorMaterial {
		LEATHER(5), CHAIN(15), IRON(15), GOLD(7), DIAMOND(33);
		private final int durability;
		ArmorMaterial(int durability) { this.durability = durability; }
		public int func_78046_a(EntityEquipmentSlot s) { return MAX_DAMAGE[s.func_188454_b()] * durability; }	// getDurability
		public String func_179242_c() { return this == CHAIN ? "chainmail" : name().toLowerCase(); }	// getName (the armour texture's)
	}
}
