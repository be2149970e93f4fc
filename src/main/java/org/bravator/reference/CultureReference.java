/*
 * Holds a culture's path block types by path level, plus item prices keyed by item name.
 */
package org.bravator.reference;

import java.util.Arrays;
import java.util.HashMap;

import org.bravator.world.WorldAccesser.BlockData;

public class CultureReference {

    private BlockData[] pathBlockTypes;
    private HashMap<String, int[]> prices;
    public CultureReference(BlockData[] pathBlockTypes, HashMap<String, int[]> prices) {
        this.pathBlockTypes = pathBlockTypes;
        this.prices = prices;
    }

    /**
     * Clamps to the last entry when the level is past the array or its slot is null. Example: with
     * 3 entries, level 5 gives index 2.
     */
    public BlockData getPathBlock(int pathLevel) {

        return pathLevel >= pathBlockTypes.length ? pathBlockTypes[pathBlockTypes.length-1] : (pathBlockTypes[pathLevel] != null ? pathBlockTypes[pathLevel] : pathBlockTypes[pathBlockTypes.length-1]);
    }

    public boolean isPathBlock(BlockData block) {
        return Arrays.asList(pathBlockTypes).contains(block);
    }

    /**
     * Each price array holds the sell price at index 0 and the buy price at index 1; containsPrice
     * checks for the key.
     */
    public int getSellPrice(String item) {
       return prices.get(item)[0];
    }

    public int getBuyPrice(String item) {
        return prices.get(item)[1];
    }

    public boolean containsPrice(String item) {
        return prices.containsKey(item);
    }
}
