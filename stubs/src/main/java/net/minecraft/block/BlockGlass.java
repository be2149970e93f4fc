/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

/** glass, or (thin) glass_pane; breaks without drops. */
public class BlockGlass extends Block {
	private static final AxisAlignedBB PANE_AABB = new AxisAlignedBB(0.4375, 0, 0.4375, 0.5625, 1, 0.5625);
	private final boolean pane;
	public BlockGlass(boolean pane) { super(Material.field_151592_s); this.pane = pane; func_149711_c(0.3F); func_149672_a(SoundType.field_185853_f); }
	public int func_149745_a(Random r) { return 0; }	// quantityDropped
	public boolean func_149686_d(IBlockState s) { return !pane; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return pane ? PANE_AABB : field_185505_j; }	// getBoundingBox
}
