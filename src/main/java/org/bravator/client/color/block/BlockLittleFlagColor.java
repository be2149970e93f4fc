/*
 * Supplies the tint for a little flag block from the colour stored in its tile entity, falling
 * back to white (0xFFFFFF) when none exists.
 */
package org.bravator.client.color.block;

import net.minecraft.block.state.IBlockState;
import net.minecraft.client.renderer.color.IBlockColor;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

import org.bravator.tileentity.TileEntityLittleFlag;

/**
 * Class created only for client side usage, allow the color management (dye colorisation)
 */
public class BlockLittleFlagColor implements IBlockColor {

    public int func_186720_a(IBlockState state, IBlockAccess worldIn, BlockPos pos, int tintIndex) {
        // The cast assumes any tile entity at pos is a TileEntityLittleFlag; tintIndex is ignored,
        // so every tinted face gets the same colour.
        TileEntityLittleFlag flag = (TileEntityLittleFlag) worldIn.func_175625_s(pos);
        if(flag != null)
            return flag.getItemColor();

        return 0xFFFFFF;
    }
}
