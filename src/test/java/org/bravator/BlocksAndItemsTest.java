/*
 * Checks the mod's blocks and items by playing them through the test host's console verbs and the
 * game's registries: placing and breaking, crop growth, dye mixing, coin counting, equipment,
 * assets and config switches. One game is started for the whole class, and its server world and
 * player are kept in static fields that every test shares. Blocks and inventory left by one test
 * are therefore still there for the others.
 */
package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.Minecraft;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemArmor;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.common.config.Configuration;
import net.minecraftforge.oredict.OreDictionary;

import org.bravator.init.BravaTorBlocks;
import org.bravator.init.BravaTorItems;
import org.bravator.reference.ConfigHandler;
import org.bravator.tileentity.TileEntityLittleFlag;
import org.bravator.utils.GeneralUtils;
import org.junit.BeforeClass;
import org.junit.Test;

/** Each block and item used by the player through the console verbs (useItemOnBlock, breakBlock, the crafting grid). */
public class BlocksAndItemsTest extends TestGame {
	private static World w;
	private static EntityPlayerMP p;

	@BeforeClass
	public static void open() throws Exception {
		start();
		w = game.getServerWorld();
		p = game.getServerPlayer();
	}

	private static IBlockState at(int x, int y, int z) {
		return w.func_180495_p(new BlockPos(x, y, z));
	}

	@Test
	public void tatamiMatFitsTwoBlocksFacingThePlayerAndBreaksWhole() {
		run("give tatami_mat", "setblock 4 64 0 stone");
		// The mat needs the block beside the clicked one to be free: with stone at x 4, placement
		// fails and nothing is left at x 3.
		assertTrue(game.run("use 3 63 0").contains("FAIL"));
		assertSame(Blocks.field_150350_a, at(3, 64, 0).func_177230_c());
		game.run("setblock 4 64 0 air");
		assertTrue(game.run("use 3 63 0").contains("SUCCESS"));
		assertEquals("bravator:tatami_mat[facing=east,part=foot]", at(3, 64, 0).toString());
		assertEquals("bravator:tatami_mat[facing=east,part=head]", at(4, 64, 0).toString());
		// Breaking the head half drops a single mat and also removes the foot half.
		assertTrue(game.run("break 4 64 0").contains("drops [1 x Tatami Mat (bravator:tatami_mat@0)]"));
		assertSame(Blocks.field_150350_a, at(3, 64, 0).func_177230_c());
	}

	@Test
	public void ricePlantsOnlyOnShallowWaterGrowsAndDropsRice() {
		run("give rice 4", "setblock 2 63 -2 dirt");
		assertTrue(game.run("use 2 63 -2").contains("FAIL"));
		run("setblock 3 62 -2 water", "setblock 3 63 -2 water");
		// Water stacked two deep, at y 62 and 63, is refused; the one-block water set at x 2 next
		// accepts the plant.
		assertTrue(game.run("use 3 63 -2").contains("FAIL"));
		game.run("setblock 2 63 -2 water");
		assertTrue(game.run("use 2 63 -2").contains("SUCCESS"));
		assertEquals("bravator:rice[age=0]", at(2, 64, -2).toString());
		// Random growth is driven by up to 100 jumps of 10000 ticks each, stopping as soon as age
		// 7 shows.
		for (int i = 0; i < 100 && !at(2, 64, -2).toString().contains("age=7"); i++) game.tick(10000);
		assertEquals("bravator:rice[age=7]", at(2, 64, -2).toString());
		assertTrue(game.run("break 2 64 -2").contains("drops [1 x Rice (bravator:rice@0)"));
	}

