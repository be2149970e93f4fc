/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.passive.EntityChicken;
import net.minecraft.entity.passive.EntityCow;
import net.minecraft.entity.passive.EntityPig;
import net.minecraft.entity.passive.EntitySheep;
import net.minecraft.entity.passive.EntitySquid;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.ResourceLocation;
import net.minecraft.world.World;

/**
 * Maps registry keys to entity classes and back, and builds an entity from a key or a saved
 * compound through the class's World constructor. Only the six entities registered below are known
 * here, so any other key gives null, unlike the game, which registers every vanilla entity.
 */
public class EntityList {
	private static final Map<ResourceLocation, Class<? extends Entity>> CLASSES = new HashMap<>();
	private static final Map<Class<? extends Entity>, ResourceLocation> KEYS = new HashMap<>();
	private static final Map<Class<? extends Entity>, String> NAMES = new HashMap<>();

	static {
		func_191303_a(1, "item", EntityItem.class, "Item");
		func_191303_a(90, "pig", EntityPig.class, "Pig");
		func_191303_a(91, "sheep", EntitySheep.class, "Sheep");
		func_191303_a(92, "cow", EntityCow.class, "Cow");
		func_191303_a(93, "chicken", EntityChicken.class, "Chicken");
		func_191303_a(94, "squid", EntitySquid.class, "Squid");
	}

	public static void func_191303_a(int id, String key, Class<? extends Entity> c, String name) {	// register (the numeric id is not kept)
		ResourceLocation r = new ResourceLocation(key);
		CLASSES.put(r, c);
		KEYS.put(c, r);
		NAMES.put(c, name);
	}

	public static Entity func_188429_b(ResourceLocation id, World w) {	// createEntityByIDFromName
		Class<? extends Entity> c = CLASSES.get(id);
		if (c == null) return null;
		try {
			return c.getConstructor(World.class).newInstance(w);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create entity " + id, e);
		}
	}

	public static Entity func_75615_a(NBTTagCompound c, World w) {	// createEntityFromNBT
		Entity e = func_188429_b(new ResourceLocation(c.func_74779_i("id")), w);
		if (e != null) e.func_70020_e(c);
		return e;
	}

	public static ResourceLocation func_191301_a(Entity e) { return KEYS.get(e.getClass()); }	// getKey
	public static ResourceLocation func_191306_a(Class<? extends Entity> c) { return KEYS.get(c); }	// getKey(Class)
	public static String func_75621_b(Entity e) { return NAMES.get(e.getClass()); }	// getEntityString
}
