/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.material;

public class Material {
	public static final Material field_151573_f = null;	// IRON
	public boolean func_76230_c() { return false; }	// blocksMovement
}
