/*
 * Seed item bound to one DoTSoilCrops, which it registers itself with as that crop's seed. Using
 * it succeeds only when the traced block is the crop's soil block, isEnoughAir holds and the
 * player check passes. In that case it sets the crop on top of the soil and returns SUCCESS; every
 * other case, including a miss or a hit that isn't a block, returns FAIL without touching the
 * stack.
 */
package org.bravator.items.global;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.world.World;

import org.bravator.block.global.DoTSoilCrops;

/**
 * Plants its crop on top of the crop's soil block, the trace hits liquids so that water can be a soil
 */
public class DoTSoilSeeds extends DoTItem {

	private final DoTSoilCrops crops;

	public DoTSoilSeeds(DoTSoilCrops crops) {
		this.crops = crops;
		// setSeed links the crop back to this item as part of construction.
		crops.setSeed(this);
	}

	/**
	 * Protected, so a subclass can change the room check used before planting.
	 */
	protected boolean isEnoughAir(World world, BlockPos soilPos) {
		return world.func_175623_d(soilPos.func_177984_a());
	}

	@Override
	public ActionResult<ItemStack> func_77659_a(World world, EntityPlayer player, EnumHand hand) {
		ItemStack stack = player.func_184586_b(hand);
		RayTraceResult result = this.func_77621_a(world, player, true);
		if(result != null && result.field_72313_a == RayTraceResult.Type.BLOCK){
			BlockPos soilPos = result.func_178782_a();
			if(world.func_180495_p(soilPos).func_177230_c() == crops.getSoilBlock() && isEnoughAir(world, soilPos)
					&& player.func_175151_a(soilPos.func_177984_a(), result.field_178784_b, stack)){
				world.func_175656_a(soilPos.func_177984_a(), crops.func_176223_P());
				stack.func_190918_g(1);
				return new ActionResult<ItemStack>(EnumActionResult.SUCCESS, stack);
			}
		}
		return new ActionResult<ItemStack>(EnumActionResult.FAIL, stack);
	}
}
