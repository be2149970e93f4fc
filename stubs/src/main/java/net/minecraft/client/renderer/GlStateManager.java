/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer;

public class GlStateManager {
	private static final java.util.ArrayDeque<float[]> PUSHED = new java.util.ArrayDeque<>();
	public static float[] offset = new float[2];	// stand-in: the x,y of translate(float) since the last reset, where GUI items are drawn
	public static void func_179094_E() { PUSHED.push(offset.clone()); }	// pushMatrix
	public static void func_179121_F() { if (!PUSHED.isEmpty()) offset = PUSHED.pop(); }	// popMatrix
	public static void func_179109_b(float x, float y, float z) { offset[0] += x; offset[1] += y; }	// translate(float)
	public static void func_179137_b(double x, double y, double z) {}	// translate(double)
	public static void func_179114_b(float a, float x, float y, float z) {}	// rotate
	public static void func_179152_a(float x, float y, float z) {}	// scale(float)
	public static void func_179139_a(double x, double y, double z) {}	// scale(double)
	public static void func_179131_c(float r, float g, float b, float a) {}	// color
	public static void func_179147_l() {}	// enableBlend
	public static void func_179084_k() {}	// disableBlend
	public static void func_179098_w() {}	// enableTexture2D
	public static void func_179090_x() {}	// disableTexture2D
	public static void func_179126_j() {}	// enableDepth
	public static void func_179097_i() {}	// disableDepth
	public static void func_179145_e() {}	// enableLighting
	public static void func_179140_f() {}	// disableLighting
	public static void func_179127_m() {}	// enableFog
	public static void func_179106_n() {}	// disableFog
	public static void func_179091_B() {}	// enableRescaleNormal
	public static void func_179101_C() {}	// disableRescaleNormal
	public static void func_179132_a(boolean b) {}	// depthMask
	public static void func_187432_a(float x, float y, float z) {}	// glNormal3f
	public static void func_187441_d(float w) {}	// glLineWidth
	public static void func_187407_a(GlStateManager.CullFace f) {}	// cullFace
	public static void func_187428_a(GlStateManager.SourceFactor a, GlStateManager.DestFactor b, GlStateManager.SourceFactor c, GlStateManager.DestFactor d) {}	// tryBlendFuncSeparate

	public static enum SourceFactor {
		ONE, SRC_ALPHA, ONE_MINUS_SRC_ALPHA, ZERO;
	}

	public static enum DestFactor {
		ONE, ZERO, ONE_MINUS_SRC_ALPHA, SRC_ALPHA;
	}

	public static enum CullFace {
		FRONT, BACK, FRONT_AND_BACK;
	}
}
