/*
 * Holds one three-dimensional block grid indexed [height][length][width], the surface height it
 * was cut at, and settings for how it is built: pickiness, keeping placed blocks, resource use and
 * the face order of a BlockOrder. Dimensions are read from the first plane and first row, so the
 * grid needs at least one entry in every dimension and is treated as rectangular.
 */
package org.bravator.building;

import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.world.WorldAccesser;

public class BuildingLayer {

    public WorldAccesser.BlockData[][][] layer;
    private int height, length, width, heightOffset;
    /**
     * Null until initOffset runs.
     */
    private BlockPos offset;
    /**
     * New layers are picky and keep placed blocks; useResources stays off and the order stays
     * DEFAULT until the setters change them.
     */
    private boolean isPicky = true, conservePlacedBlocks = true;
    private BlockOrder order = BlockOrder.DEFAULT;

    private boolean useResources = false;

    public BuildingLayer(WorldAccesser.BlockData[][][] layer, int heightOffset) {
        this.layer = layer;
        this.heightOffset = heightOffset;
        height = layer.length;
        length = layer[0].length;
        width = layer[0][0].length;
    }

    public void setPicky(boolean picky) {
        isPicky = picky;
    }

    public void setConservePlacedBlocks(boolean placedBlock) {
        conservePlacedBlocks = placedBlock;
    }

    public boolean isPicky() {
        return isPicky;
    }

    public boolean doConservePlacedBlocks() {
        return conservePlacedBlocks;
    }

    public boolean getUseResources() {
        return useResources;
    }

    public void setUseResources(boolean value) {
        useResources = value;
    }

    public void setBlockOrder(BlockOrder order) {
        this.order = order;
    }

    public EnumFacing[] getBlockOrder() {
        return order.getOrder();
    }

    public int getBlockOrderHeightOffset() {
        return order.getHeightOffset();
    }

    public int getHeight() {
        return height;
    }

    public int getLength() {
        return length;
    }

    public int getWidth() {
        return width;
    }

    /**
     * Returns the heightOffset given to the constructor.
     */
    public int getSurface() {
        return heightOffset;
    }

    public BlockPos getOffset() {
        return offset;
    }

    public WorldAccesser.BlockData getBlock(int height, int length, int width) {
        return layer[height][length][width];
    }

    /**
     * Run this method before building to set block offset for goWork instructions
     *
     * @param length
     * @param width
     */
    public void initOffset(int length, int width) {
        // Centres a footprint inside the layer. A layer 21 wide with a width of 11 gives x 5; an
        // odd gap rounds down, so 20 and 11 give 4.
        offset = new BlockPos((this.width - width) / 2, 0, (this.length - length) / 2);
    }

    /**
     * Each order pairs a face sequence with a height offset. DEFAULT lists the four sides, then
     * down and up, with -1; VEGETATION puts up first, with 2.
     */
    public enum BlockOrder {
        DEFAULT(new EnumFacing[]{EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.DOWN, EnumFacing.UP}, -1),
        VEGETATION(new EnumFacing[]{EnumFacing.UP, EnumFacing.NORTH, EnumFacing.EAST, EnumFacing.SOUTH, EnumFacing.WEST, EnumFacing.DOWN}, 2);

        private EnumFacing[] order;
        private int heightOffset;

        BlockOrder(EnumFacing[] order, int heightOffset) {
            this.order = order;
            this.heightOffset = heightOffset;
        }

        public EnumFacing[] getOrder() {
            return order;
        }

        public int getHeightOffset() {
            return heightOffset;
        }
    }

}
