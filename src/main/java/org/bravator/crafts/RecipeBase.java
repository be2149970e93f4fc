/*
 * Abstract recipe base that stores whatever registry name it is given and reports IRecipe as its
 * registry type; subclasses can name themselves through the protected string overload.
 */
package org.bravator.crafts;

import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;

public abstract class RecipeBase implements IRecipe  {
	private ResourceLocation location;

	@Override
    public IRecipe setRegistryName(ResourceLocation name) {
        this.location = name;
        return this;
    }
    
	@Override
    public ResourceLocation getRegistryName() {
        return this.location;
    }

	@Override
    public Class<IRecipe> getRegistryType() {
        return IRecipe.class;
    }
	
    protected IRecipe setRegistryName(String name) {
        // The string is placed in the bravator namespace, so "x" becomes bravator:x.
        return this.setRegistryName(new ResourceLocation("bravator", name));
    }
	
}
