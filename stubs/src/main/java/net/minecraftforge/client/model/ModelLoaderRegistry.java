/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.client.model;

import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.vertex.VertexFormat;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.common.model.IModelState;

public class ModelLoaderRegistry {
	public static IModel getModelOrMissing(ResourceLocation r) {	// a model with no geometry; baking it asks for no texture
		TextureManager.report("model", r, "models/" + r.func_110623_a() + ".json");
		return new IModel() {
			public IModelState getDefaultState() { return new IModelState() {}; }
			public IBakedModel bake(IModelState s, VertexFormat f, java.util.function.Function<ResourceLocation, TextureAtlasSprite> getter) { return new IBakedModel() {}; }
		};
	}
}
