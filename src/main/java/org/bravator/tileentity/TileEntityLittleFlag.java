/*
 * Keeps a flag's color, 0xFFFFFF until set, and stores it under the key Color both in the tile's
 * saved data and in the BlockEntityTag of the item that getItem builds.
 */
package org.bravator.tileentity;

import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;

import org.bravator.init.BravaTorItems;

public class TileEntityLittleFlag extends TileEntityBase {

    private int color = 0xFFFFFF;

    @Override
    public void func_145839_a(NBTTagCompound nbt) {
        super.func_145839_a(nbt);
        this.setItemColor(nbt.func_74762_e("Color"));
    }

    @Override
    public NBTTagCompound func_189515_b(NBTTagCompound nbt) {
        super.func_189515_b(nbt);
        nbt.func_74768_a("Color", color);
        return nbt;
    }

    public void setItemColor(int color) {
        this.color = color;
    }

    public ItemStack getItem() {
        ItemStack stack = new ItemStack(BravaTorItems.little_flag);
        // Uses the same Color key that func_145839_a reads back.
        NBTTagCompound nbt = stack.func_190925_c("BlockEntityTag");
        nbt.func_74768_a("Color", color);
        return stack;
    }

    public int getItemColor() {
        return this.color;
    }
}
