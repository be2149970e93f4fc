/*
 * Registers the mod's three entity classes with Forge's EntityRegistry under the bravator
 * namespace, giving each one a sequential numeric id.
 */
package org.bravator.init;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.bravator.BravaTor;
import org.bravator.entity.EntityFishHookVillager;
import org.bravator.entity.EntityJapaneseDragon;
import org.bravator.entity.EntityVillager;

public class BravaTorEntities {

	/**
	 * Next id to hand out; registerEntity increments it after each call, so the villager gets
	 * 5647, the hook 5648 and the dragon 5649.
	 */
	public static int entityID = 5647;
	
	
	public static void init() {
		registerEntity(EntityVillager.class, "millager");
		registerEntity(EntityFishHookVillager.class, "hookvillager");
		registerEntity(EntityJapaneseDragon.class, "japanese_dragon");
	}
	
	private static void registerEntity(Class<? extends Entity> entityClass, String entityName) {
		// The name serves both as the ResourceLocation path and as the entity name; 80, 1 and true
		// fill Forge's tracking range, update frequency and velocity-update parameters.
		EntityRegistry.registerModEntity(new ResourceLocation("bravator:" + entityName), entityClass, entityName, entityID, BravaTor.instance, 80, 1, true);
        entityID++;
	}
	
}
