/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

public class ItemSword extends Item {
	public ItemSword(Item.ToolMaterial m) { func_77625_d(1); func_77656_e(m.func_77997_a()); }
}
