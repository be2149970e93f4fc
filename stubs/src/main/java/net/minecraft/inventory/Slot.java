/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.inventory;

import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

public class Slot {
	public int field_75223_e;	// xPos
	public int field_75221_f;	// yPos
	public ItemStack func_75211_c() { return null; }	// getStack
	public boolean func_111238_b() { return false; }	// isEnabled
	public ResourceLocation getBackgroundLocation() { return null; }	// Forge
	public TextureAtlasSprite getBackgroundSprite() { return null; }	// Forge
}
