/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

import java.util.Arrays;
import java.util.Iterator;
import net.minecraft.util.math.Vec3i;

/**
 * The six block faces with their index, opposite, horizontal order (south, west, north, east) and
 * unit offset; unlike the game's enum it has no axis direction, direction vector getter or lookup
 * from a vector.
 */
public enum EnumFacing implements IStringSerializable {
	DOWN(0, 1, -1, Axis.Y, 0, -1, 0), UP(1, 0, -1, Axis.Y, 0, 1, 0), NORTH(2, 3, 2, Axis.Z, 0, 0, -1), SOUTH(3, 2, 0, Axis.Z, 0, 0, 1), WEST(4, 5, 1, Axis.X, -1, 0, 0), EAST(5, 4, 3, Axis.X, 1, 0, 0);
	public static final EnumFacing[] field_82609_l = values();	// VALUES
	public static final EnumFacing[] field_176754_o = { SOUTH, WEST, NORTH, EAST };	// HORIZONTALS
	private final int index, opposite, horizontalIndex;
	private final Axis axis;
	private final Vec3i vec;

	EnumFacing(int index, int opposite, int horizontalIndex, Axis axis, int x, int y, int z) {
		this.index = index;
		this.opposite = opposite;
		this.horizontalIndex = horizontalIndex;
		this.axis = axis;
		this.vec = new Vec3i(x, y, z);
	}

	public String func_176610_l() { return name().toLowerCase(); }	// getName
	public String toString() { return func_176610_l(); }
	public int func_176745_a() { return index; }	// getIndex
	public int func_176736_b() { return horizontalIndex; }	// getHorizontalIndex
	public EnumFacing func_176734_d() { return field_82609_l[opposite]; }	// getOpposite
	public Axis func_176740_k() { return axis; }	// getAxis
	public int func_82601_c() { return vec.func_177958_n(); }	// getFrontOffsetX
	public int func_96559_d() { return vec.func_177956_o(); }	// getFrontOffsetY
	public int func_82599_e() { return vec.func_177952_p(); }	// getFrontOffsetZ

	public EnumFacing func_176746_e() {	// rotateY (clockwise seen from above)
		if (horizontalIndex < 0) throw new IllegalStateException("Unable to get Y-rotated facing of " + this);
		return func_176731_b(horizontalIndex + 1);
	}

	public EnumFacing func_176735_f() {	// rotateYCCW
		if (horizontalIndex < 0) throw new IllegalStateException("Unable to get CCW facing of " + this);
		return func_176731_b(horizontalIndex + 3);
	}

	public float func_185119_l() { return (horizontalIndex & 3) * 90; }	// getHorizontalAngle
	public static EnumFacing func_176731_b(int i) { return field_176754_o[Math.abs(i % 4)]; }	// getHorizontal
	public static EnumFacing func_82600_a(int i) { return field_82609_l[Math.abs(i % 6)]; }	// getFront
	public static EnumFacing func_176733_a(double yaw) { return func_176731_b((int) Math.floor(yaw / 90.0D + 0.5D) & 3); }	// fromAngle

	public static EnumFacing func_176739_a(String name) {	// byName
		for (EnumFacing f : field_82609_l) if (f.func_176610_l().equals(name == null ? null : name.toLowerCase())) return f;
		return null;
	}

	public static enum Axis implements IStringSerializable, com.google.common.base.Predicate<EnumFacing> {
		X, Y, Z;
		public String func_176610_l() { return name().toLowerCase(); }	// getName
		public boolean func_176722_c() { return this != Y; }	// isHorizontal
		public boolean apply(EnumFacing f) { return f != null && f.func_176740_k() == this; }
	}

	public static enum Plane implements com.google.common.base.Predicate<EnumFacing>, Iterable<EnumFacing> {
		HORIZONTAL, VERTICAL;
		public EnumFacing[] func_179516_a() { return this == HORIZONTAL ? new EnumFacing[] { NORTH, EAST, SOUTH, WEST } : new EnumFacing[] { UP, DOWN }; }	// facings
		public boolean apply(EnumFacing f) { return f != null && f.func_176740_k().func_176722_c() == (this == HORIZONTAL); }
		public Iterator<EnumFacing> iterator() { return Arrays.asList(func_179516_a()).iterator(); }
	}
}
