/*
 * Acts as the mod's entry point. FML calls preInit, init and postInit in that order:
 * configuration, tool categories, goals and buildings are set up before cultures are loaded, and
 * cultures then pass through pre-init, init, post-init and validation. The static handlers pass
 * blocks, items and recipes to the init classes, and tie village loading, saving, unloading and
 * ticking to world events for dimension 0. The static fields give the rest of the mod one shared
 * proxy, network registry, random source and logger.
 */
package org.bravator;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Random;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.eventhandler.SubscribeEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.common.network.NetworkRegistry;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;
import org.bravator.building.BuildingRegistry;
import org.bravator.client.gui.GuiHandler;
import org.bravator.commands.CommandDestroyVillage;
import org.bravator.commands.CommandListVillages;
import org.bravator.commands.CommandSpawnVillage;
import org.bravator.crafts.OreDictionaryHandler;
import org.bravator.cultures.Culture;
import org.bravator.goals.GoalRegistry;
import org.bravator.init.BravaTorBlocks;
import org.bravator.init.BravaTorEntities;
import org.bravator.init.BravaTorItems;
import org.bravator.init.BravaTorRecipes;
import org.bravator.init.BravaTorTileEntities;
import org.bravator.inventory.ItemToolCategory;
import org.bravator.network.BravaTorNetwork;
import org.bravator.proxy.CommonProxy;
import org.bravator.reference.ConfigHandler;
import org.bravator.village.Village;
import org.bravator.world.WorldSaveHandlerManager;

@Mod(modid = BravaTor.MODID, name = "BravaTor", version = "1.0")
@Mod.EventBusSubscriber
public class BravaTor {
	/**
	 * Used as the mod id, as the key for the injected instance and as the logger name.
	 */
	public static final String MODID = "bravator";

	@Mod.Instance(MODID)
	public static BravaTor instance;

	/**
	 * The proxy class is picked by side, and each lifecycle method forwards to it as its last
	 * step.
	 */
	@SidedProxy(clientSide = "org.bravator.proxy.ClientProxy", serverSide = "org.bravator.proxy.ServerProxy")
	public static CommonProxy proxy;

	public static final NetworkRegistry NETWORK = NetworkRegistry.INSTANCE;
	public static final Random RANDOM = new Random();
	public static final Logger LOGGER = LogManager.getLogger(MODID);

	@Mod.EventHandler
	public void preInit(FMLPreInitializationEvent event) {
		// Config is read before every other setup step, so any of them can already use its values.
		ConfigHandler.init(event.getSuggestedConfigurationFile());
		ItemToolCategory.init();
		GoalRegistry.init();
		BuildingRegistry.init();
		// Cultures are read from the mod's source file only after the goal and building registries
		// are filled.
		Culture.loadCultures(event.getSourceFile());
		Culture.preInitCultures();
		BravaTorEntities.init();
		BravaTorTileEntities.register();
		BravaTorNetwork.init();
		proxy.preInit();
	}

	@Mod.EventHandler
	public void init(FMLInitializationEvent event) {
		OreDictionaryHandler.registerOreDictionary();
		Culture.initCultures();
		// Registered against this instance, the same one BlockWorkBench passes to player.openGui
		// along with GuiHandler's ids.
		NETWORK.registerGuiHandler(instance, new GuiHandler());
		proxy.init();
	}

	@Mod.EventHandler
	public void postInit(FMLPostInitializationEvent event) {
		Culture.postInitCultures();
		Culture.validateCultures();
		proxy.postInit();
	}

	@Mod.EventHandler
	public void serverStarting(FMLServerStartingEvent event) {
		// Commands are registered on each server start, since this event fires once for each
		// server started.
		event.registerServerCommand(new CommandSpawnVillage());
		event.registerServerCommand(new CommandListVillages());
		event.registerServerCommand(new CommandDestroyVillage());
	}

	@SubscribeEvent
	public static void registerBlocks(RegistryEvent.Register<Block> event) {
		BravaTorBlocks.register(event.getRegistry());
	}

	@SubscribeEvent
	public static void registerItems(RegistryEvent.Register<Item> event) {
		BravaTorItems.register(event.getRegistry());
	}

	@SubscribeEvent
	public static void registerRecipes(RegistryEvent.Register<IRecipe> event) {
		BravaTorRecipes.register(event.getRegistry());
	}

	@SubscribeEvent
	public static void onWorldLoad(WorldEvent.Load event) {
		// Village data is loaded only for a world whose field_72995_K is false and whose dimension
		// is 0. Save, unload and tick use the same guard, so no other world reads or writes the
		// village store here.
		if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) WorldSaveHandlerManager.loadVillages(event.getWorld());
	}

	@SubscribeEvent
	public static void onWorldSave(WorldEvent.Save event) {
		if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) WorldSaveHandlerManager.saveVillages(event.getWorld());
	}

	@SubscribeEvent
	public static void onWorldUnload(WorldEvent.Unload event) {
		if (!event.getWorld().field_72995_K && event.getWorld().field_73011_w.getDimension() == 0) WorldSaveHandlerManager.unloadVillage(event.getWorld());
	}

	@SubscribeEvent
	public static void onWorldTick(TickEvent.WorldTickEvent event) {
		if (event.phase == TickEvent.Phase.END && !event.world.field_72995_K && event.world.field_73011_w.getDimension() == 0) {
			// Loops over a copy of the village list, so villages added or removed during
			// updateTick do not disturb the iteration.
			for (Village village : new ArrayList<>(WorldSaveHandlerManager.getWorldSaveHandler(event.world).getVillages())) {
				village.updateTick();
			}
		}
	}

	/**
	 * This is a ClassLoader lookup, so the path is relative to the classpath root with no leading
	 * slash, and null comes back when nothing is found.
	 */
	public static InputStream getResourceAsStream(String path) {
		return BravaTor.class.getClassLoader().getResourceAsStream(path);
	}

	/**
	 * String.valueOf turns any object to text, so null is logged as the word null.
	 */
	public static void debugConsole(Object message) {
		LOGGER.debug(String.valueOf(message));
	}

	public static void printConsole(String message) {
		LOGGER.info(message);
	}

	public static void warnConsole(String message) {
		LOGGER.warn(message);
	}

	public static void errorConsole(String message) {
		LOGGER.error(message);
	}
}
