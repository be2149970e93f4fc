/*
 * Defines the tool categories villagers use, each an ordered list of ItemTool tiers with an
 * efficiency, a craft time and a resource recipe. init builds six categories and registers them by
 * name in TOOLS, so it must run before any lookup there. addTool inserts at the front, so tiers
 * added later come first in getTools and win matching in getToolEfficiency and in
 * InventoryVillager.hasItemTool. ItemToolCategoryRequest holds a category until setItem records
 * the chosen item.
 */
package org.bravator.inventory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;

import org.bravator.world.WorldAccesser;

public class ItemToolCategory {

    /**
     * Name-keyed registry, empty until init fills it.
     */
    public static final HashMap<String, ItemToolCategory> TOOLS = new HashMap<>();

    public static void init() {
        // The base tier passed to the constructor ends up last after the two addTool calls, so the
        // sword list reads efficiency 3, 2, 1 in that order.
        ItemToolCategory sword = new ItemToolCategory("sword", new ItemTool(new WorldAccesser.ItemData(Items.field_151041_m, false))
                .setEfficiency(1)
                .setCraftTime(200)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, 0, false), 3));
        sword.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151052_q, false))
                .setEfficiency(2)
                .setCraftTime(800)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, 0, false), 1)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150347_e), 2));
        sword.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151040_l, false))
                .setEfficiency(3)
                .setCraftTime(2400)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, 0, false), 1)
                .addResource(new WorldAccesser.ItemData(Items.field_151042_j), 2));

        // The fishing rod has a single tier and no setEfficiency, so its efficiency stays 0, the
        // same value getToolEfficiency returns for a stack that matches nothing.
        ItemToolCategory fishingrod = new ItemToolCategory("fishingrod", new ItemTool(new WorldAccesser.ItemData(Items.field_151112_aM, false))
                .setCraftTime(300)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f), 2)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150325_L), 1));

        ItemToolCategory hoe = new ItemToolCategory("hoe", new ItemTool(new WorldAccesser.ItemData(Items.field_151017_I, false))
                .setEfficiency(1)
                .setCraftTime(400)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 3));
        // The order of setCraftTime and setEfficiency does not matter, since each sets one field
        // and returns the same tool.
        hoe.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151018_J, false))
                .setCraftTime(800)
                .setEfficiency(2)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 1)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150347_e), 2));
        hoe.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151019_K, false))
                .setCraftTime(2400)
                .setEfficiency(3)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 1)
                .addResource(new WorldAccesser.ItemData(Items.field_151042_j), 2));

        ItemToolCategory axe = new ItemToolCategory("axe", new ItemTool(new WorldAccesser.ItemData(Items.field_151053_p, false))
                .setEfficiency(1)
                .setCraftTime(400)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 4));
        axe.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151049_t, false))
                .setCraftTime(800)
                .setEfficiency(2)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 1)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150347_e), 3));
        axe.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151036_c, false))
                .setCraftTime(2400)
                .setEfficiency(3)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 1)
                .addResource(new WorldAccesser.ItemData(Items.field_151042_j), 3));

        ItemToolCategory pickaxe = new ItemToolCategory("pickaxe", new ItemTool(new WorldAccesser.ItemData(Items.field_151039_o, false))
                .setEfficiency(1)
                .setCraftTime(400)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 4));
        pickaxe.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151050_s, false))
                .setCraftTime(800)
                .setEfficiency(2)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 1)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150347_e), 3));
        pickaxe.addTool(new ItemTool(new WorldAccesser.ItemData(Items.field_151035_b, false))
                .setCraftTime(2400)
                .setEfficiency(3)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 1)
                .addResource(new WorldAccesser.ItemData(Items.field_151042_j), 3));

        // Like the fishing rod, the shear category has one tier with efficiency 0.
        ItemToolCategory shear = new ItemToolCategory("shear", new ItemTool(new WorldAccesser.ItemData(Items.field_151097_aZ))
                .setCraftTime(400)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150344_f, false), 3)
                .addResource(new WorldAccesser.ItemData(Blocks.field_150347_e), 2));

        // Registering under getName means a repeated name would replace the earlier category.
        register(fishingrod);
        register(sword);
        register(hoe);
        register(axe);
        register(pickaxe);
        register(shear);
    }

    private static void register(ItemToolCategory category) {
        TOOLS.put(category.getName(), category);
    }

    /**
     * Ordered with the most recently added tier first and the base tier last.
     */
    private List<ItemTool> tools = new ArrayList<>();
    private String name;

    public ItemToolCategory(String name, ItemTool baseTool) {
        tools.add(baseTool);
        this.name = name;
    }

    /**
     * Inserting at index 0 puts the new tier ahead of all earlier ones.
     */
    public ItemToolCategory addTool(ItemTool tool) {
        tools.add(0, tool);
        return this;
    }

    public List<ItemTool> getTools() {
        return tools;
    }

    /**
     * Returns the efficiency of the first tier whose item matches, in list order, or 0 when none
     * does.
     */
    public int getToolEfficiency(ItemStack stack) {
        for(ItemTool tool : tools) {
            if (tool.getItem().isItemEqual(stack)) {
                return tool.getEfficiency();
            }
        }
        return 0;
    }

    public String getName() {
        return name;
    }

    /**
     * adressed becomes true only through setItem, even when that call passes null.
     */
    public static class ItemToolCategoryRequest {
        private ItemToolCategory category;
        private WorldAccesser.ItemData item;
        private boolean adressed;

        public ItemToolCategoryRequest(ItemToolCategory category) {
            this.category = category;
        }

        public boolean isDone() {
            return adressed;
        }

        public void setItem(WorldAccesser.ItemData item) {
            this.item = item;
            adressed = true;
        }

        public ItemToolCategory getToolCategory() {
            return category;
        }

        public WorldAccesser.ItemData getItem() {
            return item;
        }
    }

    /**
     * A tool defaults to a craft time of 200 and an efficiency of 0 until the setters change them.
     */
    public static class ItemTool {
        private WorldAccesser.ItemData item;
        private HashMap<WorldAccesser.ItemData, Integer> resources = new HashMap<>();
        private int craftTime = 200;
        private int efficiency = 0;

        public ItemTool(WorldAccesser.ItemData item) {
            this.item = item;
        }

        /**
         * Adding the same ItemData again replaces its count instead of adding to it.
         */
        public ItemTool addResource(WorldAccesser.ItemData item, int count) {
            resources.put(item, count);
            return this;
        }

        public ItemTool setCraftTime(int time) {
            craftTime = time;
            return this;
        }

        public ItemTool setEfficiency(int efficiency) {
            this.efficiency = efficiency;
            return this;
        }

        public int getEfficiency() {
            return efficiency;
        }

        public WorldAccesser.ItemData getItem() {
            return item;
        }

        /**
         * Returns the recipe map itself, so changes made by a caller alter this tool's recipe.
         */
        public HashMap<WorldAccesser.ItemData, Integer> getResources() {
            return resources;
        }

        public int getCraftTime() {
            return craftTime;
        }

    }
}
