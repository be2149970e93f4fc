/*
 * Draws the villager's displayed stack in the right hand. The matrix is moved to the right arm of
 * the renderer's main model, which must be a ModelBiped. It is then offset and turned, and the
 * game's item renderer draws the stack with the third-person right-hand transform. All of this
 * happens inside a pushed matrix.
 */
package org.bravator.client.renderer.layers;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.block.model.ItemCameraTransforms;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.item.ItemStack;

import org.bravator.client.renderer.render.RenderVillager;
import org.bravator.entity.EntityVillager;

/**
 * Draws the item the villager shows (synced, not its real main hand) in its right hand
 */
public class LayerVillagerHeldItem implements LayerRenderer<EntityVillager> {

	private final RenderVillager renderer;

	public LayerVillagerHeldItem(RenderVillager renderer) {
		this.renderer = renderer;
	}

	@Override
	public void func_177141_a(EntityVillager villager, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		ItemStack stack = villager.getDisplayedHeldItem();
		// For an empty stack, nothing is drawn and no matrix is pushed.
		if (stack.func_190926_b()) return;
		GlStateManager.func_179094_E();
		((ModelBiped) this.renderer.func_177087_b()).field_178723_h.func_78794_c(scale);
		// Offsets from the arm pivot in model units: -0.0625 is one sixteenth (one pixel) on x,
		// and 0.625 is ten pixels down the arm.
		GlStateManager.func_179109_b(-0.0625f, 0.625f, 0f);
		// Rotates -90 degrees about x before the item renderer applies its own hand transform.
		GlStateManager.func_179114_b(-90f, 1f, 0f, 0f);
		Minecraft.func_71410_x().func_175599_af().func_184392_a(stack, villager, ItemCameraTransforms.TransformType.THIRD_PERSON_RIGHT_HAND, false);
		// Pops the matrix pushed above, so later layers start again from the body transform.
		GlStateManager.func_179121_F();
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}
}
