/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.world.World;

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

	public ActionResult<ItemStack> func_77659_a(World w, EntityPlayer p, EnumHand h) {	// onItemRightClick: worn at once when its slot is free
		ItemStack s = p.func_184586_b(h);
		if (!p.func_184582_a(field_77881_a).func_190926_b()) return new ActionResult<ItemStack>(EnumActionResult.FAIL, s);
		p.func_184201_a(field_77881_a, s.func_77946_l());
		s.func_190920_e(0);
		return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, s);
	}

	public static enum ArmorMaterial {
		LEATHER(5), CHAIN(15), IRON(15), GOLD(7), DIAMOND(33);
		private final int durability;
		ArmorMaterial(int durability) { this.durability = durability; }
		public int func_78046_a(EntityEquipmentSlot s) { return MAX_DAMAGE[s.func_188454_b()] * durability; }	// getDurability
		public String func_179242_c() { return this == CHAIN ? "chainmail" : name().toLowerCase(); }	// getName (the armour texture's)
	}
}
