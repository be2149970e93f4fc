/*
 * Creates the mod's blocks and registers them with the Forge block registry. register(registry)
 * has to run first, because the private helper writes into the registry it stores. A block that
 * the config switches off is neither registered nor kept, so its field stays null, and
 * BravaTorItems and ClientProxy check for that null.
 */
package org.bravator.init;

import java.util.Arrays;

import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.init.Blocks;
import net.minecraftforge.registries.IForgeRegistry;

import org.bravator.block.global.BlockFakeAir;
import org.bravator.block.global.BlockLittleFlag;
import org.bravator.block.global.BlockVillageSign;
import org.bravator.block.global.BlockWorkBench;
import org.bravator.block.global.DoTSoilCrops;
import org.bravator.block.japanese.BlockTatamiMat;
import org.bravator.reference.ConfigHandler;

public class BravaTorBlocks {

	/**
	 * Set by register(IForgeRegistry) and used by every call of the private helper.
	 */
	private static IForgeRegistry<Block> BLOCK_REGISTRY;

	public static BlockFakeAir fake_air;
	public static BlockVillageSign village_sign;
	public static BlockVillageSign village_sign_tile;
	public static BlockWorkBench workbench;
	public static BlockLittleFlag little_flag;
	public static DoTSoilCrops rice;
	public static BlockTatamiMat tatami_mat;
	public static Block limestone_brick;
	public static Block cobbled_limestone;

	public static void register(IForgeRegistry<Block> registry) {
		BLOCK_REGISTRY = registry;
		fake_air = register(new BlockFakeAir(), "fake_air");
		village_sign = register(new BlockVillageSign(true), "village_sign");
		village_sign_tile = register(new BlockVillageSign(false), "village_sign_tile");
		workbench = register(new BlockWorkBench(), "workbench");
		little_flag = register(new BlockLittleFlag(), "little_flag");
		rice = register(new DoTSoilCrops(Blocks.field_150355_j), "rice");
		tatami_mat = register(new BlockTatamiMat(), "tatami_mat");
		// The two limestone blocks are plain Blocks that differ only in the value passed to
		// func_149711_c (1.5 against 2.0).
		limestone_brick = register(new Block(Material.field_151576_e).func_149711_c(1.5F), "limestone_brick");
		cobbled_limestone = register(new Block(Material.field_151576_e).func_149711_c(2.0F), "cobbled_limestone");
	}

	/**
	 * Registers the block as bravator:name unless the config disables it (the village sign and fake air, which the villages and the workbench need, have no switch)
	 * @return the block, or null when disabled
	 */
	private static <T extends Block> T register(T block, String name) {
		// For example, with rice switched off the helper returns null, so BravaTorBlocks.rice
		// stays null and BravaTorItems makes no rice item.
		if(!Arrays.asList("fake_air", "village_sign", "village_sign_tile").contains(name) && !ConfigHandler.loadObjectsConstantsIsEnabled(name)) return null;
		block.setRegistryName("bravator:" + name);
		block.func_149663_c("bravator:" + name);
		block.func_149647_a(CreativeTabs.field_78026_f);
		BLOCK_REGISTRY.register(block);
		return block;
	}
}
