package org.bravator.block.global;

import net.minecraft.block.Block;
import net.minecraft.block.BlockCrops;
import net.minecraft.block.state.IBlockState;
import net.minecraft.item.Item;

/**
 * A crop that grows on its own soil block instead of farmland, its seed is also its crop
 */
public class DoTSoilCrops extends BlockCrops {

	private final Block soil;
	private Item seed;

	public DoTSoilCrops(Block soil) {
		this.soil = soil;
	}

	public Block getSoilBlock() {
		return soil;
	}

	public void setSeed(Item seed) {
		this.seed = seed;
	}

	@Override
	protected boolean func_185514_i(IBlockState state) {
		return state.func_177230_c() == soil;
	}

	@Override
	protected Item func_149866_i() {
		return seed;
	}

	@Override
	protected Item func_149865_P() {
		return seed;
	}
}
