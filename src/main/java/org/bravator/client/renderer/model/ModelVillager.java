/*
 * Villager body model on the 64x64 biped, with an extra chest box attached to the body part. The
 * box's visibility is decided again on each render from the drawn entity, so one model instance
 * can serve every villager.
 */
package org.bravator.client.renderer.model;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.model.ModelRenderer;
import net.minecraft.entity.Entity;

import org.bravator.entity.EntityVillager;

/**
 * Humanoid villager on a 64x64 skin; a woman's chest is drawn on the body
 */
public class ModelVillager extends ModelBiped {

	private final ModelRenderer breasts;

	public ModelVillager() {
		// Builds the model without inflation.
		this(0f);
	}

	public ModelVillager(float scale) {
		super(scale, 0f, 64, 64);
		this.breasts = new ModelRenderer(this, 16, 32);
		// Inflated by the same scale as the biped parts, so an inflated copy still covers it.
		this.breasts.func_78790_a(-3.5f, 1.5f, -3.5f, 7, 3, 2, scale);
		// Tilted 0.2 radians about x.
		this.breasts.field_78795_f = 0.2f;
		this.field_78115_e.func_78792_a(this.breasts);
	}

	@Override
	public void func_78088_a(Entity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Set before every draw because the instance is shared; any entity that is not a villager
		// hides the box.
		this.breasts.field_78806_j = entity instanceof EntityVillager && ((EntityVillager) entity).hasBreasts();
		super.func_78088_a(entity, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
	}
}
