/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.client.model;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.item.Item;

public class ModelLoader {
	public static final Map<String, ModelResourceLocation> ITEM_MODELS = new HashMap<>();	// stand-in: "<item registry name>:<meta>" -> model
	public static void setCustomModelResourceLocation(Item item, int meta, ModelResourceLocation model) { TextureManager.report("model", model, "models/item/" + model.func_110623_a() + ".json"); ITEM_MODELS.put(item.getRegistryName() + ":" + meta, model); }
}
