/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.item.ItemStack;

public class RenderItem {
	public float field_77023_b;	// zLevel
	public void func_184392_a(ItemStack s, EntityLivingBase e, ItemCameraTransforms.TransformType t, boolean leftHanded) {}	// renderItem(held by an entity)
	public void func_175042_a(ItemStack s, int x, int y) {}	// renderItemIntoGUI
	public void func_180450_b(ItemStack s, int x, int y) {}	// renderItemAndEffectIntoGUI
	public void func_180453_a(FontRenderer f, ItemStack s, int x, int y, String text) {	// renderItemOverlayIntoGUI; the stand-in records the item with its text
		f.drawn.add((int) (x + GlStateManager.offset[0]) + "," + (int) (y + GlStateManager.offset[1]) + " " + (text == null ? s.func_190916_E() : text) + " x " + s.func_82833_r());
	}
	public void func_184391_a(EntityLivingBase e, ItemStack s, int x, int y) {}	// renderItemAndEffectIntoGUI(entity)
}
