/*
 * Splits a building schematic into ordered BuildingLayer steps so that blocks are placed in a
 * buildable order. Blocks are first sorted into the configured block groups, then unmatched blocks
 * go into an "other" grid and a fragile grid. A flood fill from the ground then defers any block
 * that does not yet connect to the ground to a later group. When an old schematic is given, blocks
 * that already match are dropped, and a leading layer clears old blocks that the new design turns
 * into air.
 */
package org.bravator.reference;

import static org.bravator.BravaTorConstants.GeneralConstants.FRAGILE_BLOCKS;
import static org.bravator.utils.TerrainUtils.merge;

import java.util.ArrayDeque;
import java.util.ArrayList;

import javax.annotation.Nullable;

import net.minecraft.init.Blocks;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTorConstants.GeneralConstants;
import org.bravator.building.BuildSchematic;
import org.bravator.building.BuildingLayer;
import org.bravator.init.BravaTorBlocks;
import org.bravator.world.WorldAccesser.BlockData;

public class BuildingLayerReference implements IReference {

    /**
     * Each inner list holds block metadata strings for one group; list order sets build order, and
     * a block joins the first group that lists it.
     */
    public String layerId;
    public ArrayList<ArrayList<String>> blockLayers;
    /**
     * Grid sizes are one larger than the schematic's stored dimensions; they are kept as fields
     * because isInBounds reads them.
     */
    private int height;
    private int length;
    private int width;

    public BuildingLayerReference(String layerId, ArrayList<ArrayList<String>> blockLayers) {
        this.layerId = layerId;
        this.blockLayers = blockLayers;
    }

