/*
 * Keeps one WorldSaveHandler per world name in a static map and handles the file that stores all
 * villages of a world as one compressed NBT file at bravator/bravator.dat in the save directory.
 * Each load or save first makes sure the file exists, creating it with an empty compound if
 * needed. saveVillages rewrites the whole file from the handler, while saveSingleVillage reads the
 * file, replaces one village's entry and writes it back. Handlers are created on first request,
 * and unloadVillage drops a world's handler.
 */
package org.bravator.world;

import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;

import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;

import org.bravator.BravaTor;
import org.bravator.utils.GeneralUtils;
import org.bravator.village.Village;

public class WorldSaveHandlerManager {

    /**
     * Keyed by the world name from GeneralUtils.getWorldName.
     */
    private static final HashMap<String, WorldSaveHandler> WORLDS = new HashMap<>();


    /**
     * Always registers the village and marks it loaded; with writeNbt true it also writes just
     * this village to disk.
     */
    public static void saveVillage(Village village, boolean writeNbt){
        getWorldSaveHandler(village.getWorldAccesser().getWorld()).addVillage(village);
        village.setLoaded();
        if(writeNbt) {
            saveSingleVillage(village);
        }

    }

        /**
         * Read-modify-write keeps the other villages already in the file; if reading fails,
         * loadFileNBT returns an empty compound and the file ends up holding only this village.
         */
        private static void saveSingleVillage(Village village){
            net.minecraft.world.World world = village.getWorldAccesser().getWorld();
            File saveFile = getSaveFile(world);
            initSaveFile(saveFile);
            NBTTagCompound nbtVillage = getWorldSaveHandler(world).writeVillageToNBT(village);
            NBTTagCompound nbt = loadFileNBT(saveFile);
            NBTTagCompound villages = nbt.func_74775_l("Villages");
            villages.func_74782_a(village.getVillageID().toString(), nbtVillage);
            nbt.func_74782_a("Villages", villages);
            writeFileNBT(nbt, saveFile);
        }

    /**
     * Replaces the file's contents with the handler's output, which includes the kept unloaded
     * entries as well as the live villages.
     */
    public static void saveVillages(World world){
        initSaveFile(getSaveFile(world));
        writeFileNBT(getWorldSaveHandler(world).writeToNBT(new NBTTagCompound()), getSaveFile(world));
    }

    public static void loadVillages(World world){
        initSaveFile(getSaveFile(world));
        getWorldSaveHandler(world).readFromNBT(world, loadFileNBT(getSaveFile(world)));

    }

    /**
     * After this, the next getWorldSaveHandler call for the world creates a new, empty handler.
     */
    public static void unloadVillage(World world){
        getWorldSaveHandler(world).unload();
        WORLDS.remove(GeneralUtils.getWorldName(world));
    }




    /**
     * Removes the village only from memory; its entry stays in the file until saveVillages
     * rewrites the file without it.
     */
    public static void destroyVillage(Village village) {
        getWorldSaveHandler(village.getWorldAccesser().getWorld()).removeVillage(village);
    }






    public static WorldSaveHandler getWorldSaveHandler(World world){
        return getWorldSaveHandler(GeneralUtils.getWorldName(world));
    }

    public static WorldSaveHandler getWorldSaveHandler(String name){
        if(!WORLDS.containsKey(name)){
            WORLDS.put(name, new WorldSaveHandler(name));
        }
        return WORLDS.get(name);
    }

    private static File getSaveFile(World world){
        return new File(world.func_72860_G().func_75765_b().getAbsolutePath() + "/" + "bravator" + "/" + "bravator" + ".dat");
    }

    /**
     * Returns an empty compound on any failure, so callers continue as if the file held no
     * villages.
     */
    private static NBTTagCompound loadFileNBT(File file){
        try (DataInputStream stream = new DataInputStream(new FileInputStream(file))) {
            return CompressedStreamTools.func_74794_a(stream);
        }catch (Exception e){
            BravaTor.errorConsole("Error while attempting to read nbt from file");
            e.printStackTrace();
        }
        return new NBTTagCompound();
    }

    private static void writeFileNBT(NBTTagCompound nbt, File file){
        try{
            CompressedStreamTools.func_74793_a(nbt, file);
        }catch (Exception e){
            BravaTor.errorConsole("Error while attempting to write nbt from file");
            e.printStackTrace();
        }
    }

    /**
     * Does nothing when the file already exists, so existing data is never overwritten here.
     */
    private static void initSaveFile(File file){
        try{
            if(!file.exists()) {
                file.getParentFile().mkdirs();
                file.createNewFile();
                writeFileNBT(new NBTTagCompound(), file);
            }
        }catch (Exception e){
            BravaTor.errorConsole("Error while attempting to write nbt from file");
            e.printStackTrace();
        }
    }

}
