/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.block.*;
import net.minecraft.block.material.Material;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.*;
import net.minecraft.util.ResourceLocation;

/** Registers the vanilla blocks and items once: at the first use of Block.REGISTRY, Item.REGISTRY, Blocks or Items. */
public class Bootstrap {
	private static boolean done;
	private static int nextBlockId, nextItemId = 256;

	/**
	 * Registers only a subset of the game's blocks and items, with no golden tools for example,
	 * and none of its other bootstrap work such as dispenser behaviours.
	 */
	public static synchronized void func_151354_b() {	// register
		if (done) return;
		done = true;
		registerBlocks();
		registerItems();
	}

	public static boolean func_179869_a() { return done; }	// isRegistered

	private static Block block(String name, Block b) {
		b.setRegistryName(new ResourceLocation("minecraft", name)).func_149663_c(name);
		// Block ids count up from 0 in call order, so they agree with the game's only through
		// leaves at 18; glass, which is 20 in the game, gets 19 here because sponge is not
		// registered.
		Block.field_149771_c.func_177775_a(nextBlockId++, b.getRegistryName(), b);
		return b;
	}

	private static Item item(String name, Item i) {
		i.setRegistryName(new ResourceLocation("minecraft", name));
		// Item blocks take their block's id, and other items count up from 256 in call order, so
		// wooden_sword gets 256 here but 268 in the game.
		int id = i instanceof ItemBlock ? Block.func_149682_b(((ItemBlock) i).func_179223_d()) : nextItemId++;
		Item.field_150901_e.func_177775_a(id, i.getRegistryName(), i);
		if (i instanceof ItemBlock) Item.field_179220_a.put(((ItemBlock) i).func_179223_d(), i);
		else i.func_77655_b(name);
		return i;
	}

