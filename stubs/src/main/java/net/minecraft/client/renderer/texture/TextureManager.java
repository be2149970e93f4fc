/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.texture;

import net.minecraft.util.ResourceLocation;

public class TextureManager {
	public void func_110577_a(ResourceLocation r) { report("texture", r, r.func_110623_a()); }	// bindTexture: nothing is bound; a missing mod image is reported
	public static void report(String what, ResourceLocation r, String file) {	// stand-in: prints a mod resource (assets/<domain>/<file>) the class path lacks, as the game logs it; it has no vanilla assets to check
		if (!r.func_110624_b().equals("minecraft") && Thread.currentThread().getContextClassLoader().getResource(file = "assets/" + r.func_110624_b() + "/" + file) == null) System.out.println("[Client] Missing " + what + " " + file);
	}
}
