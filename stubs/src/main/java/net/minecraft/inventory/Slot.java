/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Slot {
	public final IInventory field_75224_c;	// inventory
	private final int field_75225_a;	// slotIndex
	public int field_75222_d;	// slotNumber
	public int field_75223_e;	// xPos
	public int field_75221_f;	// yPos

	public Slot(IInventory inventory, int index, int x, int y) {
		field_75224_c = inventory;
		field_75225_a = index;
		field_75223_e = x;
		field_75221_f = y;
	}

	public ItemStack func_75211_c() { return field_75224_c.func_70301_a(field_75225_a); }	// getStack

	public void func_75215_d(ItemStack s) {	// putStack
		field_75224_c.func_70299_a(field_75225_a, s);
		field_75224_c.func_70296_d();
	}

	public boolean func_111238_b() { return true; }	// isEnabled
	public ResourceLocation getBackgroundLocation() { return TextureMap.field_110575_b; }	// Forge
	public TextureAtlasSprite getBackgroundSprite() { return null; }	// Forge: no background icon
}
