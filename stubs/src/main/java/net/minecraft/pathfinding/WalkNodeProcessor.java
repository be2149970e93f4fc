/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.pathfinding;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.EntityLiving;
import net.minecraft.init.Blocks;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;

public class WalkNodeProcessor extends NodeProcessor {	// walking: solid ground below, room for the body, one block up or at most three down per step
	private static final int[][] SIDES = { { 1, 0 }, { -1, 0 }, { 0, 1 }, { 0, -1 } };
	private final Map<Long, PathNodeType> types = new HashMap<>();
	private int body;

	public void func_186315_a(IBlockAccess w, EntityLiving e) {
		super.func_186315_a(w, e);
		types.clear();
		body = Math.max(1, (int) Math.ceil(e.field_70131_O));
	}

	public PathPoint func_186318_b() {	// getStart: the cell of the feet (the one above a slab), down to the ground when in the air
		EntityLiving e = field_186326_b;
		int x = (int) Math.floor(e.field_70165_t), y = (int) Math.floor(e.field_70163_u + 0.5), z = (int) Math.floor(e.field_70161_v);
		for (int i = 0; i < 16 && y > 0 && type(x, y - 1, z) == PathNodeType.OPEN; i++) y--;
		return func_176159_a(x, y, z);
	}

	public PathPoint func_186325_a(double x, double y, double z) { return func_176159_a((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); }	// getPathPointToCoords

	public int func_186320_a(PathPoint[] options, PathPoint from, PathPoint target, float maxDistance) {	// findPathOptions
		int n = 0, x0 = from.field_75839_a, y0 = from.field_75837_b, z0 = from.field_75838_c;
		boolean headroom = clear(x0, y0 + body, z0, 1);
		for (int[] d : SIDES) {
			int x = x0 + d[0], z = z0 + d[1], y = y0;
			if (!standable(x, y, z)) {
				if (headroom && standable(x, y + 1, z)) y++;
				else if (clear(x, y, z, body)) {
					while (y > y0 - 4 && y > 0 && type(x, y - 1, z) == PathNodeType.OPEN) y--;
					if (y == y0 || y0 - y > 3 || !standable(x, y, z)) continue;
				} else continue;
			}
			PathPoint p = func_176159_a(x, y, z);
			if (!p.closed) options[n++] = p;
		}
		return n;
	}

	private boolean standable(int x, int y, int z) { return type(x, y - 1, z) == PathNodeType.BLOCKED && clear(x, y, z, body); }

	private boolean clear(int x, int y, int z, int height) {
		for (int i = 0; i < height; i++) if (type(x, y + i, z) != PathNodeType.OPEN) return false;
		return true;
	}

	private PathNodeType type(int x, int y, int z) { return types.computeIfAbsent(key(x, y, z), k -> func_186330_a(field_176169_a, x, y, z)); }

	public PathNodeType func_186330_a(IBlockAccess w, int x, int y, int z) {	// getPathNodeType: liquids, passable cells, fences (too high to step onto), other blocks
		if (y < 0) return PathNodeType.BLOCKED;
		if (y > 255) return PathNodeType.OPEN;
		BlockPos p = new BlockPos(x, y, z);
		IBlockState s = w.func_180495_p(p);
		Block b = s.func_177230_c();
		if (b == Blocks.field_150355_j || b == Blocks.field_150358_i) return PathNodeType.WATER;
		if (b == Blocks.field_150353_l || b == Blocks.field_150356_k) return PathNodeType.LAVA;
		AxisAlignedBB box = b.func_176205_b(w, p) ? null : b.func_180646_a(s, w, p);
		return box == null ? PathNodeType.OPEN : box.field_72337_e > 1 ? PathNodeType.FENCE : PathNodeType.BLOCKED;
	}
}
