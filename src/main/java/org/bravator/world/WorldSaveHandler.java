/*
 * Keeps the villages of one world in memory, keyed by village UUID, and converts them to and from
 * NBT. readFromNBT walks each entry of the "Villages" compound and rebuilds a Village through
 * readVillageFromNBT. Entries that fail to load are kept as raw NBT in unloadedVillages, and
 * writeToNBT starts its output from those kept entries before adding the live villages, so a
 * village that failed to load is not lost on the next save. Each village record holds its
 * buildings, name, culture, variant, position and UUID, an optional project, its villager UUIDs
 * and its tool requests.
 */
package org.bravator.world;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.util.Constants;

import org.bravator.BravaTor;
import org.bravator.building.Building;
import org.bravator.building.BuildingRegistry;
import org.bravator.building.Project;
import org.bravator.building.ProjectBuilding;
import org.bravator.building.ProjectPath;
import org.bravator.building.ProjectPathUpgrade;
import org.bravator.building.ProjectUpgrade;
import org.bravator.cultures.Culture;
import org.bravator.inventory.ItemToolCategory;
import org.bravator.reference.VillageReference;
import org.bravator.village.Village;

public class WorldSaveHandler {

    /**
     * Keyed by Village.getVillageID(), so two villages with the same ID cannot both be held; the
     * later one replaces the earlier.
     */
    private HashMap<UUID, Village> villageList;
    /**
     * Raw NBT of villages that readVillageFromNBT returned null for, stored under their original
     * tag name so writeToNBT can emit them again.
     */
    private NBTTagCompound unloadedVillages = new NBTTagCompound();
    private WorldCultures cultures;
    private String worldName;

    /**
     * Takes the name from the static getWorldName, so a handler built from a World and one built
     * from its name string carry the same name.
     */
    public WorldSaveHandler(World world){
        this(getWorldName(world));
    }

    public String getWorldName() {
        return worldName;
    }

    public WorldSaveHandler(String name) {
        villageList = new HashMap<>();
        cultures = new WorldCultures();
        this.worldName = name;
    }

    public Collection<Village> getVillages() {
        return villageList.values();
    }

    /**
     * The given map becomes the backing map itself, so later changes made through either reference
     * are seen by both.
     */
    public void setVillages(HashMap<UUID, Village> villages) {
       this.villageList = villages;
    }

    public void addVillage(Village village) {
        villageList.put(village.getVillageID(), village);
    }

    public void removeVillage(Village village) {
        villageList.remove(village.getVillageID());
    }

    public boolean hasVillage(UUID villageID) {
        return villageList.containsKey(villageID);
    }


    public Village getVillage(UUID uniqueId) {
        return this.villageList.get(uniqueId);
    }

    /**
     * Adds to whatever villages are already held and does not clear villageList or
     * unloadedVillages first, so loading twice merges by village ID.
     */
    public void readFromNBT(World world, NBTTagCompound nbt) {
        NBTTagCompound villages = nbt.func_74775_l("Villages");
        for(String tag : villages.func_150296_c()){
            Village village = readVillageFromNBT(world, villages.func_74775_l(tag));
            if(village != null){
                addVillage(village);
            }else{
                unloadedVillages.func_74782_a(tag, villages.func_74775_l(tag));
            }
        }
    }

