/*
 * Client-side setup of the mod. preInit loads the language, binds entity renderers, prepares
 * BravaTorModelLoader with one sign model per loading culture, and puts this proxy on the Forge
 * event bus so its handlers run. init binds the tile entity renderers and, for little flags that
 * are registered, the color handlers, and postInit loads the language again. The event handlers
 * give the model loader its textures and models, and give every bravator item its inventory model.
 */
package org.bravator.proxy;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.ModelResourceLocation;
import net.minecraft.item.Item;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.client.model.ModelLoader;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.fml.client.registry.ClientRegistry;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;

import org.bravator.client.BravaTorModelLoader;
import org.bravator.client.color.block.BlockLittleFlagColor;
import org.bravator.client.color.item.ItemLittleFlagColor;
import org.bravator.client.lang.BravaTorLanguage;
import org.bravator.client.renderer.RenderFishHookVillagerFactory;
import org.bravator.client.renderer.RenderJapaneseDragonFactory;
import org.bravator.client.renderer.RenderVillagerFactory;
import org.bravator.client.renderer.tileentity.TileEntityVillageSignRenderer;
import org.bravator.client.renderer.tileentity.TileEntityWorkBenchRenderer;
import org.bravator.cultures.Culture;
import org.bravator.entity.EntityFishHookVillager;
import org.bravator.entity.EntityJapaneseDragon;
import org.bravator.entity.EntityVillager;
import org.bravator.init.BravaTorBlocks;
import org.bravator.init.BravaTorItems;
import org.bravator.items.IItem;
import org.bravator.tileentity.TileEntityVillageSign;
import org.bravator.tileentity.TileEntityWorkBench;

public class ClientProxy implements CommonProxy {

	@Override
	public void init() {
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityVillageSign.class, new TileEntityVillageSignRenderer());
		ClientRegistry.bindTileEntitySpecialRenderer(TileEntityWorkBench.class, new TileEntityWorkBenchRenderer());
		// The flag block and the flag item are null when the config turns them off, so their color
		// handlers are skipped.
		if (BravaTorBlocks.little_flag != null) Minecraft.func_71410_x().getBlockColors().registerBlockColorHandler(new BlockLittleFlagColor(), BravaTorBlocks.little_flag);
		if (BravaTorItems.little_flag != null) Minecraft.func_71410_x().getItemColors().registerItemColorHandler(new ItemLittleFlagColor(), BravaTorItems.little_flag);
	}

	@Override
	public void preInit() {
		BravaTorLanguage.init(); // the main lang file now: the model loader reports in it before post-init adds the cultures
		RenderingRegistry.registerEntityRenderingHandler(EntityVillager.class, RenderVillagerFactory.INSTANCE);
		RenderingRegistry.registerEntityRenderingHandler(EntityFishHookVillager.class, RenderFishHookVillagerFactory.INSTANCE);
		RenderingRegistry.registerEntityRenderingHandler(EntityJapaneseDragon.class, RenderJapaneseDragonFactory.INSTANCE);
		BravaTorModelLoader.init();
		for (String culture : Culture.getLoadingCulturesName()) {
			// A culture named c gets the model custom/c-sign under the name c-sign.
			BravaTorModelLoader.addModelAndTexture("custom/" + culture + "-sign", culture + "-sign");
		}
		// Without this, the three @SubscribeEvent methods below are never called.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public void postInit() {
		BravaTorLanguage.init();
	}

	@SubscribeEvent
	public void onTextureStitch(TextureStitchEvent.Pre event) {
		// Pre fires before the atlas is stitched, so textures added by the model loader can still
		// go into it.
		BravaTorModelLoader.initTextures(event.getMap());
	}

	@SubscribeEvent
	public void onModelBake(ModelBakeEvent event) {
		BravaTorModelLoader.initModels();
	}

	/**
	 * Item models: bravator:<name>, or bravator:<name>_<meta> for each preset meta of an IItem
	 */
	@SubscribeEvent
	public void onModelRegistry(ModelRegistryEvent event) {
		// This covers every registered item, including items from other mods, which the namespace
		// check skips.
		for (Item item : Item.field_150901_e) {
			ResourceLocation name = Item.field_150901_e.func_177774_c(item);
			if (!name.func_110624_b().equals("bravator")) continue;
			// For example, ItemCoin reports 3, which gives bravator:coin_0, coin_1 and coin_2 for
			// metas 0 to 2, while a DoTItem or an ItemBlock gets bravator:<name> for meta 0.
			int metas = item instanceof IItem ? ((IItem) item).getPresetMetaSize() : 0;
			if (metas == 0) ModelLoader.setCustomModelResourceLocation(item, 0, new ModelResourceLocation(name, "inventory"));
			for (int meta = 0; meta < metas; meta++) {
				ModelLoader.setCustomModelResourceLocation(item, meta, new ModelResourceLocation(name + "_" + meta, "inventory"));
			}
		}
	}
}
