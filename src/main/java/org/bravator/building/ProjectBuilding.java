/*
 * Builds a village building from a schematic. The constructor picks a facing from the site
 * relative to the village centre, loads the level-0 schematic and moves the position onto a
 * foundation spot. The layers run from the tree, clean-up and foundation block sets of
 * TerrainUtils to the schematic's own layers. Resources come from the schematic's blocks with item
 * aliases applied. On finish the building is registered, its villagers spawn, the maps are
 * refreshed and a path project replaces this one when the building has a path.
 */
package org.bravator.building;

import java.util.ArrayList;
import java.util.HashMap;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.reference.BuildingReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.utils.MathUtils;
import org.bravator.utils.TerrainUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public class ProjectBuilding extends Project {

    /**
     * Shadows Project's village field. Both constructors set it: this one directly, and readNBT
     * before calling the superclass.
     */
    private Village village;
    private String variant;
    private BuildingReference build;
    private EnumFacing facing;
    private BuildSchematic schematic;

    public ProjectBuilding(Village village, BuildingReference build, String variant, BlockPos position) {
        super(village.getWorldAccesser(), position, village);
        // Uses the position as passed in, before the foundation adjustment below.
        this.facing = MathUtils.getSideFromPosition(build, village.getVillageCenter(), this.getPosition());
        this.variant = variant;
        this.schematic = BuildSchematic.getBuildingSchematic(build, this.variant, this.facing, 0);
        this.build = build;
        this.village = village;

        // Replaced only after facing and schematic are chosen, so both of those depend on the
        // unadjusted position.
        this.position = MathUtils.getFoundationPos(position, world, schematic.width, schematic.length);
    }

    public ProjectBuilding(NBTTagCompound nbt, Village village) {
        super(nbt, village);
    }

    public BuildingReference getBuildReference() {
        return this.build;
    }

    public BuildSchematic getBuildSchematic() {
        return this.schematic;
    }

    @Override
    public void finish() {
        super.finish();
        Building building = BuildingRegistry.createBuilding(this.build, this.variant, this.village.getWorldAccesser(), this.getPosition(), this.facing, this.village);
        this.village.getVillageMap().updatePathMap();
        this.village.addBuilding(building);
        building.spawnVillagers();
        this.village.getVillageMap().updateBuildingsMap();
        building.initPath();

        if(building.getPath() != null) {
            ProjectPath projectPath = new ProjectPath(this.world, building,
                    this.village.getCulture().cultureReference.getPathBlock(this.schematic.getPathLevel()));
            this.village.setProject(projectPath);
        }
    }

    @Override
    public BuildingLayer[] initLayers() {
        WorldAccesser world = this.village.getWorldAccesser();
        ArrayList<BuildingLayer> layers = this.build.buildLayer.getLayersFromSchematic(this.schematic, null);
        // The foundation blocks come from the schematic at build.maxLevel rather than level 0.
        BuildingLayer foundationsLayer = new BuildingLayer(TerrainUtils.getFoundationBlocks(world, this.position, this.village.getVillageMap(), BuildSchematic.getBuildingSchematic(this.build, this.variant, this.facing, this.build.maxLevel)), 12);
        // None of the three preparation layers conserve placed blocks, so the grid is reset after
        // each of them.
        foundationsLayer.setConservePlacedBlocks(false);
        BuildingLayer treeLayer = new BuildingLayer(TerrainUtils.getTreeBlocks(world, this.position, this.schematic, this.village.getVillageMap()), 20);
        treeLayer.setPicky(false);
        treeLayer.setConservePlacedBlocks(false);
        treeLayer.setBlockOrder(BuildingLayer.BlockOrder.VEGETATION);
        BuildingLayer toCleanLayer = new BuildingLayer(TerrainUtils.getToCleanBlocks(world, this.position, this.schematic), 0);
        toCleanLayer.setPicky(false);
        toCleanLayer.setConservePlacedBlocks(false);
        toCleanLayer.setBlockOrder(BuildingLayer.BlockOrder.VEGETATION);

        layers.add(0, foundationsLayer);
        layers.add(0, toCleanLayer);
        layers.add(0, treeLayer);

        return layers.toArray(new BuildingLayer[0]);
    }

    @Override
    public boolean[][][] initPlacedBlocks() {
        // Each axis is 61 cells larger than the schematic, so a layer up to that size can still be
        // marked in the grid.
        return new boolean[schematic.height + 60 + 1][schematic.length + 60 + 1][schematic.width + 60 + 1];
    }

    @Override
    public int[] initSize() {
        // The order height, length, width is what Project expects.
        return new int[]{schematic.height, schematic.length, schematic.width};
    }

    @Override
    public ProjectType getProjectType() {
        return ProjectType.BUILDING;
    }

    @Override
    public boolean canStart() {
        return super.canStart();
    }

    @Override
    protected HashMap<WorldAccesser.ItemData, Integer> initProjectResources() {
        // Counts every schematic block as an item, then merges aliased items.
        return simplifyProjectResources(GeneralUtils.getItemListFromBlocks(this.getBuildSchematic().getSchematicBlocks(), this.world.getWorld(), this.position));
    }

    @Override
    public void readNBT(NBTTagCompound nbt, Village village) {
        BravaTor.debugConsole("Reading a building project");
        this.village = village;
        this.build = village.getCulture().getBuilding(nbt.func_74779_i("BuildingReference"));
        this.facing = EnumFacing.func_176739_a(nbt.func_74779_i("Facing"));
        this.variant = nbt.func_74779_i("BuildVariant");
        this.schematic = BuildSchematic.getBuildingSchematic(this.build, this.variant, this.facing, 0);

        super.readNBT(nbt, village);
    }

    @Override
    public NBTTagCompound writeNBT(NBTTagCompound nbt) {
        super.writeNBT(nbt);
        BravaTor.debugConsole("Writing a building project");
        nbt.func_74778_a("BuildVariant", this.variant);
        nbt.func_74778_a("Facing", this.facing.func_176610_l());
        nbt.func_74778_a("BuildingReference", build.getRegistryName());
        return nbt;
    }
}
