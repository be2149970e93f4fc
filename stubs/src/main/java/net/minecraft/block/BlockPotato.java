/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.init.Items;
import net.minecraft.item.Item;

public class BlockPotato extends BlockCrops {
	protected Item func_149866_i() { return Items.field_151174_bG; }	// getSeed
	protected Item func_149865_P() { return Items.field_151174_bG; }	// getCrop
}