    @Override
    public String getRegistryName() {
        return layerId;
    }
    /**
     * Returns, in order: an optional clearing layer, one layer per block group, then the "other"
     * blocks, then the fragile blocks. Every layer except the clearing one uses resources.
     */
    public ArrayList<BuildingLayer> getLayersFromSchematic(BuildSchematic schematic, @Nullable BuildSchematic removeSchematic) {

        height = schematic.height + 1;
        length = schematic.length + 1;
        width = schematic.width + 1;

        ArrayList<BlockData[][][]> layers = new ArrayList<>();
        for (int l = 0; l < blockLayers.size(); l++) {
            layers.add(new BlockData[height][length][width]);
        }

        BlockData[][][] otherBlocks = new BlockData[height][length][width];
        BlockData[][][] fragileBlocks = new BlockData[height][length][width];
        int currentY = 0;
        int currentZ = 0;
        int currentX = 0;
        for (BlockData[][] layer : schematic.schematic) {
            for (BlockData[] row : layer) {
                for (BlockData state : row) {

                    // Plain Blocks.field_150350_a cells are skipped entirely, while fake_air is
                    // turned into AIR_BLOCK so it is still placed as air.
                    if (state.getBlock() != Blocks.field_150350_a) {

                        if (state.getBlock() == BravaTorBlocks.fake_air) {
                            state = GeneralConstants.AIR_BLOCK;
                        }

                        int layerIndex = 0;
                        boolean foundBlock = false;

                        for (ArrayList<String> blockLayerReference : blockLayers) {

                            if (blockLayerReference.contains(state.getBlockMetadataString())) {

                                layers.get(layerIndex)[currentY][currentZ][currentX] = state;
                                foundBlock = true;
                                break;
                            }
                            layerIndex++;
                        }


                        // Blocks matched by no group go to the fragile grid if their block is in
                        // FRAGILE_BLOCKS, otherwise to the "other" grid.
                        if (!foundBlock) {
                            if (FRAGILE_BLOCKS.contains(state.getBlock())) {
                                fragileBlocks[currentY][currentZ][currentX] = state;
                            } else {
                                otherBlocks[currentY][currentZ][currentX] = state;
                            }
                        }
                    }
                    // Indices advance in x, then z, then y order, matching the nesting of
                    // schematic.schematic.
                    currentX++;
                }
                currentX = 0;
                currentZ++;
            }
            currentZ = 0;
            currentY++;
        }

        BlockData[][][] placedBlocks = new BlockData[height][length][width];
        int layerIndex = 0;

        for (BlockData[][][] layer : layers) {

            // placedBlocks holds every group processed so far plus this one, so a block can rest
            // on blocks from earlier groups.
            placedBlocks = merge(layer, placedBlocks);

            // Blocks the flood fill reaches move from toRemoveLayer into toPlaceLayer; whatever
            // stays in toRemoveLayer does not yet connect to the ground.
            BlockData[][][] toRemoveLayer = layer.clone();
            BlockData[][][] toPlaceLayer = new BlockData[height][length][width];

            boolean[][][] verified = new boolean[height][length][width];
            BlockData[][] groundLayer = layer[0];
            ArrayDeque<BlockPos> queue = new ArrayDeque<>();
            int lengthIndex = 0;
            int widthIndex = 0;
            // Each (z, x) cell at y = 0 that holds a block in placedBlocks and was not yet visited
            // starts a breadth-first fill. The queue is FIFO because pop takes from the head while
            // add appends to the tail.
            for (BlockData[] slice : groundLayer) {
                for (BlockData block : slice) {

                    if (!verified[0][lengthIndex][widthIndex] && placedBlocks[0][lengthIndex][widthIndex] != null) {

                        queue.add(new BlockPos(widthIndex, 0, lengthIndex));

                        while (!queue.isEmpty()) {

                            BlockPos pos = queue.pop();

                            int heigth = pos.func_177956_o();
                            // These locals shadow the length and width fields; isInBounds still
                            // reads the fields through this.
                            int length = pos.func_177952_p();
                            int width = pos.func_177958_n();

                            verified[heigth][length][width] = true;

                            if (toRemoveLayer[heigth][length][width] != null) {
                                toPlaceLayer[heigth][length][width] = toRemoveLayer[heigth][length][width];
                                toRemoveLayer[heigth][length][width] = null;
                            }

                            // Spreads to all six neighbours that hold any placed block. Cells are
                            // marked verified when queued, so no cell is queued twice. Example: a
                            // block at y = 1 above a placed ground block is reached and placed
                            // now, while a block floating at y = 3 with nothing placed beneath it
                            // is deferred.
                            for (EnumFacing facing : EnumFacing.values()) {

                                BlockPos tmpPos = pos.func_177972_a(facing);
                                int tmpHeigth = tmpPos.func_177956_o();
                                int tmpLength = tmpPos.func_177952_p();
                                int tmpWidth = tmpPos.func_177958_n();


                                if (isInBounds(tmpHeigth, tmpLength, tmpWidth) && placedBlocks[tmpHeigth][tmpLength][tmpWidth] != null && !verified[tmpHeigth][tmpLength][tmpWidth]) {
                                    queue.add(tmpPos);
                                    verified[tmpHeigth][tmpLength][tmpWidth] = true;
                                }
                            }
                        }
                    }
                    widthIndex++;
                }
                widthIndex = 0;
                lengthIndex++;
            }
            layers.set(layerIndex, toPlaceLayer);

            // Unreached blocks are pushed to the next group, or into the "other" grid after the
            // last group, so they are retried once more blocks exist to support them.
            if ((layerIndex + 1) >= layers.size()) {
                otherBlocks = merge(otherBlocks, toRemoveLayer);
            }
            else {
                layers.set(layerIndex + 1, merge((layers.get(layerIndex + 1)), toRemoveLayer));
            }

            layerIndex++;
        }

        // Appended after all groups, so "other" blocks come next and fragile blocks come last.
        layers.add(otherBlocks);
        layers.add(fragileBlocks);

        ArrayList<BuildingLayer> buildlayers = new ArrayList<>();
        BlockData AIR = GeneralConstants.AIR_BLOCK;

        for (BlockData[][][] layer : layers) {

            // Cells where the old and new schematics hold equal blocks are cleared from every
            // layer, since nothing needs to change there. Both schematics are indexed with the
            // same y, z, x.
            if (removeSchematic != null) {
                int y = 0;
                int z = 0;
                int x = 0;

                BlockData[][][] schematicBlocks = schematic.getSchematicBlocks();
                for (BlockData[][] layerBlocks : removeSchematic.getSchematicBlocks()) {
                    for (BlockData[] row : layerBlocks) {
                        for (BlockData state : row) {
                            if (state.equals(schematicBlocks[y][z][x]) && layer[y][z][x] != null) {
                                layer[y][z][x] = null;
                            }
                            x++;
                        }
                        x = 0;
                        z++;
                    }
                    z = 0;
                    y++;
                }
            }

            BuildingLayer buildlayer = new BuildingLayer(layer, schematic.surface);
            buildlayer.setUseResources(true);
            buildlayers.add(buildlayer);
        }

        // The clearing layer marks AIR wherever the old schematic had a non-air block and the new
        // one has air. It uses no resources and is inserted at index 0, ahead of every placement
        // layer.
        if (removeSchematic != null) {
            BlockData[][][] oldBlocksToRemove = new BlockData[height][length][width];
            int y = 0;
            int z = 0;
            int x = 0;

            BlockData[][][] schematicBlocks = schematic.getSchematicBlocks();
            for (BlockData[][] layerBlocks : removeSchematic.getSchematicBlocks()) {
                for (BlockData[] row : layerBlocks) {
                    for (BlockData oldState : row) {
                        if (!oldState.equals(AIR) && schematicBlocks[y][z][x].equals(AIR)) {
                            oldBlocksToRemove[y][z][x] = AIR;
                        }
                        x++;
                    }
                    x = 0;
                    z++;
                }
                z = 0;
                y++;
            }
            BuildingLayer oldToRemove = new BuildingLayer(oldBlocksToRemove, schematic.surface);
            oldToRemove.setPicky(false);
            oldToRemove.setConservePlacedBlocks(false);
            oldToRemove.setUseResources(false);
            buildlayers.add(0, oldToRemove);
        }
        return buildlayers;
    }

    /**
     * Keeps the iteration in the layer
     */
    private boolean isInBounds(int height, int length, int width) {
        return 0 <= height && height < this.height && 0 <= length && length < this.length && 0 <= width && width < this.width;
    }
}
