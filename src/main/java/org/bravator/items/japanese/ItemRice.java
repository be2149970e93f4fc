/*
 * A seed item that plants BravaTorBlocks.rice through DoTSoilSeeds, with a planting check of its
 * own.
 */
package org.bravator.items.japanese;

import net.minecraft.init.Blocks;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.bravator.init.BravaTorBlocks;
import org.bravator.items.global.DoTSoilSeeds;

public class ItemRice extends DoTSoilSeeds {

	public ItemRice() {
		super(BravaTorBlocks.rice);
	}
	
	/**
	 * Planting needs an air block directly above the soil and no water block directly below it.
	 */
	@Override
	protected boolean isEnoughAir(World world,BlockPos soilPos)
	{
		return world.func_175623_d(soilPos.func_177984_a()) && world.func_180495_p(soilPos.func_177977_b()).func_177230_c()!=Blocks.field_150355_j;
	}
}
