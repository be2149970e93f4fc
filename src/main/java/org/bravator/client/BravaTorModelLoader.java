/*
 * Collects name-to-path pairs for textures and models, then turns them into baked models that can
 * be fetched by name. Paths are queued in two maps through addModelAndTexture, and init queues two
 * such pairs. initTextures hands every texture path to the given texture map under the "bravator"
 * namespace. initModels then loads and bakes each model path and stores the result under its name.
 * Both init steps set the shared registered flag, after which addModelAndTexture drops new
 * entries, so queuing must happen before initTextures runs; getModel returns null until initModels
 * has baked that name.
 */
package org.bravator.client;

import com.google.common.base.Function;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.block.model.IBakedModel;
import net.minecraft.client.renderer.texture.TextureAtlasSprite;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.model.IModel;
import net.minecraftforge.client.model.ModelLoaderRegistry;

import org.bravator.BravaTor;
import org.bravator.client.lang.BravaTorLanguage;

public class BravaTorModelLoader {

    /**
     * Baked models keyed by the short name; filled only by initModels.
     */
    private static final HashMap<String, IBakedModel> MODELS = new HashMap<>();
    /**
     * Keys are names and values are paths in the "bravator" namespace; a second put under the same
     * name replaces the path.
     */
    private static final HashMap<String, String> TEXTURES_LIST = new HashMap<>();
    private static final HashMap<String, String> MODELS_LIST = new HashMap<>();
    /**
     * Set by both initTextures and initModels; only addModelAndTexture checks it, while addTexture
     * and addModel write the maps regardless.
     */
    private static boolean registered = false;

    public static void addModelAndTexture(String path, String name) {
        // Late entries are logged and dropped because an init step has already iterated over the
        // maps.
        if(registered) {
            BravaTor.printConsole("Can't register the " + path + " model and texture: event has already been fired.");
            return;
        }

        BravaTor.debugConsole("Registering the " + name + " model");
        addTexture(path, name);
        addModel(path, name);
    }

    public static void addTexture(String path, String name) {
        TEXTURES_LIST.put(name, path);
    }

    public static void addModel(String path, String name) {
        MODELS_LIST.put(name, path);
    }

    public static IBakedModel getModel(String name) {
        return MODELS.get(name);
    }

    public static void init() {
        addModelAndTexture("custom/hologram", "hologram");
        addModelAndTexture("custom/star", "star");
    }

    public static void initTextures(TextureMap map) {
        // Iterates values, so two names sharing a path register the same location twice, while the
        // logged count is the number of names.
        for(String texture : TEXTURES_LIST.values()){
            map.func_174942_a(
                    new ResourceLocation(
                            "bravator",
                            texture
                    )
            );
        }

        BravaTor.printConsole(
                BravaTorLanguage.getConsoleTraduction(
                        "model_loader.textures_loaded",
                        new Object[]{String.valueOf(TEXTURES_LIST.size())}
                )
        );
        registered = true;
    }

    public static void initModels() {
        Function<ResourceLocation, TextureAtlasSprite> textureGetter;
        textureGetter = new Function<ResourceLocation, TextureAtlasSprite>(){
            public TextureAtlasSprite apply(ResourceLocation location){
                // Looks each sprite up in the client's texture map by the location's string form,
                // so models resolve against the atlas that initTextures filled.
                return Minecraft.func_71410_x().func_147117_R().func_110572_b(location.toString());
            }
        };

        for(Map.Entry<String, String> model : MODELS_LIST.entrySet()) {
            // A path that fails to load yields the missing model instead of an exception, so a bad
            // entry still produces a baked model under its name.
            IModel unbakedModel = ModelLoaderRegistry.getModelOrMissing(
                    new ResourceLocation(
                        "bravator",
                        model.getValue()
                    )
            );

            // Bakes with the model's default state and the given vertex format, resolving texture
            // references through textureGetter.
            IBakedModel bakedModel = unbakedModel.bake(
                    unbakedModel.getDefaultState(),
                    DefaultVertexFormats.field_176600_a,
                    textureGetter
            );

            MODELS.put(model.getKey(), bakedModel);
        }

        BravaTor.printConsole(
                BravaTorLanguage.getConsoleTraduction(
                        "model_loader.models_loaded",
                        new Object[]{String.valueOf(MODELS_LIST.size())}
                )
        );
        // Set again so that running initModels without a prior initTextures still closes
        // registration.
        registered = true;
    }

}
