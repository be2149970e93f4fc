/*
 * Armour model built on the 64x64 biped, with extra boxes hung on the head, arms and body. Each
 * extra box is inflated by the given scale, while the base biped gets a larger inflation that
 * depends on the slot. The skirt box exists in every instance but is shown only in the leggings
 * model; last, the shared helper sets part visibility for the slot.
 */
package org.bravator.client.renderer.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;

import org.bravator.client.RendererUtils;

/**
 * O-yoroi: helmet with crest and neck guard, shoulder plates, skirt plates and shin guards
 */
public class ModelOYoroiArmor extends ModelBiped {

	public ModelOYoroiArmor(float scale, EntityEquipmentSlot slot) {
		// Base inflation is scale plus 0.5 for leggings and plus 1 otherwise; for example, scale 0
		// gives 0.5 for leggings and 1 for the head, chest and feet.
		super(scale + (slot == EntityEquipmentSlot.LEGS ? 0.5f : 1f), 0f, 64, 64);
		ModelRenderer crest = new ModelRenderer(this, 0, 32);
		crest.func_78790_a(-5f, -13f, -5.5f, 10, 4, 1, scale);
		this.field_78116_c.func_78792_a(crest);
		ModelRenderer neckGuard = new ModelRenderer(this, 0, 37);
		neckGuard.func_78790_a(-6f, -4f, -5f, 12, 3, 11, scale);
		this.field_78116_c.func_78792_a(neckGuard);
		ModelRenderer rightShoulder = new ModelRenderer(this, 24, 51);
		rightShoulder.func_78790_a(-5f, -3f, -3.5f, 2, 7, 7, scale);
		this.field_178723_h.func_78792_a(rightShoulder);
		ModelRenderer leftShoulder = new ModelRenderer(this, 24, 51);
		// Mirrored, so the left plate reuses the right plate's texture area flipped.
		leftShoulder.field_78809_i = true;
		leftShoulder.func_78790_a(3f, -3f, -3.5f, 2, 7, 7, scale);
		this.field_178724_i.func_78792_a(leftShoulder);
		ModelRenderer skirt = new ModelRenderer(this, 0, 51);
		skirt.func_78790_a(-5f, 10f, -3.5f, 10, 6, 7, scale);
		// Hidden unless built for the leggings slot, even though it hangs from the body part.
		skirt.field_78806_j = slot == EntityEquipmentSlot.LEGS;
		this.field_78115_e.func_78792_a(skirt);
		RendererUtils.setSlotVisible(this, slot);
	}
}
