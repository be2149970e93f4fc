/*
 * Runs a villager's trading session with players at a building taken from the reference's
 * location. getPriority finds the building and, for a mobile seller, a player standing near one of
 * its entrances. playerInteracts opens the trade menu for a server-side player, and goSellItems
 * queues a request that brings the chosen items out of the building. Once that request completes,
 * execute charges the player's money per unit, hands over the items and stores the amount spent as
 * coins in the building. isPermanent decides whether the villager waits at the entrance or follows
 * the player.
 */
package org.bravator.goals.generic;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalDestination;
import org.bravator.goals.GoalResources;
import org.bravator.init.BravaTorItems;
import org.bravator.network.ClientMessageFabric;
import org.bravator.network.BravaTorNetwork;
import org.bravator.reference.goals.GoalSellReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

public class GoalSell extends GoalResources
{

    private GoalSellReference reference;

    /**
     * Built in onAccept for permanent sellers only; getPosition returns it while no delivered sale
     * is waiting.
     */
    private GoalDestination permanentDestination;
    private boolean isPermanent;
    private Building building;
    private EntityPlayer player;

    /**
     * Entrance offset found in getPriority; once started, a mobile session measures its player
     * against this same point.
     */
    private BuildingPoint sellingPoint;
    /**
     * Used both for spotting players near an entrance and, for permanent sellers, for choosing
     * whom to look at.
     */
    private int distance = 3;

    /**
     * Units requested per trade item, kept from goSellItems so execute can charge unit by unit
     * after delivery.
     */
    private HashMap<GoalSellReference.TradeItemReference, Integer> sells = new HashMap<>();
    /**
     * Non-null while a sale is pending; playerInteracts opens no menu during that time, and
     * execute resets it to null after paying out.
     */
    private ResourcesRequest takeSellsItems;


    public GoalSell(EntityVillager villager, GoalSellReference reference)
    {
        super(villager);
        this.reference = reference;
        this.isPermanent = reference.isStaysAtLocation();
    }

    public void goSellItems(HashMap<GoalSellReference.TradeItemReference, Integer> playerItems)
    {
        // The request works on item data, so each trade entry is mapped to its item with the same
        // count; two trade entries with the same item would share one key and the later count
        // wins.
        HashMap<WorldAccesser.ItemData, Integer> resources = new HashMap<>();

        for (Map.Entry<GoalSellReference.TradeItemReference, Integer> entry : playerItems.entrySet())
            resources.put(entry.getKey().getItem(), entry.getValue());

        this.sells = playerItems;
        // Source and destination are both the building; the stored request is what getPosition and
        // execute poll for completion.
        this.addResourcesRequest(this.takeSellsItems = new TakeResourcesRequest(this.villager, this.building, this.building, resources, true));
    }

    @Override
    public String getName()
    {
        return this.reference.getRegistryName();
    }

    @Override
    public GoalDestination getPosition()
    {
        // After the items are fetched the villager heads to the player within range 3; before that
        // a permanent seller keeps its entrance destination and a mobile one follows the player.
        return this.takeSellsItems != null && this.takeSellsItems.isComplete() ?
                new GoalDestination(this.player, 3, this.villager) :
                isPermanent ? this.permanentDestination : new GoalDestination(this.player, 3, this.villager);
    }

    public Building getBuilding()
    {
        return this.building;
    }

    @Override
    public int getPriority()
    {
        if (!this.started)
        {
            // Resolved on every check until the goal starts, so a later check can pick up a
            // building that was not there before.
            this.building = this.reference.getLocation().getLocationBuilding(this.villager, BuildingPoint.PointType.ENTRANCE);

            if (this.building != null)
            {
                // A permanent seller does not need a waiting player, so finding the building is
                // enough.
                if (this.isPermanent)
                    return this.getMaxPriority();

                for (BuildingPoint pt : this.building.positions.getAvailablePoints(BuildingPoint.PointType.ENTRANCE))
                {
                    for (EntityPlayer player : this.villager.func_130014_f_().field_73010_i)
                    {
                        // Each entrance point is an offset added to the building position; the
                        // first player within distance of any entrance becomes the customer and
                        // the method returns at once.
                        if (player.func_180425_c().func_177951_i(this.building.getPosition().func_177971_a(pt)) <= this.distance)
                        {
                            this.player = player;
                            this.sellingPoint = pt;

                            return this.getMaxPriority();
                        }
                    }
                }
            }
        }
        else
        {
            if (!this.isPermanent)
            {
                // A mobile session lasts only while its customer stays within distance of the same
                // entrance; moving farther away drops the priority to -1.
                if (this.player.func_180425_c().func_177951_i(this.building.getPosition().func_177971_a(this.sellingPoint)) > this.distance)
                    return -1;
                else
                    return this.getMaxPriority();
            }
            else
                return this.getMaxPriority();
        }

        return -1;
    }

