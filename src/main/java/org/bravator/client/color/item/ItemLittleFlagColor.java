package org.bravator.client.color.item;

import net.minecraft.client.renderer.color.IItemColor;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

/**
 * Class created only for client side usage, allow the color management (dye colorisation)
 */
public class ItemLittleFlagColor implements IItemColor {

    public int getItemColor(ItemStack item) {
        NBTTagCompound nbt = item.func_179543_a("BlockEntityTag");
        if(nbt != null){
            return nbt.func_74762_e("Color");
        }

        return 0xFFFFFF;
    }

    public int func_186726_a(ItemStack stack, int tintIndex) {
        return getItemColor(stack);
    }
}
