/*
 * Maps GUI ids to client screens: WORKBENCH_GUI gives a GuiWorkBench for the tile entity at the
 * given coordinates, and TRADE_GUI gives a GuiVillagerTrading. Neither id has a server-side
 * element.
 */
package org.bravator.client.gui;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.IGuiHandler;

import org.bravator.tileentity.TileEntityWorkBench;

public class GuiHandler implements IGuiHandler {
	public static final int WORKBENCH_GUI = 0;
	public static final int TRADE_GUI = 1;

	@Override
	public Object getServerGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		return null;
	}

	@Override
	public Object getClientGuiElement(int id, EntityPlayer player, World world, int x, int y, int z) {
		switch (id) {
			case WORKBENCH_GUI:
				// The coordinates are the ones passed to openGui, which BlockWorkBench sets to its
				// own position.
				return new GuiWorkBench((TileEntityWorkBench) world.func_175625_s(new BlockPos(x, y, z)));
			case TRADE_GUI:
				return new GuiVillagerTrading();
			default:
				return null;
		}
	}
}
