/*
 * Abstract base for a village building. It ties a culture's building reference and variant to a
 * schematic chosen by facing and level, and adds a world position, the schematic's points, an
 * inventory and an optional path. A new building starts at level 0 with a random UUID, while the
 * NBT constructor restores the same fields from saved tags. Both end by calling the
 * updateBuildingTags hook with upgrade false; upgradeLevel calls it with true. spawnBuild clears
 * and fills the terrain, places the schematic, spawns villagers and recreates the inventory.
 * spawnPath reads the path field, so initPath or a saved path must set it first.
 */
package org.bravator.building;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.path.Path;
import org.bravator.building.path.PathFinder;
import org.bravator.entity.EntityVillager;
import org.bravator.inventory.InventoryBuilding;
import org.bravator.reference.BuildingReference;
import org.bravator.reference.VillagerReference;
import org.bravator.utils.TerrainUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public abstract class Building {

    private String variant;
    /**
     * Schematic for the current variant, facing and level. It is fetched again whenever the level
     * changes or the building is read from NBT.
     */
    private BuildSchematic schematic;
    /**
     * Starts at 0 and only rises through upgradeLevel. It is part of the schematic lookup key and
     * is saved under BuildingLevel.
     */
    private int level;
    protected WorldAccesser world;
    private BlockPos position;
    protected Path path;
    public BuildingReference build;
    public InventoryBuilding inventory;

    public EnumFacing facing;
    public Village village;
    public UUID buildingID;
    /**
     * Points of the current schematic. They are replaced together with it, so they always belong
     * to the same level.
     */
    public BuildingPointList positions;

    public Building(BuildingReference build, String variant, WorldAccesser world, BlockPos pos, EnumFacing facing, Village village) {
        // The level must be set before the schematic lookup below, which is keyed on it.
        level = 0;

        this.variant = variant;
        schematic = BuildSchematic.getBuildingSchematic(build, variant, facing, level);

        this.world = world;
        this.build = build;
        this.facing = facing;
        this.position = pos;
        this.village = village;

        positions = schematic.points;

        buildingID = UUID.randomUUID();

        // Initialize the building inventory
        inventory = new InventoryBuilding(this);

        // upgrade false marks initial setup rather than a level-up.
        updateBuildingTags(build, level, false);
    }

    /**
     * Restores a saved building. Every field comes from the tags written by writeToNBT or from the
     * given village.
     */
    public Building(NBTTagCompound nbt, Village village) {
        readFromNBT(nbt, village);
    }

    public int getWidth() {
        return schematic.width;
    }

    public int getHeight() {
        return schematic.height;
    }

    public int getLength() {
        return schematic.length;
    }

    public String getVariant() {
        return variant;
    }

    public BuildSchematic getSchematic() {
        return schematic;
    }

    public Village getVillage() {
        return village;
    }

    public int getLevel() {
        return level;
    }

    public void upgradeLevel() {
        // The level is raised first so the schematic lookup below fetches the next level's layout.
        level++;

        // Call each time to update and add BuildingInventories
        inventory.updateChests();

        // Update schematics to new level
        schematic = BuildSchematic.getBuildingSchematic(build, variant, facing, level);
        positions = schematic.points;

        // Add and remove new tags
        updateBuildingTags(build, level, true);
    }

    public void updateTick() {
        // Each building overrides this method in order to implement a different tick behaviour
    }

    protected void updateBuildingTags(BuildingReference reference, int level, boolean upgrade) {
        // This will be overriden by different subclasses in order to implement sepcial building behaviours for upgrades and initialization of the building
    }

    public UUID getBuildingID() {
        return buildingID;
    }

    public WorldAccesser getWorldAccesser() {
        return world;
    }

    public BlockPos getPosition() {
        return position;
    }

    public InventoryBuilding getInventory() {
        return inventory;
    }

    /**
     * Destroy all vegetation on a perimeter larger then the building size and fill all blocks below the surface into foundations (probably a better term)
     */
    public void spawnFoundation() {
        // Subtracting halfMarge from the horizontal indices gives a 15-block margin: array index
        // 15 passes an offset of 0, and index 0 passes -15.
        int halfMarge = 15;
        int i = 0;
        int j = 0;
        int k = 0;

        // Spawn tree blocks around the building.
        WorldAccesser.BlockData[][][] vegetationBlocks = TerrainUtils.getTreeBlocks(world, position, schematic, village.getVillageMap());
        for (WorldAccesser.BlockData[][] height : vegetationBlocks) {
            for (WorldAccesser.BlockData[] area : height) {
                for (WorldAccesser.BlockData state : area) {
                    // A null entry means the block there is left as it is.
                    if (state != null) {
                        world.setBlock(position.func_177982_a(k - halfMarge, i - 5 - halfMarge, j - halfMarge), state);
                    }
                    k++;
                }
                // The counters reset at the end of each row and layer so that k, j and i always
                // match the array indices of the current entry.
                k = 0;
                j++;
            }
            j = 0;
            i++;
        }
        // Spawn above ground blocks around the building
        WorldAccesser.BlockData[][][] toCleanBlocks = TerrainUtils.getToCleanBlocks(world, position, schematic);
        // Above-ground layers use i unshifted, so layer 0 passes a vertical offset of 0.
        i = j = k = 0;
        for (WorldAccesser.BlockData[][] height : toCleanBlocks) {
            for (WorldAccesser.BlockData[] area : height) {
                for (WorldAccesser.BlockData state : area) {
                    if (state != null) {
                        world.setBlock(position.func_177982_a(k - halfMarge, i, j - halfMarge), state);
                    }
                    k++;
                }
                k = 0;
                j++;
            }
            j = 0;
            i++;
        }

        // Fill below ground blocks
        WorldAccesser.BlockData[][][] foundationBlocks = TerrainUtils.getFoundationBlocks(world, position, village.getVillageMap(), schematic);
        // Foundation layers start at -12: layer 0 passes -12, and layer 12 passes 0.
        i = -12;
        j = 0;
        k = 0;
        for (WorldAccesser.BlockData[][] height : foundationBlocks) {
            for (WorldAccesser.BlockData[] area : height) {
                for (WorldAccesser.BlockData state : area) {
                    if (state != null) {
                        world.setBlock(position.func_177982_a(k - halfMarge, i, j - halfMarge), state);
                    }
                    k++;
                }
                k = 0;
                j++;
            }
            j = 0;
            i++;
        }
    }
    /**
     * Find spawn location in village Spawn building villager (spawn more villagers if building have more then one worker)
     */

    public void spawnVillagers() {
        // Every villager appears at the ENTRANCE point converted to world coordinates, so the
        // schematic needs one.
        BlockPos spawnPos = positions.getPointPosition(BuildingPoint.PointType.ENTRANCE, getPosition());
        // Male, female and the others list are merged. Male or female may be null, and the null
        // check below skips them.
        List<BuildingReference.BuildingVillagerReference> villagers = new ArrayList<BuildingReference.BuildingVillagerReference>();
        villagers.add(build.male);
        villagers.add(build.female);
        villagers.addAll(build.others);
        for (BuildingReference.BuildingVillagerReference villager : villagers) {
            if (villager != null) {
                EntityVillager millager = new EntityVillager(world.getWorld(), villager.getVillagerReference(), village, this, true);
                millager.func_70107_b(spawnPos.func_177958_n(), spawnPos.func_177984_a().func_177956_o(), spawnPos.func_177952_p());
                world.getWorld().func_72838_d(millager);
                // The village keeps only the villager's UUID, registered after the entity is added
                // to the world.
                village.addVillager(millager.func_110124_au());
            }
        }
    }

    /**
     * References are matched by identity, not equals, so the same VillagerReference instance must
     * be passed.
     */
    public boolean hasVillagerType(VillagerReference villager) {
        if( ( build.male != null && build.male.getVillagerReference() == villager ) || ( build.female != null && build.female.getVillagerReference() == villager ) ) {
            return true;
        } else {
            return isOtherVillager(villager);
        }
    }

    public boolean isOtherVillager(VillagerReference villager) {
        for(BuildingReference.BuildingVillagerReference buildVillager : build.others) {
            if(buildVillager.getVillagerReference() == villager) {
                return true;
            }
        }
        return false;
    }

    /**
     * The order matters. Terrain comes first so the schematic sits on cleared and filled ground,
     * and villagers come only after the blocks are placed. The inventory is then built again for
     * the placed building.
     */
    public void spawnBuild() {
        spawnFoundation();
        BuildSchematic.spawnBuild(this);
        spawnVillagers();
        inventory = new InventoryBuilding(this);
    }

    public void spawnPath() {
        // Path blocks use the indices unshifted from this position, with the ground at layer 0.
        BlockPos pathPosition = path.getPosition();
        int i = 0, j = 0, k = 0;
        // Get all block with the ground as 0
        WorldAccesser.BlockData[][][] pathBlocks = TerrainUtils.getPathBlocks(world, village.getCulture().cultureReference.getPathBlock(path.getLevel()), path);
        WorldAccesser.BlockData[][][] foundation = TerrainUtils.getPathFoundation(world, path);
        for (WorldAccesser.BlockData[][] height : pathBlocks) {
            for (WorldAccesser.BlockData[] area : height) {
                for (WorldAccesser.BlockData state : area) {
                    if (state != null) {
                        world.setBlock(pathPosition.func_177982_a(k, i, j), state);
                    }
                    k++;
                }
                k = 0;
                j++;
            }
            j = 0;
            i++;
        }

        // Path foundation layers are shifted down by 10: layer i passes a vertical offset of i -
        // 10, so layer 0 passes -10.
        int halfMarge = 10;
        i = j = k = 0;
        for (WorldAccesser.BlockData[][] height : foundation) {
            for (WorldAccesser.BlockData[] area : height) {
                for (WorldAccesser.BlockData state : area) {
                    if (state != null) {
                        world.setBlock(pathPosition.func_177982_a(k, i - halfMarge, j), state);
                    }
                    k++;
                }
                k = 0;
                j++;
            }
            j = 0;
            i++;
        }
    }

    public void initPath() {
        // Get path
        path = new Path(world, new PathFinder(world, positions.getPointPosition(BuildingPoint.PointType.ENTRANCE, position), village.getVillageMap()).findPath(), schematic.getPathLevel());
    }

    public Path getPath() {
        return path;
    }

    public NBTTagCompound writeToNBT(NBTTagCompound nbt) {
        nbt.func_74778_a("BuildReference", build.getRegistryName());
        nbt.func_74772_a("Position", position.func_177986_g());
        nbt.func_74768_a("BuildingLevel", level);
        nbt.func_74778_a("Facing", facing.func_176610_l());
        nbt.func_186854_a("BuildingUUID", buildingID);
        // A Path tag is written only when a path exists; readFromNBT checks for the key before
        // rebuilding it.
        if (getPath() != null) {
            nbt.func_74782_a("Path", path.writeNBT(new NBTTagCompound()));
        }
        nbt.func_74778_a("BuildVariant", variant);
        return nbt;
    }

    public void readFromNBT(NBTTagCompound nbt, Village village) {
        // The village has to be set first because the world and the building reference are both
        // taken from it.
        this.village = village;
        this.world = village.getWorldAccesser();
        this.build = village.getCulture().getBuilding(nbt.func_74779_i("BuildReference"));
        this.position = BlockPos.func_177969_a(nbt.func_74763_f("Position"));
        this.level = nbt.func_74762_e("BuildingLevel");
        this.facing = EnumFacing.func_176739_a(nbt.func_74779_i("Facing"));
        this.buildingID = nbt.func_186857_a("BuildingUUID");
        this.variant = nbt.func_74779_i("BuildVariant");
        // The schematic lookup needs build, variant, facing and level restored first, and points
        // and inventory are taken from the schematic.
        schematic = BuildSchematic.getBuildingSchematic(build, variant, facing, level);
        this.positions = schematic.points;
        this.inventory = new InventoryBuilding(this);
        if (nbt.func_74764_b("Path")) {
            path = new Path(nbt.func_74775_l("Path"), village);
        }
        // Same hook and flag as the constructor for a new building, so subclasses redo their setup
        // the same way on load.
        updateBuildingTags(build, level, false);
    }

    @Override
    public String toString() {
        // Class, registry name/variant and culture name, for logs.
        return getClass().toString() + " " + build.getRegistryName() + "/" + variant + " of culture " + build.getCulture().getName();
    }
}
