/*
 * Creates the mod's items and registers them with the Forge item registry, in the same way as
 * BravaTorBlocks: an item that the config switches off stays null. An item that belongs to a block
 * is made only when that block exists, and block items reuse the block's registry name.
 */
package org.bravator.init;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraftforge.registries.IForgeRegistry;

import org.bravator.items.global.ItemCoin;
import org.bravator.items.japanese.ItemOYoroiArmor;
import org.bravator.items.japanese.ItemRaijinArmor;
import org.bravator.items.japanese.ItemRice;
import org.bravator.items.japanese.ItemTachiSword;
import org.bravator.items.japanese.ItemTatamiMat;
import org.bravator.reference.ConfigHandler;

public class BravaTorItems {

	/**
	 * Set at the start of register and used by both helpers.
	 */
	private static IForgeRegistry<Item> ITEM_REGISTRY;

	public static ItemCoin coin;
	public static Item little_flag;
	public static Item rice;
	public static Item tatami_mat;
	public static Item tachi_sword;
	public static Item o_yoroi_helmet, o_yoroi_chestplate, o_yoroi_leggings, o_yoroi_boots;
	public static Item raijin_helmet, raijin_chestplate, raijin_leggings, raijin_boots;

	/**
	 * Called after {@link BravaTorBlocks#register}: the items of a disabled block are left out with it
	 */
	public static void register(IForgeRegistry<Item> registry) {
		ITEM_REGISTRY = registry;
		coin = register(new ItemCoin(), "coin");
		// The rice item needs both the rice block and its own config switch.
		if(BravaTorBlocks.rice != null) rice = register(new ItemRice(), "rice");
		if(BravaTorBlocks.tatami_mat != null) tatami_mat = register(new ItemTatamiMat(), "tatami_mat");
		tachi_sword = register(new ItemTachiSword(Item.ToolMaterial.IRON), "tachi_sword");
		o_yoroi_helmet = register(new ItemOYoroiArmor("o_yoroi", EntityEquipmentSlot.HEAD), "o_yoroi_helmet");
		o_yoroi_chestplate = register(new ItemOYoroiArmor("o_yoroi", EntityEquipmentSlot.CHEST), "o_yoroi_chestplate");
		o_yoroi_leggings = register(new ItemOYoroiArmor("o_yoroi", EntityEquipmentSlot.LEGS), "o_yoroi_leggings");
		o_yoroi_boots = register(new ItemOYoroiArmor("o_yoroi", EntityEquipmentSlot.FEET), "o_yoroi_boots");
		raijin_helmet = register(new ItemRaijinArmor("raijin", EntityEquipmentSlot.HEAD), "raijin_helmet");
		raijin_chestplate = register(new ItemRaijinArmor("raijin", EntityEquipmentSlot.CHEST), "raijin_chestplate");
		raijin_leggings = register(new ItemRaijinArmor("raijin", EntityEquipmentSlot.LEGS), "raijin_leggings");
		raijin_boots = register(new ItemRaijinArmor("raijin", EntityEquipmentSlot.FEET), "raijin_boots");
		// Only the little flag's block item is kept, because ClientProxy gives it a color handler.
		little_flag = registerItemBlock(BravaTorBlocks.little_flag);
		// The village sign blocks get no block item from this method.
		registerItemBlock(BravaTorBlocks.fake_air);
		registerItemBlock(BravaTorBlocks.workbench);
		registerItemBlock(BravaTorBlocks.limestone_brick);
		registerItemBlock(BravaTorBlocks.cobbled_limestone);
	}

	/**
	 * Registers the item as bravator:name unless the config disables it (the coins the villages pay with have no switch)
	 * @return the item, or null when disabled
	 */
	private static <T extends Item> T register(T item, String name) {
		// For example, with tachi_sword disabled the method returns null before anything is named
		// or registered.
		if(!name.equals("coin") && !ConfigHandler.loadObjectsConstantsIsEnabled(name)) return null;
		item.setRegistryName("bravator:" + name);
		item.func_77655_b("bravator:" + name);
		item.func_77637_a(CreativeTabs.field_78026_f);
		ITEM_REGISTRY.register(item);
		return item;
	}

	/**
	 * Registers the item placing the block under the block's name, the block's switch covers it
	 */
	private static Item registerItemBlock(Block block) {
		// A disabled block gives no item, and the null is passed back to the caller.
		if(block == null) return null;
		// Sharing the block's bravator name lets ClientProxy.onModelRegistry find the item. An
		// ItemBlock isn't an IItem, so it gets the single model bravator:<name>.
		Item item = new ItemBlock(block).setRegistryName(block.getRegistryName());
		ITEM_REGISTRY.register(item);
		return item;
	}
}