    /**
     * Live villages are put after the kept unloaded entries, so a live village overwrites a kept
     * entry that has the same UUID key.
     */
    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        NBTTagCompound villages = unloadedVillages.func_74737_b();
        for(Village village : getVillages()){
            villages.func_74782_a(village.getVillageID().toString(), writeVillageToNBT(village));
        }
        nbt.func_74782_a("Villages", villages);
        return nbt;
    }

    /**
     * Package-private because WorldSaveHandlerManager.saveSingleVillage also uses it to write one
     * village into the file.
     */
    NBTTagCompound writeVillageToNBT(Village village){
        NBTTagCompound nbtVillage = new NBTTagCompound();
        NBTTagList nbtBuildingsList = new NBTTagList();
        for(Building build : village.villageBuildsList.values()) {
            nbtBuildingsList.func_74742_a(build.writeToNBT(new NBTTagCompound()));
        }
        nbtVillage.func_74782_a("BuildingList", nbtBuildingsList);
        nbtVillage.func_74778_a("VillageName", village.getVillageName());
        nbtVillage.func_74778_a("VillageReference", village.getVillageVariant().villageTypeName);
        nbtVillage.func_74778_a("VillageCulture", village.getCulture().getName());
        // The centre position is packed into one long here and unpacked with BlockPos in
        // readVillageFromNBT, so both sides must keep the same key.
        nbtVillage.func_74772_a("VillagePosition", village.getVillageCenter().func_177986_g());
        nbtVillage.func_186854_a("VillageUUID", village.getVillageID());

        // The "Project" compound is written only when a project exists; readVillageFromNBT treats
        // an empty compound as no project.
        if(village.hasProject()){
            Project project = village.getProject();
            NBTTagCompound projectNbt = new NBTTagCompound();
            projectNbt.func_74778_a("ProjectType", project.getProjectType().name());
            projectNbt.func_74782_a("ProjectData", project.writeNBT(new NBTTagCompound()));
            nbtVillage.func_74782_a("Project", projectNbt);
        }

        NBTTagList villagers = new NBTTagList();
        for(UUID villager : village.getVillagersUUID()) {
            NBTTagCompound villagerNBT  = new NBTTagCompound();
            villagerNBT.func_186854_a("VillagerID", villager);
            villagers.func_74742_a(villagerNBT);
        }
        nbtVillage.func_74782_a("Villagers", villagers);

        NBTTagList requestList = new NBTTagList();
        for (Map.Entry<UUID, ItemToolCategory.ItemToolCategoryRequest> entry : village.getToolsNeeded().entrySet()) {
            NBTTagCompound tag = new NBTTagCompound();
            ItemToolCategory.ItemToolCategoryRequest request = entry.getValue();
            tag.func_74778_a("Category", request.getToolCategory().getName());
            // The misspelt key "Adressed" must match the read in readVillageFromNBT, which
            // rebuilds the item only when this flag is true.
            tag.func_74757_a("Adressed", request.isDone());
            if(request.getItem() != null){
                request.getItem().writeToNBT(tag);
            }
            tag.func_186854_a("UUID", entry.getKey());
            requestList.func_74742_a(tag);

        }
        nbtVillage.func_74782_a("ItemToolRequests", requestList);



        return nbtVillage;
    }

    /**
     * Any exception while reading, for example an unknown culture, building reference or project
     * type, is logged and turns into null, and readFromNBT then keeps the raw NBT.
     */
    Village readVillageFromNBT(World world, NBTTagCompound villageNBT){
       try {
           NBTTagList buildingList = villageNBT.func_150295_c("BuildingList", Constants.NBT.TAG_COMPOUND);
           BlockPos villagePos = BlockPos.func_177969_a(villageNBT.func_74763_f("VillagePosition"));
           WorldAccesser villageWorld = new WorldAccesser(world);
           Culture villageCulture = Culture.getCulture(villageNBT.func_74779_i("VillageCulture"));
           // The variant is looked up through the culture, so the culture string must resolve
           // first.
           VillageReference villageReference = villageCulture.getVillage(villageNBT.func_74779_i("VillageReference"));
           String villageName = villageNBT.func_74779_i("VillageName");
           UUID villageId = villageNBT.func_186857_a("VillageUUID");

           Village village = new Village(villageWorld, villagePos, villageCulture, villageReference, villageName, villageId);

           for (int j = 0; j < buildingList.func_74745_c(); j++) {
               NBTTagCompound buildingNbt = buildingList.func_150305_b(j);
               // The building's class name comes from looking up its "BuildReference" in the
               // village culture; BuildingRegistry then constructs the building from that name and
               // the NBT.
               String buildClass = villageCulture.getBuilding(buildingNbt.func_74779_i("BuildReference")).buildingType;
               Building build = BuildingRegistry.loadBuilding(buildingNbt, buildClass, village);
               village.addBuilding(build);
           }

           NBTTagCompound projectNbt = villageNBT.func_74775_l("Project");


           // An absent "Project" key yields an empty compound here, which is how villages saved
           // without a project are recognised.
           if(!projectNbt.func_82582_d()){
               // Enum.valueOf throws on a name it does not know, and that throw makes the whole
               // village fail to load.
               Project.ProjectType type = Project.ProjectType.valueOf(projectNbt.func_74779_i("ProjectType"));
               NBTTagCompound projectDataNbt = projectNbt.func_74775_l("ProjectData");
               switch (type){
                   case BUILDING:
                       village.setProject(new ProjectBuilding(projectDataNbt, village));
                       break;
                   case PATH:
                       village.setProject(new ProjectPath(projectDataNbt, village));
                       break;
                   case BUILDING_UPGRADE:
                       village.setProject(new ProjectUpgrade(projectDataNbt, village));
                       break;
                   case PATH_UPGRADE:
                       village.setProject(new ProjectPathUpgrade(projectDataNbt, village));
                       break;
                   default:
                       break;
               }
           }


           NBTTagList villagers = villageNBT.func_150295_c("Villagers", Constants.NBT.TAG_COMPOUND);
           for(NBTBase nbt : villagers){
               village.addVillager(((NBTTagCompound)nbt).func_186857_a("VillagerID"));
           }

           // Requests are put straight into the village's own map, replacing any entry with the
           // same UUID.
           HashMap<UUID, ItemToolCategory.ItemToolCategoryRequest> tools = village.getToolsNeeded();
           NBTTagList requestList = villageNBT.func_150295_c("ItemToolRequests", Constants.NBT.TAG_COMPOUND);
           for(NBTBase base : requestList){
               NBTTagCompound tag = (NBTTagCompound)base;
               UUID id = tag.func_186857_a("UUID");
               String categoryName = tag.func_74779_i("Category");
               ItemToolCategory category = ItemToolCategory.TOOLS.get(categoryName);

               // Requests whose category name is not in ItemToolCategory.TOOLS are skipped without
               // an error.
               if(category != null){
                   ItemToolCategory.ItemToolCategoryRequest request = new ItemToolCategory.ItemToolCategoryRequest(category);
                   if(tag.func_74767_n("Adressed")){
                      request.setItem(new WorldAccesser.ItemData(tag));
                   }

                   tools.put(id, request);
               }
           }

           // The map is refreshed only after buildings and project are in place, and the village
           // is marked loaded only after that.
           village.getVillageMap().updateMap();
           village.setLoaded();
           BravaTor.debugConsole("Loaded village " +  village.getVillageName());

           return village;
       }catch (Exception e){
           BravaTor.errorConsole("Error while attempting to load village from file");
           e.printStackTrace();
       }
        return null;
    }

    public static String getWorldName(World world){
        return world.func_72860_G().func_75765_b().getName();
    }

    /**
     * Calls unload on each village but leaves them in villageList.
     */
    public void unload(){
        for(Village village : villageList.values()){
            village.unload();
        }
    }

}
