/*
 * Armour model built on the 64x64 biped, with horns on the head, a drum panel on the body, sleeves
 * on both arms and greaves on both legs. Extra boxes are inflated by the given scale. The base
 * biped gets scale plus 0.5 for leggings and plus 1 for other slots. The drum panel shows only in
 * the chest model, and the shared helper then sets part visibility for the slot.
 */
package org.bravator.client.renderer.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;

import org.bravator.client.RendererUtils;

/**
 * Raijin armour: horned helmet, a ring of drums on the back, wide sleeves and heavy greaves
 */
public class ModelRaijinArmor extends ModelBiped {

	public ModelRaijinArmor(float scale, EntityEquipmentSlot slot) {
		super(scale + (slot == EntityEquipmentSlot.LEGS ? 0.5f : 1f), 0f, 64, 64);
		ModelRenderer rightHorn = new ModelRenderer(this, 0, 32);
		rightHorn.func_78790_a(-4f, -14f, -1f, 1, 5, 1, scale);
		// The horns get opposite z angles, -0.3 and 0.3 radians, so they mirror each other.
		rightHorn.field_78808_h = -0.3f;
		this.field_78116_c.func_78792_a(rightHorn);
		ModelRenderer leftHorn = new ModelRenderer(this, 0, 32);
		leftHorn.func_78790_a(3f, -14f, -1f, 1, 5, 1, scale);
		leftHorn.field_78808_h = 0.3f;
		this.field_78116_c.func_78792_a(leftHorn);
		ModelRenderer drums = new ModelRenderer(this, 4, 32);
		drums.func_78790_a(-8f, -4f, 3f, 16, 16, 1, scale);
		// Shown only in the chest-slot instance, even though every instance builds it.
		drums.field_78806_j = slot == EntityEquipmentSlot.CHEST;
		this.field_78115_e.func_78792_a(drums);
		ModelRenderer rightSleeve = new ModelRenderer(this, 40, 32);
		// The right sleeve spans x -4 to 2 and the left one -2 to 4, so they mirror each other
		// about their arm pivots.
		rightSleeve.func_78790_a(-4f, 4f, -3f, 6, 5, 6, scale);
		this.field_178723_h.func_78792_a(rightSleeve);
		ModelRenderer leftSleeve = new ModelRenderer(this, 40, 32);
		// Mirrored so both sleeves share one texture area.
		leftSleeve.field_78809_i = true;
		leftSleeve.func_78790_a(-2f, 4f, -3f, 6, 5, 6, scale);
		this.field_178724_i.func_78792_a(leftSleeve);
		ModelRenderer rightGreave = new ModelRenderer(this, 0, 49);
		// Greaves cover the lower leg, from y 6 to 12 below the leg pivot.
		rightGreave.func_78790_a(-2.5f, 6f, -2.5f, 5, 6, 5, scale);
		this.field_178721_j.func_78792_a(rightGreave);
		ModelRenderer leftGreave = new ModelRenderer(this, 0, 49);
		leftGreave.field_78809_i = true;
		leftGreave.func_78790_a(-2.5f, 6f, -2.5f, 5, 6, 5, scale);
		this.field_178722_k.func_78792_a(leftGreave);
		RendererUtils.setSlotVisible(this, slot);
	}
}
