/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public enum EnumFacing {
	DOWN, UP, NORTH, SOUTH, WEST, EAST;
	public static final EnumFacing[] field_82609_l = null;	// VALUES
	public static final EnumFacing[] field_176754_o = null;	// HORIZONTALS
	public String func_176610_l() { return null; }	// getName
	public int func_176745_a() { return 0; }	// getIndex
	public int func_176736_b() { return 0; }	// getHorizontalIndex
	public EnumFacing func_176746_e() { return null; }	// rotateY
	public float func_185119_l() { return 0; }	// getHorizontalAngle
	public static EnumFacing func_176731_b(int i) { return null; }	// getHorizontal
	public static EnumFacing func_176739_a(String name) { return null; }	// byName
	public static EnumFacing func_82600_a(int i) { return null; }	// getFront
}
