/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package org.lwjgl.opengl;

public class GL11 {
	public static final int GL_LINE_STRIP = 3;
	public static final int GL_QUADS = 7;
}
