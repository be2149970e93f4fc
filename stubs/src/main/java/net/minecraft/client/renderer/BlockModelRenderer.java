/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer;

import java.util.Objects;

import net.minecraft.client.renderer.block.model.IBakedModel;

public class BlockModelRenderer {
	public void func_178262_a(IBakedModel m, float brightness, float r, float g, float b) { Objects.requireNonNull(m, "model"); }	// renderModelBrightnessColor: draws nothing, fails on no model as the game does
}
