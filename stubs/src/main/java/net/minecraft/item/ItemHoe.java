/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.BlockDirt;
import net.minecraft.block.BlockGrass;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** Tills grass or dirt with air above into farmland (coarse dirt into dirt), one damage a use. */
public class ItemHoe extends Item {
	public ItemHoe(Item.ToolMaterial m) { func_77625_d(1); func_77656_e(m.func_77997_a()); }

	public EnumActionResult func_180614_a(EntityPlayer p, World w, BlockPos pos, EnumHand h, EnumFacing f, float hx, float hy, float hz) {	// onItemUse
		ItemStack stack = p.func_184586_b(h);
		if (!p.func_175151_a(pos.func_177972_a(f), f, stack)) return EnumActionResult.FAIL;
		IBlockState s = w.func_180495_p(pos);
		Block b = s.func_177230_c();
		if (f == EnumFacing.DOWN || !w.func_175623_d(pos.func_177984_a()) || !(b instanceof BlockGrass || b instanceof BlockDirt && s.func_177229_b(BlockDirt.VARIANT) < 2)) return EnumActionResult.PASS;
		if (!w.field_72995_K) {
			boolean coarse = b instanceof BlockDirt && s.func_177229_b(BlockDirt.VARIANT) == 1;
			w.func_180501_a(pos, coarse ? Blocks.field_150346_d.func_176223_P() : Blocks.field_150458_ak.func_176223_P(), 11);
			stack.func_77972_a(1, p);
		}
		return EnumActionResult.SUCCESS;
	}
}
