/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class BlockColors {
	private final Map<Block, IBlockColor> handlers = new HashMap<>();
	public void registerBlockColorHandler(IBlockColor c, Block... blocks) { for (Block b : blocks) handlers.put(b, c); }
	public int colorMultiplier(IBlockState s, IBlockAccess w, BlockPos p, int tint) {
		IBlockColor c = handlers.get(s.func_177230_c());
		return c == null ? -1 : c.func_186720_a(s, w, p, tint);
	}
}
