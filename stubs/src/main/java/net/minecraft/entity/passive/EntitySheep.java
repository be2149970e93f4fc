/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.passive;

import java.util.List;
import net.minecraft.item.ItemStack;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {
	public EntitySheep(World w) { super(w); }
	public boolean func_70892_o() { return false; }	// getSheared
	public List<ItemStack> onSheared(ItemStack item, IBlockAccess w, BlockPos p, int fortune) { return null; }	// Forge IShearable
}
