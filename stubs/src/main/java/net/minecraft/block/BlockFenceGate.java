/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.block.properties.PropertyBool;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

/** A gate: meta horizontal index | OPEN 4 | POWERED 8; a click opens (away from the player) or closes it; open, it can be walked through. */
public class BlockFenceGate extends BlockHorizontal {
	public static final PropertyBool field_176466_a = PropertyBool.func_177716_a("open");	// OPEN
	public static final PropertyBool field_176465_b = PropertyBool.func_177716_a("powered");	// POWERED
	public BlockFenceGate() { super(Material.field_151575_d); func_149711_c(2.0F); func_149672_a(SoundType.field_185848_a); }
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this, field_185512_D, field_176466_a, field_176465_b); }	// createBlockState
	public IBlockState func_176203_a(int meta) { return func_176223_P().func_177226_a(field_185512_D, EnumFacing.func_176731_b(meta)).func_177226_a(field_176466_a, (meta & 4) != 0).func_177226_a(field_176465_b, (meta & 8) != 0); }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return s.func_177229_b(field_185512_D).func_176736_b() | (s.func_177229_b(field_176466_a) ? 4 : 0) | (s.func_177229_b(field_176465_b) ? 8 : 0); }	// getMetaFromState
	/**
	 * Unlike the game, power at the spot is read neither here nor on neighbour changes, so only
	 * clicks change open and powered is never set.
	 */
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176223_P().func_177226_a(field_185512_D, placerFacing(placer)); }	// getStateForPlacement
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public boolean func_176205_b(IBlockAccess w, BlockPos p) { return w.func_180495_p(p).func_177229_b(field_176466_a); }	// isPassable
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return s.func_177229_b(field_185512_D).func_176740_k() == EnumFacing.Axis.Z ? new AxisAlignedBB(0, 0, 0.375, 1, 1, 0.625) : new AxisAlignedBB(0.375, 0, 0, 0.625, 1, 1); }	// getBoundingBox

	public AxisAlignedBB func_180646_a(IBlockState s, IBlockAccess w, BlockPos p) {	// getCollisionBoundingBox: none when open
		if (s.func_177229_b(field_176466_a)) return null;
		AxisAlignedBB b = func_185496_a(s, w, p);
		return new AxisAlignedBB(b.field_72340_a, 0, b.field_72339_c, b.field_72336_d, 1.5, b.field_72334_f);
	}

	public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer pl, EnumHand h, EnumFacing f, float hx, float hy, float hz) {	// onBlockActivated
		if (s.func_177229_b(field_176466_a)) s = s.func_177226_a(field_176466_a, false);
		else {
			EnumFacing look = placerFacing(pl);
			s = s.func_177226_a(field_176466_a, true).func_177226_a(field_185512_D, s.func_177229_b(field_185512_D) == look.func_176734_d() ? look : s.func_177229_b(field_185512_D));
		}
		// The game also plays the gate's open or close sound here; this stub only sets the state.
		w.func_180501_a(p, s, 10);
		return true;
	}
}
