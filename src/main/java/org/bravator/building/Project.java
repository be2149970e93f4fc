/*
 * Tracks the construction of a structure as an ordered list of layers, each a 3D grid of blocks,
 * and hands out one block position at a time. getNextBlock maps a villager's world position into
 * the current layer's index space, searches outward from it for an unplaced block and returns its
 * world position. placeNextBlock then sets that block, marks it in the shared placed-blocks grid
 * and counts the item it used. Subclasses supply the layers, the grid and the original size, and
 * the layers are built lazily on the first search. Before work begins, canStart checks the town
 * hall inventory against the project's resources, some of which are folded into other items by
 * fixed ratios, and start removes them.
 */
package org.bravator.building;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;

import org.bravator.BravaTor;
import org.bravator.utils.GeneralUtils;
import org.bravator.village.Village;
import org.bravator.world.WorldAccesser;

public abstract class Project {

    protected WorldAccesser world;
    protected Village village;
    protected BlockPos position;

    /**
     * Null until the first search, when checkDone fills it from initLayers. writeNBT does not
     * store it, so after loading it is rebuilt on the next search.
     */
    private BuildingLayer[] layers;
    /**
     * Index of the layer being worked. Once it reaches layers.length, checkDone finishes the
     * project.
     */
    private int layerIndex;
    /**
     * Indexed [height][length][width] in index space. It is shared by consecutive layers unless a
     * layer turns off conserving placed blocks, in which case it is replaced with a fresh grid
     * when that layer ends.
     */
    private boolean[][][] placedBlocks;
    /**
     * Dimensions of the current layer, copied in checkDone. They bound the search and isInBounds,
     * while placedBlocks may be larger.
     */
    private int height;
    private int length;
    private int width;
    /**
     * Footprint from initSize, passed to every layer's initOffset.
     */
    private int originalLength;
    private int originalWidth;
    /**
     * When true, a block is offered only if it rests on something. A picky sweep that finds
     * nothing clears this flag for the rest of the layer.
     */
    private boolean picky;
    /**
     * False means checkDone must still copy the current layer's size and flags. It is reset
     * whenever the layer index advances.
     */
    private boolean checkSize;
    /**
     * Set once the layers are built. It decides whether the placed grid is written to and read
     * from NBT.
     */
    private boolean isInit;
    private boolean isDone;
    private boolean isStarted;

    /**
     * Per-item count of blocks placed on layers that use resources.
     */
    private HashMap<WorldAccesser.ItemData, Integer> usedResources;
    private HashMap<WorldAccesser.ItemData, Integer> projectResources;
    /**
     * Items the town hall still lacks, as of the last updateRemainingItems. Empty means the
     * project can start.
     */
    private HashMap<WorldAccesser.ItemData, Integer> remainingItems;

    public Project(WorldAccesser world, BlockPos position, Village village) {
        this.usedResources = new HashMap<>();
        this.remainingItems = new HashMap<>();
        this.world = world;
        this.village = village;
        this.position = position;
    }

    public Project(NBTTagCompound nbt, Village village) {
        this.remainingItems = new HashMap<>();
        this.usedResources = new HashMap<>();
        this.village = village;
        this.readNBT(nbt, village);
    }

    /**
     * Returns null when the project is done or when the last sweep found nothing and only advanced
     * the layer or relaxed picky mode, so the caller should simply ask again.
     */
    public BlockPos getNextBlock(BlockPos villagerPos) {
        BlockPos pos;
        pos = getNextBlockIndex(villagerPos);
        return pos != null ? this.getRealPosition(pos,layerIndex) : null;
    }

    /**
     * Converts the world position back to index space with the given layer. If the block is
     * already marked, nothing happens, so repeated calls for one position place it and count its
     * resource only once.
     */
    public void placeNextBlock(BlockPos realPosition, int layerIndex) {
        BlockPos indexPos = getIndexPosition(realPosition, layerIndex);
        // The index coordinates are named height, length and width, the order in which both
        // placedBlocks and the layers are indexed.
        int height = indexPos.func_177956_o();
        int length = indexPos.func_177952_p();
        int width = indexPos.func_177958_n();

        if (!this.isBlockPlaced(height, length, width, layerIndex)) {
            WorldAccesser.BlockData block = this.layers[layerIndex].getBlock(height, length, width);
            this.world.setBlockAndSound(realPosition,
                    block);
            this.setBlockPlaced(height, length, width, layerIndex);

            if(this.layers[layerIndex].getUseResources()) {
                this.useBlockResource(block);
            }
        }
    }

