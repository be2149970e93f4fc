/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

/** A pickaxe, axe or shovel of a tool material. */
public class ItemTool extends Item {
	protected ItemTool(Item.ToolMaterial m) { func_77625_d(1); func_77656_e(m.func_77997_a()); }
}
