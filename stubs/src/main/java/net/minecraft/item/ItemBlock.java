/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** The item of a block: places the block (by the stack's meta when the block has variants). */
public class ItemBlock extends Item {
	protected final Block field_150939_a;	// block

	public ItemBlock(Block b) {
		field_150939_a = b;
		for (IBlockState s : b.func_176194_O().func_177619_a()) if (b.func_180651_a(s) != 0) func_77627_a(true);
	}

	public Block func_179223_d() { return field_150939_a; }	// getBlock
	public String func_77658_a() { return field_150939_a.func_149739_a(); }	// getUnlocalizedName
	public int func_77647_b(int damage) { return field_77787_bX ? damage : 0; }	// getMetadata(int)

	public EnumActionResult func_180614_a(EntityPlayer p, World w, BlockPos pos, EnumHand h, EnumFacing f, float hx, float hy, float hz) {	// onItemUse
		if (!w.func_180495_p(pos).func_177230_c().func_176200_f(w, pos)) pos = pos.func_177972_a(f);
		ItemStack stack = p.func_184586_b(h);
		if (stack.func_190926_b() || !p.func_175151_a(pos, f, stack) || !field_150939_a.func_176196_c(w, pos)) return EnumActionResult.FAIL;
		IBlockState s = field_150939_a.func_180642_a(w, pos, f, hx, hy, hz, func_77647_b(stack.func_77960_j()), p);
		if (placeBlockAt(stack, p, w, pos, f, hx, hy, hz, s)) {
			SoundType st = field_150939_a.getSoundType(s, w, pos, p);
			w.func_184133_a(p, pos, st.func_185841_e(), SoundCategory.BLOCKS, (st.func_185843_a() + 1.0F) / 2.0F, st.func_185847_b() * 0.8F);
			stack.func_190918_g(1);
		}
		return EnumActionResult.SUCCESS;
	}

	public boolean placeBlockAt(ItemStack stack, EntityPlayer p, World w, BlockPos pos, EnumFacing f, float hx, float hy, float hz, IBlockState s) {	// Forge
		if (!w.func_180501_a(pos, s, 11)) return false;
		IBlockState now = w.func_180495_p(pos);
		// Unlike Forge, the stack's tile-entity NBT is not applied to the placed block here.
		if (now.func_177230_c() == field_150939_a) field_150939_a.func_180633_a(w, pos, now, p, stack);
		return true;
	}
}
