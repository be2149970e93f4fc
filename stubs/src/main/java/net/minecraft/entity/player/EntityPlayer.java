/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.player;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.item.ItemStack;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public abstract class EntityPlayer extends EntityLivingBase {
	public EntityPlayer(World w) { super(w); }
	public InventoryPlayer field_71071_by;	// inventory
	public Container field_71069_bz;	// openContainer
	public boolean func_175151_a(BlockPos p, EnumFacing f, ItemStack s) { return false; }	// canPlayerEdit
	public EntityItem func_71019_a(ItemStack s, boolean b) { return null; }	// dropItem
	public void openGui(Object mod, int id, World w, int x, int y, int z) {}	// Forge
}
