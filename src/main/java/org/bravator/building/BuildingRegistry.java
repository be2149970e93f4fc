/*
 * Maps building type names to Building subclasses and creates or loads buildings through
 * reflection. init registers nine constants, and registering a name again replaces the earlier
 * class. Names not in the map fall back to BuildingNormal. Before init runs, every name is missing
 * from the map.
 */
package org.bravator.building;

import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants;
import org.bravator.building.builds.BuildingNormal;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

/**
 * Class to load correct building
 */
public class BuildingRegistry {

    private static final HashMap<String, Class<? extends Building>> BUILDING_REGISTRY = new HashMap<String, Class<? extends Building>>();

    private static void register(BravaTorConstants.BuildingConstants constants) {
        BUILDING_REGISTRY.put(constants.getBuildingName(), constants.getBuildingClass());
    }

    public static void init() {
        register(BravaTorConstants.BuildingConstants.NORMAL);
        register(BravaTorConstants.BuildingConstants.TOWNHALL);
        register(BravaTorConstants.BuildingConstants.TREE_FARM);
        register(BravaTorConstants.BuildingConstants.ANIMAL_FARM);
        register(BravaTorConstants.BuildingConstants.SHEEP_FARM);
        register(BravaTorConstants.BuildingConstants.FISH_POND);
        register(BravaTorConstants.BuildingConstants.FARM);
        register(BravaTorConstants.BuildingConstants.MINE);
        register(BravaTorConstants.BuildingConstants.SQUID_FARM);
    }

    public static Building createBuilding(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
        try {
            // The subclass needs a public constructor with exactly these six parameter types. Any
            // exception, whether the constructor is missing or throws, is logged and null is
            // returned, so callers must handle null.
            return BUILDING_REGISTRY.containsKey(build.buildingType) ? BUILDING_REGISTRY.get(build.buildingType).getConstructor(BuildingReference.class, String.class, WorldAccesser.class, BlockPos.class, EnumFacing.class, Village.class).newInstance(build, variant, world, pos, facing, village) : new BuildingNormal(build, variant, world, pos, facing, village);
        } catch (Exception e) {
            BravaTor.errorConsole("Error when creating new building in BuildingRegistry. (" + e.toString() + ")");
            e.printStackTrace();
            return null;
        }
    }

    public static Building loadBuilding(NBTTagCompound nbt, String buildClass, Village village) {
        try {
            // buildClass is looked up among the registered names. A registered subclass needs a
            // public (NBTTagCompound, Village) constructor, and any failure returns null.
            return BUILDING_REGISTRY.containsKey(buildClass) ? BUILDING_REGISTRY.get(buildClass).getConstructor(NBTTagCompound.class, Village.class).newInstance(nbt, village) : new BuildingNormal(nbt, village);
        } catch (Exception e) {
            e.printStackTrace();
            BravaTor.errorConsole("Error when loading building in BuildingRegistry. (" + e.toString() + ")");
            return null;
        }

    }

}
