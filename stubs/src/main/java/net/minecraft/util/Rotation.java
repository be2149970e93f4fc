/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public enum Rotation {
	NONE, CLOCKWISE_90, CLOCKWISE_180, COUNTERCLOCKWISE_90;

	public EnumFacing func_185831_a(EnumFacing f) {	// rotate (vertical facings stay)
		if (f.func_176740_k() == EnumFacing.Axis.Y) return f;
		return EnumFacing.func_176731_b(f.func_176736_b() + ordinal());
	}
}