    @Override
    public void playerInteracts(EntityPlayer player)
    {
        // Only server-side player objects can be sent the menu message; other calls do nothing.
        if (player instanceof EntityPlayerMP)
        {
            if (this.takeSellsItems == null)
            {
                this.player = player;
                // Sends the building, the reference's trade items and this villager so the menu
                // can list what can be bought.
                BravaTorNetwork.sendToClient(ClientMessageFabric.createTradeMenuGUIMessage(this.building, this.reference.getItems(), villager), (EntityPlayerMP) player);
            }
        }
    }

    @Override
    public void onAccept()
    {
        super.onAccept();

        // The building was resolved in getPriority before acceptance, so the entrance destination
        // with range 1 can be built here.
        if (this.isPermanent)
            this.permanentDestination = new GoalDestination(this.building, 1, BuildingPoint.PointType.ENTRANCE, this.villager);
    }

    @Override
    public void stop()
    {
        super.stop();
    }

    @Override
    public int getMaxPriority()
    {
        return this.reference.getPriority();
    }

    @Override
    public void execute()
    {
        if (this.takeSellsItems != null && this.takeSellsItems.isComplete())
        {
            // Cleared first so this payout runs once and later interactions can open the menu
            // again.
            this.takeSellsItems = null;

            this.villager.getInventory().removeFakeItem();

            // Money is tracked in a local copy and written back once after the loop.
            int playerMoney = GeneralUtils.getPlayerMoneyAmount(this.player);

            for (Map.Entry<GoalSellReference.TradeItemReference, Integer> entry : this.sells.entrySet())
            {
                GoalSellReference.TradeItemReference item = entry.getKey();

                int amount = entry.getValue();

                for (int i = 0; i < amount; i++)
                {
                    HashMap<WorldAccesser.ItemData, Integer> actualItem = GeneralUtils.getItemsFromStack(item.getItem());

                    // Each unit is sold on its own: it needs enough money left for its sell price
                    // and a non-empty result from the inventory check, so a player who runs short
                    // receives only the units already paid for.
                    if (playerMoney >= item.getSell() && !this.villager.getInventory().hasItems(actualItem, this.building, true).isEmpty())
                    {
                        playerMoney-=item.getSell();
                        this.villager.getInventory().removeItems(actualItem, this.building, false);
                        this.player.field_71071_by.func_70441_a(item.getItem().getItemStack());
                    }
                }
            }

            this.player.field_71069_bz.func_75142_b();
            // Coins stored equal the money read again minus the remaining total, which is the
            // amount spent: 20 money and two units at 7 leave 6 and store 14 coins. This has to
            // run before the money is written back, or the difference would be zero.
            this.building.getInventory().storeItems(GeneralUtils.getItemsFromStack(new ItemStack(BravaTorItems.coin, GeneralUtils.getPlayerMoneyAmount(this.player) - playerMoney, 0)));
            GeneralUtils.setPlayerMoneyAmount(this.player, playerMoney);
        }

        // A mobile seller faces the block one above its player; a permanent seller turns to each
        // nearby player in turn, so the last one in the world's list within distance is faced this
        // tick.
        if (!this.isPermanent)
            this.villager.lookAtPosition(this.player.func_180425_c().func_177984_a());
        else
        {
            for (EntityPlayer p : this.villager.func_130014_f_().field_73010_i)
            {
                if (this.villager.func_180425_c().func_177951_i(p.func_180425_c()) <= this.distance)
                    this.villager.lookAtPosition(p.func_180425_c().func_177984_a());
            }
        }
    }

    @Override
    public boolean lookAtGoal()
    {
        return false;
    }

}
