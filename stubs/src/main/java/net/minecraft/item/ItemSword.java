/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

public class ItemSword extends Item {
	private final float field_150934_a;	// attackDamage

	public ItemSword(Item.ToolMaterial m) { func_77625_d(1); func_77656_e(m.func_77997_a()); field_150934_a = 3 + m.func_78000_c(); }
	public float func_150931_i() { return field_150934_a; }	// getAttackDamage
}
