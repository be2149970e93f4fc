package org.bravator.items.japanese;

import net.minecraft.block.Block;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;

import org.bravator.block.japanese.BlockTatamiMat;
import org.bravator.init.BravaTorBlocks;
import org.bravator.items.global.DoTItem;

public class ItemTatamiMat extends DoTItem {
	
	@Override
    public EnumActionResult func_180614_a(EntityPlayer player, World worldIn, BlockPos pos, EnumHand hand, EnumFacing facing, float hitX, float hitY, float hitZ)
    {
        if (worldIn.field_72995_K)
        {
            return EnumActionResult.SUCCESS;
        }
        else if (facing != EnumFacing.UP)
        {
            return EnumActionResult.FAIL;
        }
        else
        {
            IBlockState iblockstate = worldIn.func_180495_p(pos);
            Block block = iblockstate.func_177230_c();
            boolean flag = block.func_176200_f(worldIn, pos);

            if (!flag)
            {
                pos = pos.func_177984_a();
            }

            int i = MathHelper.func_76128_c((double)(player.field_70177_z * 4.0F / 360.0F) + 0.5D) & 3;
            EnumFacing enumfacing = EnumFacing.func_176731_b(i);
            ItemStack itemstack = player.func_184586_b(hand);
            BlockPos blockpos = pos.func_177972_a(enumfacing);

            if (player.func_175151_a(pos, facing, itemstack) && player.func_175151_a(blockpos, facing, itemstack))
            {
                IBlockState iblockstate1 = worldIn.func_180495_p(blockpos);
                boolean flag1 = iblockstate1.func_177230_c().func_176200_f(worldIn, blockpos);
                boolean flag2 = block.func_176200_f(worldIn, pos) || worldIn.func_175623_d(pos);
                boolean flag3 = flag1 || worldIn.func_175623_d(blockpos);

                if (flag2 && flag3 && !worldIn.func_175623_d(pos.func_177977_b()) && !worldIn.func_175623_d(blockpos.func_177977_b()))
                {
                    IBlockState iblockstate2 = BravaTorBlocks.tatami_mat.func_176223_P().func_177226_a(BlockTatamiMat.field_185512_D, enumfacing).func_177226_a(BlockTatamiMat.PART, BlockTatamiMat.EnumPartType.FOOT);
                    worldIn.func_180501_a(pos, iblockstate2, 10);
                    worldIn.func_180501_a(blockpos, iblockstate2.func_177226_a(BlockTatamiMat.PART, BlockTatamiMat.EnumPartType.HEAD), 10);
                    SoundType soundtype = iblockstate2.func_177230_c().getSoundType(iblockstate2, worldIn, pos, player);
                    worldIn.func_184133_a((EntityPlayer)null, pos, soundtype.func_185841_e(), SoundCategory.BLOCKS, (soundtype.func_185843_a() + 1.0F) / 2.0F, soundtype.func_185847_b() * 0.8F);
                    itemstack.func_190918_g(1);
                    return EnumActionResult.SUCCESS;
                }
                else
                {
                    return EnumActionResult.FAIL;
                }
            }
            else
            {
                return EnumActionResult.FAIL;
            }
        }
    }
}