	private static void registerBlocks() {
		block("air", new BlockAir());
		block("stone", new BlockStone().func_149711_c(1.5F));
		block("grass", new BlockGrass().func_149711_c(0.6F));
		block("dirt", new BlockDirt().func_149711_c(0.5F));
		Block cobblestone = block("cobblestone", new Block(Material.field_151576_e).func_149711_c(2.0F));
		Block planks = block("planks", new BlockPlanks().func_149711_c(2.0F));
		block("sapling", new BlockSapling());
		block("bedrock", new Block(Material.field_151576_e).func_149711_c(-1.0F));
		block("flowing_water", new BlockLiquid(Material.field_151586_h));
		block("water", new BlockLiquid(Material.field_151586_h));
		block("flowing_lava", new BlockLiquid(Material.field_151587_i));
		block("lava", new BlockLiquid(Material.field_151587_i));
		block("sand", new BlockSand().func_149711_c(0.5F));
		block("gravel", new BlockGravel().func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b));
		block("gold_ore", new BlockOre());
		block("iron_ore", new BlockOre());
		block("coal_ore", new BlockOre());
		block("log", new BlockOldLog());
		block("leaves", new BlockOldLeaf());
		block("glass", new BlockGlass(false));
		block("sandstone", new BlockSandStone());
		block("bed", new BlockBed());
		block("tallgrass", new BlockTallGrass());
		block("wool", new BlockColored(Material.field_151580_n).func_149711_c(0.8F).func_149672_a(SoundType.field_185854_g));
		block("yellow_flower", new BlockFlower());
		block("red_flower", new BlockRedFlower());
		Block brown = block("brown_mushroom", new BlockMushroom());
		Block red = block("red_mushroom", new BlockMushroom());
		block("brick_block", new Block(Material.field_151576_e).func_149711_c(2.0F));
		block("bookshelf", new Block(Material.field_151575_d).func_149711_c(1.5F).func_149672_a(SoundType.field_185848_a));
		block("stone_slab", new BlockStoneSlab());
		block("torch", new BlockTorch());
		block("oak_stairs", new BlockStairs(planks.func_176203_a(0)));
		block("chest", new BlockChest());
		block("diamond_ore", new BlockOre());
		block("crafting_table", new Block(Material.field_151575_d).func_149711_c(2.5F).func_149672_a(SoundType.field_185848_a));
		block("wheat", new BlockCrops());
		block("farmland", new BlockFarmland());
		block("furnace", new BlockFurnace());
		block("wooden_door", new BlockDoor(Material.field_151575_d));
		block("ladder", new BlockLadder());
		block("stone_stairs", new BlockStairs(cobblestone.func_176223_P()));
		block("snow_layer", new BlockSnow());
		block("snow", new BlockDropsItem(Material.field_151596_z, "minecraft:snowball", 4).func_149711_c(0.2F).func_149672_a(SoundType.field_185856_i));
		block("clay", new BlockDropsItem(Material.field_151571_B, "minecraft:clay_ball", 4).func_149711_c(0.6F).func_149672_a(SoundType.field_185849_b));
		block("reeds", new BlockReed());
		block("fence", new BlockFence(Material.field_151575_d));
		block("stonebrick", new BlockStoneBrick());
		block("brown_mushroom_block", new BlockHugeMushroom(brown));
		block("red_mushroom_block", new BlockHugeMushroom(red));
		block("glass_pane", new BlockGlass(true));
		block("fence_gate", new BlockFenceGate());
		block("wooden_slab", new BlockWoodSlab());
		block("spruce_stairs", new BlockStairs(planks.func_176203_a(1)));
		block("birch_stairs", new BlockStairs(planks.func_176203_a(2)));
		block("jungle_stairs", new BlockStairs(planks.func_176203_a(3)));
		block("carrots", new BlockCarrot());
		block("potatoes", new BlockPotato());
		block("stained_hardened_clay", new BlockColored(Material.field_151576_e).func_149711_c(1.25F));
		block("leaves2", new BlockNewLeaf());
		block("log2", new BlockNewLog());
		block("acacia_stairs", new BlockStairs(planks.func_176203_a(4)));
		block("dark_oak_stairs", new BlockStairs(planks.func_176203_a(5)));
		block("barrier", new BlockBarrier());
		block("hay_block", new BlockHay().func_149711_c(0.5F));
		block("carpet", new BlockCarpet());
		block("hardened_clay", new Block(Material.field_151576_e).func_149711_c(1.25F));
	}

	private static void registerItems() {
		for (Block b : Block.field_149771_c) {
			String n = b.getRegistryName().func_110623_a();
			if (!(b instanceof BlockLiquid || b instanceof BlockCrops)) item(n, new ItemBlock(b));
		}
		Block farmland = get("farmland");
		String[] tiers = { "wooden", "stone", "iron", "diamond" };
		for (int t = 0; t < tiers.length; t++) {
			Item.ToolMaterial m = Item.ToolMaterial.values()[t];
			item(tiers[t] + "_sword", new ItemSword(m));
			item(tiers[t] + "_shovel", new ItemSpade(m));
			item(tiers[t] + "_pickaxe", new ItemPickaxe(m));
			item(tiers[t] + "_axe", new ItemAxe(m));
			item(tiers[t] + "_hoe", new ItemHoe(m));
		}
		String[] parts = { "boots", "leggings", "chestplate", "helmet" };
		for (int p = 0; p < 4; p++) {
			item("leather_" + parts[p], new ItemArmor(ItemArmor.ArmorMaterial.LEATHER, 0, EntityEquipmentSlot.values()[2 + p]));
			item("iron_" + parts[p], new ItemArmor(ItemArmor.ArmorMaterial.IRON, 2, EntityEquipmentSlot.values()[2 + p]));
		}
		item("shears", new ItemShears());
		item("fishing_rod", new ItemFishingRod());
		item("wheat_seeds", new ItemSeeds(get("wheat"), farmland));
		item("carrot", new ItemSeedFood(get("carrots"), farmland));
		item("potato", new ItemSeedFood(get("potatoes"), farmland));
		item("coal", new Item().func_77627_a(true));
		item("dye", new Item().func_77627_a(true));
		item("fish", new Item().func_77627_a(true));
		item("cooked_fish", new Item().func_77627_a(true));
		for (String n : new String[] { "stick", "iron_ingot", "gold_ingot", "diamond", "wheat", "leather", "string", "feather", "bone", "flint", "clay_ball", "brick", "paper", "sugar" }) item(n, new Item());
		item("egg", new Item().func_77625_d(16));
		item("snowball", new Item().func_77625_d(16));
		for (String n : new String[] { "apple", "bread", "baked_potato", "beef", "cooked_beef", "porkchop", "cooked_porkchop", "chicken", "cooked_chicken", "mutton", "cooked_mutton" }) item(n, new Item());
	}

	private static Block get(String name) { return Block.field_149771_c.func_82594_a(new ResourceLocation(name)); }
}
