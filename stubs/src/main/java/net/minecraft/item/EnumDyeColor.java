/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.util.IStringSerializable;

/** The 16 colours in wool meta order; a dye item's meta is 15 - the wool meta. */
public enum EnumDyeColor implements IStringSerializable {
	WHITE(0xF9FFFE), ORANGE(0xF9801D), MAGENTA(0xC74EBD), LIGHT_BLUE(0x3AB3DA), YELLOW(0xFED83D), LIME(0x80C71F), PINK(0xF38BAA), GRAY(0x474F52), SILVER(0x9D9D97), CYAN(0x169C9C), PURPLE(0x8932B8), BLUE(0x3C44AA), BROWN(0x835432), GREEN(0x5E7C16), RED(0xB02E26), BLACK(0x1D1D21);
	private final int color;
	EnumDyeColor(int color) { this.color = color; }
	public int func_176765_a() { return ordinal(); }	// getMetadata (wool meta)
	public String func_176610_l() { return name().toLowerCase(); }	// getName
	public static EnumDyeColor func_176766_a(int dyeDamage) { return values()[15 - (dyeDamage & 15)]; }	// byDyeDamage (dye item meta, 0 = BLACK .. 15 = WHITE)
	public int func_193350_e() { return color; }	// getColorValue (0xRRGGBB)
}
