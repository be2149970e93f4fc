/*
 * Plays trades between the player and the town hall's selling villager through the trading screen,
 * checking coins and goods on both sides. Each test spawns its own village with stock in the
 * hall's first chest, opens the screen with openTrade, then clicks grid cells by screen
 * coordinates. Wheat costs 2 to buy and pays 1 when sold.
 */
package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.bravator.building.Building;
import org.bravator.client.gui.GuiVillagerTrading;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalRegistry;
import org.bravator.goals.generic.GoalSell;
import org.bravator.init.BravaTorItems;
import org.bravator.network.BravaTorNetwork;
import org.bravator.network.ServerMessageFabric;
import org.bravator.reference.goals.GoalSellReference;
import org.bravator.reference.goals.GoalSellReference.TradeItemReference;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser.ItemData;
import org.junit.Test;

/** The player right-clicks the town hall's selling villager from its entrance and trades in the screen (wheat: sold for 2, bought for 1). */
public class TradingTest extends TestGame {
	private static final String WHEAT = "click 392 187";	// the first cell of the screen's item grid
	private EntityVillager seller;

	/** After the village spawned: the player gets the stacks and right-clicks the seller from the town hall's entrance. */
	private void openTrade(ItemStack... held) {
		for (ItemStack s : held) game.getServerPlayer().field_71071_by.func_70441_a(s);
		game.run("tp 4.5 64 -1.5");
		game.tick(40);
		// The seller is whichever villager is running a sell goal after 40 ticks at the entrance;
		// if there are several, the last one found wins.
		for (EntityVillager v : villagers(game.getServerWorld())) if (v.goalManager.getGoal() instanceof GoalSell) seller = v;
		game.run("interact " + seller.func_145782_y());
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiVillagerTrading);
	}

	private List<ItemStack> player() { return stacks(game.getServerPlayer().field_71071_by); }

	@Test
	public void theVillagerBringsWhatThePlayerPaysFor() throws Exception {
		spawn("wheat 40");
		openTrade(new ItemStack(BravaTorItems.coin, 1, 1));
		// With one coin of meta 1, worth 64, buying 40 wheat at 2 each would cost 80, so the
		// shift-click buys nothing.
		game.run("click shift 392 187");	// 40 wheat cost 80: refused
		for (int i = 0; i < 3; i++) game.run(WHEAT);
		game.run("press Pay");
		game.tick(200);
		assertEquals(3, count(player(), Items.field_151015_O, -1));
		// Three wheat cost 6: the meta 1 coin is spent, 58 comes back as change, and the hall's
		// chest gains six coins of meta 0 and keeps 37 of its 40 wheat.
		assertEquals(58, GeneralUtils.getPlayerMoneyAmount(game.getServerPlayer()));
		assertEquals("0", coins(1));
		List<ItemStack> chest = stacks(village.getTownHall().getInventory().getChest(0));
		assertEquals(37, count(chest, Items.field_151015_O, -1));
		assertEquals(6, count(chest, BravaTorItems.coin, 0));
	}

	@Test
	public void aSellerWhoStaysAtTheEntranceKeepsTheSaleAndBringsItToThePlayer() throws Exception {
		spawn("wheat 40");
		GoalSellReference roaming = (GoalSellReference) GoalRegistry.GOAL_REFERENCE_REGISTRY.get("japanese_sell");	// as a culture's "stays_at_location": true
		// The registry entry is swapped for a copy with the flag set to true and the same
		// priority, location and items. The finally block restores it because the registry is
		// shared.
		GoalRegistry.GOAL_REFERENCE_REGISTRY.put("japanese_sell", new GoalSellReference("japanese_sell", true, roaming.getPriority(), roaming.getLocation(), roaming.getItems()));
		try {
			openTrade(new ItemStack(BravaTorItems.coin, 1, 1));
			for (int i = 0; i < 3; i++) game.run(WHEAT);
			game.run("press Pay");
			game.tick(200);
			assertEquals(3, count(player(), Items.field_151015_O, -1));
			assertEquals(58, GeneralUtils.getPlayerMoneyAmount(game.getServerPlayer()));
		} finally {
			GoalRegistry.GOAL_REFERENCE_REGISTRY.put("japanese_sell", roaming);
		}
	}

	@Test
	public void theVillagerPaysForWhatThePlayerSells() throws Exception {
		spawn();
		openTrade(new ItemStack(Items.field_151015_O, 5, 0), new ItemStack(BravaTorItems.coin, 63, 0));
		BravaTorNetwork.sendToServer(ServerMessageFabric.createBuyItemMessage(new TradeItemReference(new ItemData(Items.field_151015_O), 0, 2, 1, ""), -3, seller));
		assertEquals(5, count(player(), Items.field_151015_O, -1));	// a negative amount is no sale
		game.run("press Sell items");
		game.run(WHEAT);
		// Selling one wheat for 1 raises 63 coins of meta 0 to 64, which the test expects to find
		// as a single coin of meta 1.
		assertEquals("1 0", coins(1, 0));
		game.run("click shift 392 187");
		game.run(WHEAT);	// nothing left to sell
		assertEquals(0, count(player(), Items.field_151015_O, -1));
		assertEquals("1 4", coins(1, 0));
		Building hall = village.getTownHall();
		// All five sold wheat are found either in what the seller carries for the hall or in the
		// hall's first chest.
		assertEquals(5, count(seller.getInventory().buildingInventories.get(hall), Items.field_151015_O, -1) + count(stacks(hall.getInventory().getChest(0)), Items.field_151015_O, -1));
		seller.func_70106_y();	// the seller dies with the screen open: the clicks that follow are no trade
		game.tick(1);
		// No assertion follows: these clicks must simply run without an error once the seller is
		// gone.
		game.run(WHEAT);
		game.run("press Pay");
	}

	@Test
	public void tradedPlanksKeepTheirWood() throws Exception {
		spawn("planks 64", "planks 8 1");	// the village's own work takes the oak first
		Item planks = Item.func_150898_a(Blocks.field_150344_f);
		openTrade(new ItemStack(BravaTorItems.coin, 1, 1), new ItemStack(planks, 1, 0), new ItemStack(planks, 1, 2));
		game.run("click 472 187");	// the fifth cell: spruce planks
		game.run("press Pay");
		game.tick(200);
		List<ItemStack> chest = stacks(village.getTownHall().getInventory().getChest(0));
		// Buying one spruce plank for 1 keeps the player's oak plank and the new spruce plank in
		// separate stacks, and takes one of the chest's eight spruce.
		assertEquals("1 1 7", count(player(), planks, 0) + " " + count(player(), planks, 1) + " " + count(chest, planks, 1));
		game.run("interact " + seller.func_145782_y());
		game.run("press Sell items");
		game.run("click 452 187");	// the fourth cell: birch planks
		// Selling the birch plank moves it into the seller's inventory for the hall, still with
		// meta 2.
		assertEquals("1 0 1", count(player(), planks, 0) + " " + count(player(), planks, 2) + " " + count(seller.getInventory().buildingInventories.get(village.getTownHall()), planks, 2));
	}

	@Test
	public void largeSumsTakeSeveralStacksOfACoin() throws Exception {
		start();
		EntityPlayer p = game.getServerPlayer();
		GeneralUtils.setPlayerMoneyAmount(p, 130 * 4096 + 65);
		assertEquals(130 * 4096 + 65, GeneralUtils.getPlayerMoneyAmount(p));
		String slots = "";
		for (int i = 0; i < 6; i++) slots += p.field_71071_by.func_70301_a(i).func_190916_E() + "@" + p.field_71071_by.func_70301_a(i).func_77960_j() + " ";
		// 130 × 4096 + 65 is paid out as meta 2 coins in stacks of 64, 64 and 2, then one coin of
		// meta 1 and one of meta 0; the sixth slot is empty.
		assertEquals("64@2 64@2 2@2 1@1 1@0 0@0 ", slots);
	}
}