	@Test
	public void dyesMixIntoTheLittleFlagWhichKeepsItsColourPlacedAndBroken() {
		run("give little_flag", "give dye 1 1", "give dye 1 4");
		// The expected colour is the per-channel mean of the two dyes: B0 and 3C give 76, 2E and
		// 44 give 39, 26 and AA give 68, and 0x763968 is 7747944 in decimal.
		assertTrue(game.run("craft little_flag dye:1 dye:4").contains("{BlockEntityTag:{Color:7747944}}"));	// red B02E26 and blue 3C44AA: 763968
		ItemStack flag = p.field_71071_by.func_70301_a(0);
		assertEquals(0x763968, Minecraft.func_71410_x().getItemColors().colorMultiplier(flag, 0));
		assertTrue(game.run("use 1 63 3").contains("SUCCESS"));
		BlockPos pos = new BlockPos(1, 64, 3);
		assertEquals(0x763968, ((TileEntityLittleFlag) w.func_175625_s(pos)).getItemColor());
		// One tick lets the client world receive the placed flag before its block colour is read
		// there.
		game.tick(1);
		assertEquals(0x763968, Minecraft.func_71410_x().getBlockColors().colorMultiplier(game.getClientWorld().func_180495_p(pos), game.getClientWorld(), pos, 0));
		game.run("break 1 64 3");
		List<EntityItem> drops = w.func_72872_a(EntityItem.class, new AxisAlignedBB(pos).func_186662_g(1));
		assertEquals(1, drops.size());
		assertEquals(0x763968, drops.get(0).func_92059_d().func_179543_a("BlockEntityTag").func_74762_e("Color"));
	}

	@Test
	public void moneyIsCountedAcrossTheCoinsAndPaidWithChange() {
		GeneralUtils.setPlayerMoneyAmount(p, 0);
		p.field_71071_by.func_70441_a(new ItemStack(BravaTorItems.coin, 2, 2));
		p.field_71071_by.func_70441_a(new ItemStack(BravaTorItems.coin, 1, 1));
		// Here coin metas 0, 1 and 2 are worth 1, 64 and 4096: two of meta 2 and one of meta 1
		// make 8256.
		assertEquals(2 * 4096 + 64, GeneralUtils.getPlayerMoneyAmount(p));
		GeneralUtils.removePlayerMoneyAmount(p, 65);
		// Paying 65 from 8256 leaves 8191, held as 1 coin of meta 2, 63 of meta 1 and 63 of meta
		// 0. Adding one more unit merges the coins back into two of meta 2.
		assertEquals(8191, GeneralUtils.getPlayerMoneyAmount(p));
		assertEquals("1 63 63", coins(2, 1, 0));
		GeneralUtils.addPlayerMoneyAmount(p, 1);
		assertEquals("2 0 0", coins(2, 1, 0));
	}

	@Test
	public void swordAndArmourAreWornInTheirSlotsWithTheirMaterials() {
		game.run("give tachi_sword");
		assertEquals(Item.ToolMaterial.IRON.func_77997_a(), p.func_184614_ca().func_77958_k());
		for (Item i : new Item[] { BravaTorItems.o_yoroi_helmet, BravaTorItems.o_yoroi_chestplate, BravaTorItems.o_yoroi_leggings, BravaTorItems.o_yoroi_boots,
				BravaTorItems.raijin_helmet, BravaTorItems.raijin_chestplate, BravaTorItems.raijin_leggings, BravaTorItems.raijin_boots }) {
			ItemArmor a = (ItemArmor) i;
			// The slot is emptied first, so that using the newly given piece equips it there.
			p.func_184201_a(a.field_77881_a, ItemStack.field_190927_a);
			game.run("give " + i.getRegistryName());
			assertTrue(game.run("useitem").contains("SUCCESS"));
			assertSame(i, p.func_184582_a(a.field_77881_a).func_77973_b());
			assertSame(ItemArmor.ArmorMaterial.GOLD, a.func_82812_d());
			assertNotNull(a.getArmorModel(p, p.func_184582_a(a.field_77881_a), a.field_77881_a, null));
			// The texture path comes back in domain form and is rewritten into a path inside the
			// mod's resources.
			assertNotNull(BravaTor.getResourceAsStream(a.getArmorTexture(null, p, a.field_77881_a, null).replace("bravator:", "assets/bravator/")));
		}
	}

