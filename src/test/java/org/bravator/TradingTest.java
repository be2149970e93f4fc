package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.main.Main;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Items;
import net.minecraft.inventory.IInventory;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.bravator.building.Building;
import org.bravator.client.gui.GuiVillagerTrading;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.generic.GoalSell;
import org.bravator.init.BravaTorItems;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldSaveHandlerManager;
import org.junit.Test;

/** The player right-clicks the town hall's selling villager from its entrance and trades in the screen (wheat: sold for 2, bought for 1). */
public class TradingTest {
	private static final String WHEAT = "click 392 187";	// the first cell of the screen's item grid
	private Main game;
	private Building hall;
	private EntityVillager seller;

	private void openTrade(ItemStack stock, ItemStack... held) throws Exception {
		game = TestGame.start();
		game.run("/spawnvillage japanese japanese_village");
		hall = WorldSaveHandlerManager.getWorldSaveHandler(game.getServerWorld()).getVillages().iterator().next().getTownHall();
		hall.getInventory().getChest(0).func_70299_a(0, stock);
		for (ItemStack s : held) game.getServerPlayer().field_71071_by.func_70441_a(s);
		game.run("tp 4.5 64 -1.5");
		game.tick(40);
		for (Entity e : game.getServerWorld().field_72996_f) if (e instanceof EntityVillager && ((EntityVillager) e).goalManager.getGoal() instanceof GoalSell) seller = (EntityVillager) e;
		game.run("interact " + seller.func_145782_y());
		assertTrue(Minecraft.func_71410_x().field_71462_r instanceof GuiVillagerTrading);
	}

	private static int count(List<ItemStack> stacks, Item item, int meta) {
		int n = 0;
		for (ItemStack s : stacks) if (s.func_77973_b() == item && (meta < 0 || s.func_77960_j() == meta)) n += s.func_190916_E();
		return n;
	}

	private static List<ItemStack> stacks(IInventory inv) {
		List<ItemStack> list = new ArrayList<>();
		for (int i = 0; i < inv.func_70302_i_(); i++) list.add(inv.func_70301_a(i));
		return list;
	}

	private List<ItemStack> player() { return stacks(game.getServerPlayer().field_71071_by); }

	@Test
	public void theVillagerBringsWhatThePlayerPaysFor() throws Exception {
		openTrade(new ItemStack(Items.field_151015_O, 40, 0), new ItemStack(BravaTorItems.coin, 1, 1));
		game.run("click shift 392 187");	// 40 wheat cost 80: refused
		for (int i = 0; i < 3; i++) game.run(WHEAT);
		game.run("press Pay");
		game.tick(200);
		assertEquals(3, count(player(), Items.field_151015_O, -1));
		assertEquals(58, GeneralUtils.getPlayerMoneyAmount(game.getServerPlayer()));
		assertEquals(0, count(player(), BravaTorItems.coin, 1));
		List<ItemStack> chest = stacks(hall.getInventory().getChest(0));
		assertEquals(37, count(chest, Items.field_151015_O, -1));
		assertEquals(6, count(chest, BravaTorItems.coin, 0));
		game.stop();
	}

	@Test
	public void theVillagerPaysForWhatThePlayerSells() throws Exception {
		openTrade(ItemStack.field_190927_a, new ItemStack(Items.field_151015_O, 5, 0), new ItemStack(BravaTorItems.coin, 63, 0));
		game.run("press Sell items");
		game.run(WHEAT);
		assertEquals("1 0", count(player(), BravaTorItems.coin, 1) + " " + count(player(), BravaTorItems.coin, 0));
		game.run("click shift 392 187");
		game.run(WHEAT);	// nothing left to sell
		assertEquals(0, count(player(), Items.field_151015_O, -1));
		assertEquals("1 4", count(player(), BravaTorItems.coin, 1) + " " + count(player(), BravaTorItems.coin, 0));
		assertEquals(5, count(seller.getInventory().buildingInventories.get(hall), Items.field_151015_O, -1) + count(stacks(hall.getInventory().getChest(0)), Items.field_151015_O, -1));
		game.stop();
	}

	@Test
	public void largeSumsTakeSeveralStacksOfACoin() throws Exception {
		game = TestGame.start();
		EntityPlayer p = game.getServerPlayer();
		GeneralUtils.setPlayerMoneyAmount(p, 130 * 4096 + 65);
		assertEquals(130 * 4096 + 65, GeneralUtils.getPlayerMoneyAmount(p));
		String slots = "";
		for (int i = 0; i < 6; i++) slots += p.field_71071_by.func_70301_a(i).func_190916_E() + "@" + p.field_71071_by.func_70301_a(i).func_77960_j() + " ";
		assertEquals("64@2 64@2 2@2 1@1 1@0 0@0 ", slots);
		game.stop();
	}
}
