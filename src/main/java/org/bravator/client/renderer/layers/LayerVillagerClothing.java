/*
 * Draws a villager's clothing texture over the body on the model given at construction, posed like
 * the renderer's main model. The texture is chosen per villager from its culture and cloth name
 * under the bravator domain.
 */
package org.bravator.client.renderer.layers;

import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.util.ResourceLocation;

import org.bravator.client.renderer.model.ModelVillager;
import org.bravator.client.renderer.render.RenderVillager;
import org.bravator.entity.EntityVillager;

/**
 * Draws the villager's cloth skin (cultures/<culture>/skins/cloth/<cloth>.png) over the body, on a slightly larger model
 */
public class LayerVillagerClothing implements LayerRenderer<EntityVillager> {

	private final RenderVillager renderer;
	private final ModelVillager model;

	public LayerVillagerClothing(RenderVillager renderer, ModelVillager model) {
		this.renderer = renderer;
		this.model = model;
	}

	@Override
	public void func_177141_a(EntityVillager villager, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		String cloth = villager.getSkinCloth();
		// The literal "none_cloth" means no clothing, and nothing is bound or drawn; getSkinCloth
		// must not return null here.
		if (cloth.equals("none_cloth")) return;
		this.renderer.func_110776_a(new ResourceLocation("bravator", "cultures/" + villager.getCultureName() + "/skins/cloth/" + cloth + ".png"));
		// The pose is copied before animating and drawing, so the cloth follows the body's limbs.
		this.model.func_178686_a(this.renderer.func_177087_b());
		this.model.func_78086_a(villager, limbSwing, limbSwingAmount, partialTicks);
		this.model.func_78088_a(villager, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
	}

	@Override
	public boolean func_177142_b() {
		// Unlike the armour and held-item layers, this layer returns true.
		return true;
	}
}
