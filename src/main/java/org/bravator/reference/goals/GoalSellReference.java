/*
 * Configures a selling goal: a location, a priority, whether the villager stays there, and a list
 * of trade entries. Each TradeItemReference holds an item, a minimum, a sell value, a buy value
 * and an optional description, and can be written to and rebuilt from an NBT compound using the
 * same five keys.
 */
package org.bravator.reference.goals;

import java.util.List;

import net.minecraft.nbt.NBTTagCompound;

import org.bravator.BravaTorConstants.GoalsConstants;
import org.bravator.world.WorldAccesser.ItemData;

public class GoalSellReference implements IGoalReference {

    private String registryName;

    private int priority;
    private GoalLocationReference location;
    /**
     * The false initializer is always overwritten, since the only constructor assigns this field.
     */
    private boolean staysAtLocation = false;

    private List<TradeItemReference> items;

    public GoalSellReference(String registryName, boolean staysAtLocation, int priority, GoalLocationReference location,
                             List<TradeItemReference> items) {
        this.registryName = registryName;
        this.priority = priority;
        this.location = location;
        this.items = items;
        this.staysAtLocation = staysAtLocation;
    }

    public List<TradeItemReference> getItems() {
        return items;
    }

    @Override
    public String getRegistryName() {
        return registryName;
    }

    public int getPriority() {
        return priority;
    }

    public GoalLocationReference getLocation() {
        return location;
    }

    public boolean isStaysAtLocation() {
        return staysAtLocation;
    }

    @Override
    public String getGenericGoal() {
        return GoalsConstants.SELL.getRegistryName();
    }

    public static class TradeItemReference {
        private ItemData item;
        private int min;
        private int sell;
        private int buy;
        private String description;

        public TradeItemReference(ItemData item, int min, int sell, int buy, String description) {
            this.item = item;
            this.min = min;
            this.sell = sell;
            this.buy = buy;
            this.description = description;
        }

        /**
         * A null description means none; the NBT constructor assigns whatever func_74779_i returns
         * for "desc".
         */
        public boolean hasDescription() {
            return description != null;
        }

        public String getDescription() {
            return description;
        }

        /**
         * A negative sell value turns selling off; zero still counts as selling.
         */
        public boolean sellsItem() {
            return sell >= 0;
        }

        /**
         * Same rule for buying: a negative value disables it, and zero or more enables it.
         */
        public boolean buysItem() {
            return buy >= 0;
        }

        public ItemData getItem() {
            return item;
        }

        public int getMin() {
            return min;
        }

        public int getSell() {
            return sell;
        }

        public int getBuy() {
            return buy;
        }

        /**
         * Reads back the five keys that writeToNBT stores; the item is rebuilt from the nested
         * compound under "item".
         */
        public TradeItemReference(NBTTagCompound nbt) {
            min = nbt.func_74762_e("min");
            sell = nbt.func_74762_e("sell");
            buy = nbt.func_74762_e("buy");
            item = new ItemData(nbt.func_74775_l("item"));
            description = nbt.func_74779_i("desc");
        }

        public NBTTagCompound writeToNBT() {
            NBTTagCompound nbt = new NBTTagCompound();

            nbt.func_74768_a("min", min);
            nbt.func_74768_a("buy", buy);
            nbt.func_74768_a("sell", sell);

            // The item goes in as its own nested compound, so the NBT constructor can hand that
            // compound to new ItemData.
            nbt.func_74782_a("item", item.writeToNBT(new NBTTagCompound()));
            nbt.func_74778_a("desc", description);

            return nbt;
        }
    }
}
