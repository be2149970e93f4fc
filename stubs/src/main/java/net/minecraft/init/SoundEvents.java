/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.init;

import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundEvent;

public class SoundEvents {
	public static final SoundEvent field_187692_g = new SoundEvent(new ResourceLocation("block.anvil.place"));	// BLOCK_ANVIL_PLACE (played while a villager makes tools)
}
