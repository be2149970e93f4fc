/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.inventory.IInventory;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/** A block whose tile entity comes from createNewTileEntity. */
public abstract class BlockContainer extends Block implements ITileEntityProvider {
	protected BlockContainer(Material m) { super(m); }

	public void func_180663_b(World w, BlockPos p, IBlockState s) {	// breakBlock: spills an inventory tile entity's stacks
		TileEntity te = w.func_175625_s(p);
		if (!(te instanceof IInventory)) return;
		IInventory inv = (IInventory) te;
		for (int i = 0; i < inv.func_70302_i_(); i++) func_180635_a(w, p, inv.func_70304_b(i));
	}
}
