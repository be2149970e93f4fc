/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.entity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.entity.Entity;

public class RenderManager {
	public final Map<Class<? extends Entity>, Render<? extends Entity>> field_78729_o = new HashMap<>();	// entityRenderMap
	public Entity field_147941_i;	// pointedEntity
	public Entity field_78734_h;	// renderViewEntity
	public float field_78735_i;	// playerViewY
	public float field_78732_j;	// playerViewX
	public GameSettings field_78733_k;	// options
	public TextureManager field_78724_e;	// renderEngine
	private final FontRenderer font;
	public RenderManager(TextureManager t, GameSettings o, FontRenderer f) { field_78724_e = t; field_78733_k = o; font = f; }
	public FontRenderer func_78716_a() { return font; }	// getFontRenderer
	@SuppressWarnings("unchecked")
	public <T extends Entity> Render<T> func_78713_a(Entity e) {	// getEntityRenderObject: the renderer of the nearest registered class
		for (Class<?> c = e.getClass(); c != null; c = c.getSuperclass()) if (field_78729_o.containsKey(c)) return (Render<T>) field_78729_o.get(c);
		return null;
	}
	public void func_188391_a(Entity e, double x, double y, double z, float yaw, float pt, boolean debugBox) {	// renderEntity
		Render<Entity> r = func_78713_a(e);
		if (r != null) r.func_76986_a(e, x, y, z, yaw, pt);
	}
}