	@Test
	public void limestoneIsInTheOreDictionaryAndEachObjectHasItsAssets() {
		// The limestone ore name holds two entries, and the second is the cobbled block's item.
		assertEquals(2, OreDictionary.getOres("stoneLimestone").size());
		assertSame(Item.func_150898_a(BravaTorBlocks.cobbled_limestone), OreDictionary.getOres("stoneLimestone").get(1).func_77973_b());
		for (Block b : Block.field_149771_c) {
			if (b.getRegistryName().func_110624_b().equals("bravator")) assertNotNull(b + "", BravaTor.getResourceAsStream("assets/bravator/blockstates/" + b.getRegistryName().func_110623_a() + ".json"));
		}
		for (Item i : Item.field_150901_e) {
			String name = i.getRegistryName().func_110623_a();
			if (!i.getRegistryName().func_110624_b().equals("bravator")) continue;
			// Coins are checked for metas 0 to 2, each with its own suffixed model name; every
			// other item is checked for meta 0 only. A display name with a dot would be a raw
			// translation key.
			for (int meta = 0; meta < Math.max(1, i == BravaTorItems.coin ? 3 : 0); meta++) {
				ItemStack s = new ItemStack(i, 1, meta);
				assertFalse(name, s.func_82833_r().contains("."));
				assertNotNull(name, BravaTor.getResourceAsStream("assets/bravator/models/item/" + name + (i == BravaTorItems.coin ? "_" + meta : "") + ".json"));
			}
		}
	}

	@Test
	public void anObjectSetToFalseInTheConfigIsNotRegistered() throws Exception {
		Configuration config = ConfigHandler.config;
		Map<Field, Object> fields = new HashMap<>();
		// Every static field of both registry classes is saved and then nulled, so registering
		// again starts as at launch. The finally block puts the saved values back.
		for (Field f : BravaTorBlocks.class.getDeclaredFields()) fields.put(f, null);
		for (Field f : BravaTorItems.class.getDeclaredFields()) fields.put(f, null);
		for (Field f : fields.keySet()) {
			f.setAccessible(true);
			fields.put(f, f.get(null));
			f.set(null, null);	// as at a fresh start
		}
		File file = Files.createTempFile("bravator", ".cfg").toFile();
		// The config switches off three objects, and the file is read back after registering to
		// see which keys the handler wrote.
		Files.write(file.toPath(), "ObjectsConstants {\n    B:tatami_mat_is_Enabled=false\n    B:village_sign_is_Enabled=false\n    B:coin_is_Enabled=false\n}\n".getBytes());
		List<Object> registered = new ArrayList<>();
		try {
			ConfigHandler.config = new Configuration(file);
			BravaTorBlocks.register(registered::add);
			BravaTorItems.register(registered::add);
			assertNull(BravaTorBlocks.tatami_mat);
			assertNull(BravaTorItems.tatami_mat);
			assertFalse(registered.toString().contains("tatami_mat"));
			assertTrue(registered.toString().contains("Block{bravator:rice}") && registered.toString().contains("Item{bravator:rice}"));
			String written = new String(Files.readAllBytes(file.toPath()));
			assertTrue(written.contains("B:rice_is_Enabled=true") && !written.contains("fake_air"));
			// The village sign and coin stay registered although they are switched off, and fake
			// air exists without any config key.
			assertTrue(BravaTorBlocks.village_sign != null && BravaTorBlocks.fake_air != null && BravaTorItems.coin != null);
		} finally {
			// The shared config and fields are restored even when an assertion fails, because
			// later tests in this class use the same game.
			ConfigHandler.config = config;
			for (Map.Entry<Field, Object> e : fields.entrySet()) e.getKey().set(null, e.getValue());
		}
	}
}
