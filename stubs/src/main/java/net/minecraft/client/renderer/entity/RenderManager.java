/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

public class RenderManager {
	public Entity field_147941_i;	// pointedEntity
	public Entity field_78734_h;	// renderViewEntity
	public float field_78735_i;	// playerViewY
	public float field_78732_j;	// playerViewX
	public GameSettings field_78733_k;	// options
	public TextureManager field_78724_e;	// renderEngine
}
