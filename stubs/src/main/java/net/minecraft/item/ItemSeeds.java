/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** Plants its crop on the top of its soil block (farmland) when there is air above. */
public class ItemSeeds extends Item implements IPlantable {
	private final Block crops, soil;
	public ItemSeeds(Block crops, Block soil) { this.crops = crops; this.soil = soil; }
	public EnumActionResult func_180614_a(EntityPlayer p, World w, BlockPos pos, EnumHand h, EnumFacing f, float hx, float hy, float hz) { return plant(crops, soil, p, w, pos, h, f); }	// onItemUse
	public EnumPlantType getPlantType(IBlockAccess w, BlockPos p) { return EnumPlantType.Crop; }	// Forge

	static EnumActionResult plant(Block crops, Block soil, EntityPlayer p, World w, BlockPos pos, EnumHand h, EnumFacing f) {	// stand-in: shared with ItemSeedFood
		ItemStack stack = p.func_184586_b(h);
		if (f != EnumFacing.UP || !p.func_175151_a(pos.func_177972_a(f), f, stack) || w.func_180495_p(pos).func_177230_c() != soil || !w.func_175623_d(pos.func_177984_a())) return EnumActionResult.FAIL;
		w.func_175656_a(pos.func_177984_a(), crops.func_176223_P());
		stack.func_190918_g(1);
		return EnumActionResult.SUCCESS;
	}
}
