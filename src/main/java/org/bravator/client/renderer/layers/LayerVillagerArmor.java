/*
 * Renders, over the villager body, the four armour pieces a villager displays. For each slot it
 * reads the displayed stack and skips any item that is not armour for that exact slot. It then
 * picks the leggings model or the general model, or the item's own model if it supplies one. It
 * copies the pose of the renderer's main model, binds the item's texture (or the vanilla armour
 * texture) and draws. Subclasses fill both model fields in initArmor.
 */
package org.bravator.client.renderer.layers;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ResourceLocation;

import org.bravator.client.RendererUtils;
import org.bravator.client.renderer.render.RenderVillager;
import org.bravator.entity.EntityVillager;

/**
 * Draws the armour the villager shows (synced slots), with the item's own model when it has one
 */
public abstract class LayerVillagerArmor implements LayerRenderer<EntityVillager> {

	private final RenderVillager renderer;
	protected ModelBiped modelLeggings;
	protected ModelBiped modelArmor;

	public LayerVillagerArmor(RenderVillager renderer) {
		this.renderer = renderer;
		this.initArmor();
	}

	/**
	 * Must set modelLeggings and modelArmor; it runs inside this constructor, before any field
	 * initializers of the subclass have run.
	 */
	protected abstract void initArmor();

	@Override
	public void func_177141_a(EntityVillager villager, float limbSwing, float limbSwingAmount, float partialTicks, float ageInTicks, float netHeadYaw, float headPitch, float scale) {
		// Both arrays are read by the same index: 0 head, 1 chest, 2 legs, 3 feet.
		ItemStack[] stacks = {villager.getDisplayedHeadSlotItem(), villager.getDisplayedChestSlotItem(), villager.getDisplayedLegsSlotItem(), villager.getDisplayedFeetSlotItem()};
		EntityEquipmentSlot[] slots = {EntityEquipmentSlot.HEAD, EntityEquipmentSlot.CHEST, EntityEquipmentSlot.LEGS, EntityEquipmentSlot.FEET};
		for (int i = 0; i < slots.length; i++) {
			// A stack whose armour type differs from the slot, such as boots shown in the head
			// slot, is not drawn.
			if (!(stacks[i].func_77973_b() instanceof ItemArmor) || ((ItemArmor) stacks[i].func_77973_b()).field_77881_a != slots[i]) continue;
			ItemArmor armor = (ItemArmor) stacks[i].func_77973_b();
			ModelBiped model = slots[i] == EntityEquipmentSlot.LEGS ? this.modelLeggings : this.modelArmor;
			// A non-null model from the item replaces the default one for this slot only.
			ModelBiped custom = armor.getArmorModel(villager, stacks[i], slots[i], model);
			if (custom != null) model = custom;
			// The pose is taken from the renderer's main model and animated before drawing, so the
			// armour moves with the body.
			model.func_178686_a(this.renderer.func_177087_b());
			model.func_78086_a(villager, limbSwing, limbSwingAmount, partialTicks);
			RendererUtils.setSlotVisible(model, slots[i]);
			String texture = armor.getArmorTexture(stacks[i], villager, slots[i], null);
			// Without an item texture, the vanilla armour path is built from the material name:
			// layer 2 for leggings, layer 1 for every other slot.
			if (texture == null) texture = "textures/models/armor/" + armor.func_82812_d().func_179242_c() + "_layer_" + (slots[i] == EntityEquipmentSlot.LEGS ? 2 : 1) + ".png";
			this.renderer.func_110776_a(new ResourceLocation(texture));
			model.func_78088_a(villager, limbSwing, limbSwingAmount, ageInTicks, netHeadYaw, headPitch, scale);
		}
	}

	@Override
	public boolean func_177142_b() {
		return false;
	}
}
