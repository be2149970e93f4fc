/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.state;

import java.util.Collection;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.properties.IProperty;

public class BlockStateContainer {
	public BlockStateContainer(Block b, IProperty<?>... props) {}
	public IBlockState func_177621_b() { return null; }	// getBaseState
	public List<IBlockState> func_177619_a() { return null; }	// getValidStates
	public Collection<IProperty<?>> func_177623_d() { return null; }	// getProperties
}
