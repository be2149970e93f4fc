/*
 * Places a two-block tatami mat when a player uses this item on the top face of a block, much like
 * bed placement. The server picks a foot cell: the clicked block if it is replaceable, else the
 * block above it. The head cell is one step along the player's horizontal facing. Both cells must
 * pass the player's edit check, be free and stand on something, and then both mat halves are
 * written, a sound plays and one item is used up.
 */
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
        // The client returns SUCCESS without touching the world, so all placement happens on the
        // server.
        if (worldIn.field_72995_K)
        {
            return EnumActionResult.SUCCESS;
        }
        else if (facing != EnumFacing.UP)
        {
            // Only a click on the top face can place a mat.
            return EnumActionResult.FAIL;
        }
        else
        {
            IBlockState clickedState = worldIn.func_180495_p(pos);
            Block block = clickedState.func_177230_c();
            boolean replaceable = block.func_176200_f(worldIn, pos);

            // A clicked block that can't be replaced stays, and the mat goes on top of it.
            if (!replaceable)
            {
                pos = pos.func_177984_a();
            }

            // The yaw is turned into one of four horizontal indexes as floor(yaw*4/360+0.5)&3. For
            // example, yaw 90 gives floor(1.5)=1, and yaw -90 gives floor(-0.5)=-1, which &3 turns
            // into 3, so negative yaw still lands in 0..3.
            EnumFacing playerFacing = EnumFacing.func_176731_b(MathHelper.func_76128_c(player.field_70177_z * 4.0F / 360.0F + 0.5D) & 3);
            ItemStack stack = player.func_184586_b(hand);
            BlockPos headPos = pos.func_177972_a(playerFacing);

            // Both the foot and head cells must pass the player's edit check for this face and
            // stack.
            if (player.func_175151_a(pos, facing, stack) && player.func_175151_a(headPos, facing, stack))
            {
                IBlockState headState = worldIn.func_180495_p(headPos);
                boolean headReplaceable = headState.func_177230_c().func_176200_f(worldIn, headPos);
                boolean footFree = block.func_176200_f(worldIn, pos) || worldIn.func_175623_d(pos);
                boolean headFree = headReplaceable || worldIn.func_175623_d(headPos);

                // Each cell must be free and must have a non-air block under it, so the mat is not
                // placed over air.
                if (footFree && headFree && !worldIn.func_175623_d(pos.func_177977_b()) && !worldIn.func_175623_d(headPos.func_177977_b()))
                {
                    IBlockState matState = BravaTorBlocks.tatami_mat.func_176223_P().func_177226_a(BlockTatamiMat.field_185512_D, playerFacing).func_177226_a(BlockTatamiMat.PART, BlockTatamiMat.EnumPartType.FOOT);
                    // Flag 10 is 2 plus 8. The 2 sends the change to clients, and bit 1, neighbour
                    // notification, is not set.
                    worldIn.func_180501_a(pos, matState, 10);
                    // The head reuses the foot state, so both halves keep the same facing and only
                    // PART differs.
                    worldIn.func_180501_a(headPos, matState.func_177226_a(BlockTatamiMat.PART, BlockTatamiMat.EnumPartType.HEAD), 10);
                    SoundType soundType = matState.func_177230_c().getSoundType(matState, worldIn, pos, player);
                    // The null player lets every nearby client hear it, the placer included.
                    // Volume is halfway between the sound's volume and 1, and pitch is 80% of its
                    // pitch, e.g. volume 0.6 becomes 0.8.
                    worldIn.func_184133_a(null, pos, soundType.func_185841_e(), SoundCategory.BLOCKS, (soundType.func_185843_a() + 1.0F) / 2.0F, soundType.func_185847_b() * 0.8F);
                    stack.func_190918_g(1);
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
