/*
 * Base for armor pieces that draw a model built by the subclass, with one texture for each set.
 */
package org.bravator.items.global;

import net.minecraft.client.model.ModelBiped;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

/**
 * Armor drawn with its own model, textured by textures/models/armor/<set>.png
 */
public abstract class DoTCustomArmor extends ItemArmor {

	/**
	 * Shared by all pieces of a set: the set o_yoroi gives
	 * bravator:textures/models/armor/o_yoroi.png.
	 */
	private final String set;

	@SideOnly(Side.CLIENT)
	protected ModelBiped model;

	public DoTCustomArmor(String set, ItemArmor.ArmorMaterial material, EntityEquipmentSlot equipmentSlotIn) {
		super(material, 0, equipmentSlotIn);
		this.set = set;
	}

	/**
	 * Must assign model, because getArmorModel calls this only while model is null and then
	 * returns model as it is.
	 */
	@SideOnly(Side.CLIENT)
	public abstract void createModel();

	@SideOnly(Side.CLIENT)
	@Override
	public ModelBiped getArmorModel(EntityLivingBase entity, ItemStack stack, EntityEquipmentSlot slot, ModelBiped defaultModel) {
		if(model == null) createModel();
		return model;
	}

	@Override
	public String getArmorTexture(ItemStack stack, Entity entity, EntityEquipmentSlot slot, String type) {
		// The same texture is used for every slot and type.
		return "bravator:textures/models/armor/" + set + ".png";
	}
}