    public WorldAccesser.BlockData getBlockAtIndexPos(BlockPos index, int layerIndex) {
        return layers[layerIndex].getBlock(index.func_177956_o(), index.func_177952_p(), index.func_177958_n());
    }

    /**
     * Breadth-first search over the current layer's bounds for the nearest unplaced, non-null
     * block, returned in index coordinates. When a full sweep finds nothing, a non-picky layer
     * moves to the next layer and a picky layer drops to non-picky; null is returned either way.
     */
    public BlockPos getNextBlockIndex(BlockPos sourcePos) {

        if (!this.checkDone()) {
            ArrayDeque<BlockPos> queue = new ArrayDeque<>();
            // The villager position is raised by the layer's height offset, mapped to index space
            // and clamped into bounds, so the search starts inside the grid even from outside it.
            sourcePos = getIndexPosition(sourcePos.func_177982_a(0, layers[layerIndex].getBlockOrderHeightOffset(), 0), layerIndex);
            queue.add(getInBoundsPos(sourcePos));

            // Marks cells already queued so the search does not revisit them.
            boolean[][][] verified = new boolean[height][length][width];

            /* Wave propagation algorithm */
            while (!queue.isEmpty()) {
                // pop takes from the head and add appends to the tail, so cells fewer steps from
                // the start are examined first.
                BlockPos pos = queue.pop();

                int length = pos.func_177952_p();
                int width = pos.func_177958_n();
                int height = pos.func_177956_o();

                // A null cell in the layer means nothing is to be placed there.
                if(!this.isBlockPlaced(height, length, width, layerIndex) && this.layers[layerIndex].getBlock(height, length, width) != null) {
                    if(!picky) {
                        return new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                    } else {
                        // Every facing in this array except UP is tested. The block qualifies if
                        // such a neighbour is below the layer's surface or is an in-bounds placed
                        // cell.
                        for(EnumFacing facing : net.minecraft.util.EnumFacing.field_82609_l) {

                            if(facing != EnumFacing.UP) {
                                BlockPos tmpPos = pos.func_177972_a(facing);
                                // This runs before the bounds check, so a neighbour outside the
                                // grid still counts as support. For example, with a surface of 12,
                                // a block at height 12 qualifies through its neighbour at height
                                // 11.
                                if(tmpPos.func_177956_o() < this.layers[layerIndex].getSurface()) {
                                    return new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                                }

                                if (this.isInBounds(tmpPos.func_177956_o(), tmpPos.func_177952_p(), tmpPos.func_177958_n()) &&
                                        this.isBlockPlaced(tmpPos.func_177956_o(), tmpPos.func_177952_p(), tmpPos.func_177958_n(),layerIndex)) {

                                    return new BlockPos(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
                                }
                            }

                        }
                    }
                }

                // The layer's block order decides which neighbour is queued first, and so the
                // tie-break between equally distant cells.
                for (EnumFacing direction : this.layers[layerIndex].getBlockOrder()) {
                    BlockPos tmpPos = pos.func_177972_a(direction);
                    int tmpHeight = tmpPos.func_177956_o();
                    int tmpLength = tmpPos.func_177952_p();
                    int tmpWidth = tmpPos.func_177958_n();

                    if (this.isInBounds(tmpHeight, tmpLength, tmpWidth) &&
                            !verified[tmpHeight][tmpLength][tmpWidth]) {
                        queue.add(tmpPos);
                        verified[tmpHeight][tmpLength][tmpWidth] = true;
                    }
                }
            }

            /* Go to next layer */
            if(!picky) {
                // With a fresh grid the next layer starts with nothing marked. A conserving layer
                // keeps its marks, so its cells also count as placed for the next layer.
                if (!this.layers[layerIndex].doConservePlacedBlocks()) {
                    placedBlocks = this.initPlacedBlocks();
                }

                // Forces checkDone to load the new layer's size and flags on the next call.
                checkSize = false;
                layerIndex++;
            } else {
                picky = false;
            }
        }

        return null;
    }

    /**
     * Builds the layers on first use and reports whether every layer has been worked through,
     * finishing the project once the index runs past the last layer.
     */
    private boolean checkDone() {
        if (layers == null) {
            layers = initLayers();
            // initSize returns {height, length, width}; only the footprint is kept.
            int[] size = initSize();
            originalLength = size[1];
            originalWidth = size[2];
            this.isInit = true;
        }
        if (layerIndex >= layers.length) {
            this.finish();
            return true;
        }

        if (placedBlocks == null) {
            placedBlocks = initPlacedBlocks();
        }

        if(!checkSize) {
            this.height =  layers[layerIndex].getHeight();
            this.length =  layers[layerIndex].getLength();
            this.width = layers[layerIndex].getWidth();
            // The layer derives its offset from the original footprint; getRealPosition and
            // getIndexPosition then use that offset.
            layers[layerIndex].initOffset(originalLength, originalWidth);
            this.picky = layers[layerIndex].isPicky();
            checkSize = true;
        }

        return false;
    }

    /**
     * Checks against the current layer's dimensions, not the size of placedBlocks.
     */
    private boolean isInBounds(int height, int length, int width) {
        return height >= 0 && height < this.height &&
                length >= 0 && length < this.length &&
                width >= 0 && width < this.width ;
    }

    private boolean isBlockPlaced(int height, int length, int width, int layerIndex) {
        return placedBlocks[height][length][width];
    }

    private void setBlockPlaced(int height, int length, int width, int layerIndex) {
        this.placedBlocks[height][length][width] = true;
    }

    /**
     * Clamps each axis separately into 0..size-1. With width 10, an x of -3 becomes 0 and an x of
     * 14 becomes 9; in-range axes are kept.
     */
    private BlockPos getInBoundsPos(BlockPos pos) {
        return isInBounds(pos.func_177956_o(), pos.func_177952_p(), pos.func_177958_n()) ? pos :
        new BlockPos(pos.func_177958_n() >= 0 && pos.func_177958_n() < width ? pos.func_177958_n() : pos.func_177958_n() < 0 ? 0 : width-1,
                pos.func_177956_o() >= 0 && pos.func_177956_o() < height ? pos.func_177956_o() : pos.func_177956_o() < 0 ? 0 : height-1,
                pos.func_177952_p() >= 0 && pos.func_177952_p() < length ? pos.func_177952_p() : pos.func_177952_p() < 0 ? 0 : length-1);
    }

    /**
     * Shifts an index position by the project position, the layer offset and the layer surface
     * height. getIndexPosition applies the same three shifts in the opposite direction, so the two
     * methods convert back and forth.
     */
    public BlockPos getRealPosition(BlockPos indexPos, int layerIndex) {
        return indexPos.func_177971_a(this.position).func_177973_b(layers[layerIndex].getOffset()).func_177982_a(0,-this.layers[layerIndex].getSurface(),0);
    }

    private BlockPos getIndexPosition(BlockPos realPos, int layerIndex) {
        return realPos.func_177973_b(this.position).func_177971_a(this.layers[layerIndex].getOffset()).func_177982_a(0,this.layers[layerIndex].getSurface(),0);
    }

    public BlockPos getPosition() {
        return position;
    }

    public int getLayerIndex() {
        return layerIndex;
    }

    /**
     * Subclasses extend this to act on completion.
     */
    public void finish() {
        this.isDone = true;
    }

    public boolean isFinished() {
        return this.isDone;
    }

    public boolean isStarted() {
        return isStarted;
    }

    /* ABSTRACT FOR OVERRIDE */
    public abstract BuildingLayer[] initLayers();
    public abstract boolean[][][] initPlacedBlocks();
    public abstract int[] initSize();

    /**
     * Recomputes the missing items first, so the answer reflects the inventory at the moment of
     * the call.
     */
    public boolean canStart() {
        this.updateRemainingItems();
        return remainingItems.isEmpty();
    }

    public void updateRemainingItems() {
        this.remainingItems = this.village.getTownHall().getInventory().hasItemsGetRemaining(getProjectResources());
    }

    /**
     * Removes the items without checking them again, so it belongs after canStart has returned
     * true.
     */
    public void start() {
        this.village.getTownHall().getInventory().removeItems(getProjectResources());
        this.isStarted = true;
    }

    /**
     * The base project needs no items; subclasses override this.
     */
    protected HashMap<WorldAccesser.ItemData, Integer> initProjectResources() {
        return new HashMap<>();
    }

    /**
     * Replaces an item in a resource list with another item, scaled by a ratio.
     */
    private static class ItemAlias {
        private WorldAccesser.ItemData in;
        private WorldAccesser.ItemData output;
        private float ratio;
        private boolean useInMeta;

        public ItemAlias(WorldAccesser.ItemData in, WorldAccesser.ItemData output, float ratio, boolean useInMeta) {
            this.output = output;
            this.in = in;
            this.ratio = ratio;
            this.useInMeta = useInMeta;
        }

        /**
         * The count is multiplied by the ratio and rounded up; for example, 3 items at ratio 0.5
         * give ceil(1.5) = 2. The meta comes from the incoming item when useInMeta is set,
         * otherwise from the output item.
         */
        public WorldAccesser.ItemDataCount getItemDataCount(WorldAccesser.ItemData in, int count) {
            return new WorldAccesser.ItemDataCount(
                    new WorldAccesser.ItemData(this.output.getItem(), this.useInMeta ? in.getMeta() : this.output.getMeta(), this.output.isMetaDefined()),
                    (int)Math.ceil(count * this.ratio));
        }
    }

    /**
     * Keyed by input item and filled once by the static block below.
     */
    protected final static HashMap<WorldAccesser.ItemData, ItemAlias> ITEM_ALIAS = new HashMap<>();

    private static void addItemAlias(WorldAccesser.ItemData in, WorldAccesser.ItemData out, float ratio, boolean useMeta) {
        ITEM_ALIAS.put(in, new ItemAlias(in, out, ratio, useMeta));
    }

    static {
        // All four aliases map to the same output block, with different metas and ratios. For
        // example, 4 of the first input give ceil(4 × 2.25) = 9.
        addItemAlias(new WorldAccesser.ItemData(Blocks.field_150476_ad, 0, false),
                new WorldAccesser.ItemData(Blocks.field_150344_f, 0), 2.25f, false);
        addItemAlias(new WorldAccesser.ItemData(Blocks.field_150485_bF, 0, false),
                new WorldAccesser.ItemData(Blocks.field_150344_f, 1), 2.25f, false);
        addItemAlias(new WorldAccesser.ItemData(Blocks.field_150376_bx, 0, false),
                new WorldAccesser.ItemData(Blocks.field_150344_f, 0, false), 0.5f, true);
        addItemAlias(new WorldAccesser.ItemData(Blocks.field_150478_aa, 0),
                new WorldAccesser.ItemData(Blocks.field_150344_f, 0, false), 0.125f, false);
    }

    /**
     * Each entry is compared with every alias key through isItemEqual rather than a map lookup.
     * The first match converts the entry and the labelled continue moves on to the next one, while
     * unmatched entries pass through unchanged. Counts are summed, so several inputs mapping to
     * one output merge. Rounding happens per entry: two entries of 1 at ratio 0.125 give 1 + 1 =
     * 2, not 1.
     */
    protected HashMap<WorldAccesser.ItemData, Integer> simplifyProjectResources(HashMap<WorldAccesser.ItemData, Integer> resources) {
        HashMap<WorldAccesser.ItemData, Integer> items = new HashMap<>();

        l1:
        for(Map.Entry<WorldAccesser.ItemData, Integer> item : resources.entrySet()) {
            WorldAccesser.ItemData key = item.getKey();
            for(Map.Entry<WorldAccesser.ItemData, ItemAlias> aliasentry : ITEM_ALIAS.entrySet()) {
                if(aliasentry.getKey().isItemEqual(key)) {
                    WorldAccesser.ItemDataCount stack = aliasentry.getValue().getItemDataCount(key, item.getValue());
                    WorldAccesser.ItemData aliasItem = stack.getItem();
                    items.put(aliasItem, items.getOrDefault(aliasItem, 0)+stack.getCount());
                    continue  l1;
                }
            }
            items.put(key, items.getOrDefault(key, 0)+item.getValue());
        }

        BravaTor.debugConsole(items.keySet());
        BravaTor.debugConsole(items.values());
        return items;
    }

    /**
     * Computed once and cached; readNBT refills it.
     */
    protected HashMap<WorldAccesser.ItemData, Integer> getProjectResources() {
        if(this.projectResources == null ) {
            this.projectResources = this.initProjectResources();
        }
        return this.projectResources;
    }

    /**
     * The map from the last updateRemainingItems, which is empty before that first call.
     */
    public HashMap<WorldAccesser.ItemData, Integer> getRemainingResources() {
        return this.remainingItems;
    }

    /**
     * Adds one to the item's count for each placed block.
     */
    private void useBlockResource(WorldAccesser.BlockData block) {
        WorldAccesser.ItemData item = this.getItemForBlock(block);
        this.usedResources.put(item, this.usedResources.getOrDefault(item, 0) + 1);
    }

    protected WorldAccesser.ItemData getItemForBlock(WorldAccesser.BlockData block) {
        return GeneralUtils.getItemFromBlock(block, world.getWorld(), position);
    }

    public abstract ProjectType getProjectType();

    /**
     * Restores the base state and ends by calling initProjectResources, so subclass fields that
     * the call needs must be set before this runs. world and position are set here first, before
     * that call.
     */
    public void readNBT(NBTTagCompound nbt, Village village) {
        this.world = village.getWorldAccesser();

        this.isInit = nbt.func_74767_n("Init");
        this.isStarted = nbt.func_74767_n("Started");
        this.height = nbt.func_74762_e("Height");
        this.length = nbt.func_74762_e("Length");
        this.width = nbt.func_74762_e("Width");
        this.layerIndex = nbt.func_74762_e("LayerIndex");
        this.picky = nbt.func_74767_n("Picky");
        // The position is stored as a single long.
        this.position = BlockPos.func_177969_a(nbt.func_74763_f("Position"));

        // The grid exists in NBT only if the layers had been built before saving.
        if(isInit) {
            // Deserialize placed blocks
            byte[] placedBlocksArray = nbt.func_74770_j("PlacedBlocks");
            int placedHeight = nbt.func_74762_e("PlacedHeight");
            int placedLength = nbt.func_74762_e("PlacedLength");
            int placedWidth = nbt.func_74762_e("PlacedWidth");

            placedBlocks = new boolean[placedHeight][placedLength][placedWidth];

            // The data is flattened in height, length, width order, one byte per cell with 1
            // meaning placed, matching the loops in writeNBT.
            int i = 0;
            for (int currentY = 0; currentY < placedHeight; currentY++) {
                for (int currentZ = 0; currentZ < placedLength; currentZ++) {
                    for (int currentX = 0; currentX < placedWidth; currentX++) {
                        placedBlocks[currentY][currentZ][currentX] = placedBlocksArray[i] == 1;
                        i++;
                    }
                }
            }
        }

        this.projectResources = this.initProjectResources();

        this.village = village;
    }

    /**
     * Writes the base state; subclasses add their own keys after calling this.
     */
    public NBTTagCompound writeNBT(NBTTagCompound nbt) {
        nbt.func_74757_a("Init", this.isInit);
        nbt.func_74757_a("Started", this.isStarted);
        nbt.func_74768_a("Height", this.height);
        nbt.func_74768_a("Length", this.length);
        nbt.func_74768_a("Width", this.width);
        nbt.func_74768_a("LayerIndex", this.layerIndex);
        nbt.func_74757_a("Picky", this.picky);
        nbt.func_74772_a("Position", this.position.func_177986_g());

        if (this.isInit) {
            // The dimensions are read from the grid itself, since initPlacedBlocks may size it
            // larger than any layer.
            int placedHeight = this.placedBlocks.length;
            int placedLength = this.placedBlocks[0].length;
            int placedWidth = this.placedBlocks[0][0].length;

            nbt.func_74768_a("PlacedHeight", placedHeight);
            nbt.func_74768_a("PlacedLength", placedLength);
            nbt.func_74768_a("PlacedWidth", placedWidth);


            byte[] placedBlocksArray = new byte[placedHeight * placedLength * placedWidth];
            int index = 0;
            for (int i = 0; i < placedHeight; i++) {
                for (int j = 0; j < placedLength; j++) {
                    for (int k = 0; k < placedWidth; k++) {
                        placedBlocksArray[index] = (byte) (placedBlocks[i][j][k] ? 1 : 0);
                        index++;
                    }
                }
            }

            nbt.func_74773_a("PlacedBlocks", placedBlocksArray);

        }

        return nbt;
    }


    public enum ProjectType {BUILDING, BUILDING_UPGRADE, BUILDING_REPAIR, PATH, PATH_UPGRADE}
}
