/*
 * Creates the little-flag recipe and registers it with the Forge recipe registry handed in during
 * registration.
 */
package org.bravator.init;

import net.minecraft.item.crafting.IRecipe;
import net.minecraftforge.registries.IForgeRegistry;

import org.bravator.BravaTor;
import org.bravator.crafts.RecipeBase;
import org.bravator.crafts.RecipeItemLittleFlag;

public class BravaTorRecipes {

	/**
	 * Set by the public register before any recipe is registered; the private overload reads it,
	 * so calling that overload first would find it unset.
	 */
	private static IForgeRegistry<IRecipe> RECIPE_REGISTRY;
	
	public static RecipeBase little_flag;
	
	public static void init() {
		little_flag = new RecipeItemLittleFlag();
		
		BravaTor.debugConsole("Initializing recipes");
	}
	
	public static void register(IForgeRegistry<IRecipe> registry) {
        RECIPE_REGISTRY = registry;
        // init must run before registering, because little_flag stays null until init creates it.
        init();
        register(little_flag);
    }
	
	private static void register(RecipeBase recipe)
    {
        RECIPE_REGISTRY.register(recipe);
    }
	
}
