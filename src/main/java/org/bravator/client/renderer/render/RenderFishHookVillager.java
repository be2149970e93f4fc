/*
 * Renders a villager's bobber as a textured square that always faces the camera. When the angler
 * can still be found, it then draws a black 17-point line from the bobber to a point near the
 * angler's shoulder. The line uses the same camera-relative offset as the bobber, with world
 * positions turned into differences. Texture and lighting are turned off for the line and back on
 * after it, and the base render runs last.
 */
package org.bravator.client.renderer.render;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.Render;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.ResourceLocation;

import org.bravator.entity.EntityFishHookVillager;
import org.bravator.entity.EntityVillager;
import org.lwjgl.opengl.GL11;

/**
 * Draws the bobber facing the viewer and a sagging line up to the angler's right hand
 */
public class RenderFishHookVillager extends Render<EntityFishHookVillager> {

	private static final ResourceLocation TEXTURE = new ResourceLocation("textures/entity/fishing_hook.png");

	public RenderFishHookVillager(RenderManager renderManager) {
		super(renderManager);
	}

	@Override
	public void func_76986_a(EntityFishHookVillager hook, double x, double y, double z, float entityYaw, float partialTicks) {
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		GlStateManager.func_179091_B();
		// The square is drawn at half size.
		GlStateManager.func_179152_a(0.5f, 0.5f, 0.5f);
		// Turning by the viewer's yaw and then pitch keeps the quad facing the camera.
		GlStateManager.func_179114_b(180f - this.field_76990_c.field_78735_i, 0f, 1f, 0f);
		GlStateManager.func_179114_b(-this.field_76990_c.field_78732_j, 1f, 0f, 0f);
		this.func_180548_c(hook);
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181707_g);
		// A unit square centred on the origin; v is 1 at the bottom corners, so the texture's top
		// row is at the quad's top.
		buffer.func_181662_b(-0.5d, -0.5d, 0d).func_187315_a(0d, 1d).func_181675_d();
		buffer.func_181662_b(0.5d, -0.5d, 0d).func_187315_a(1d, 1d).func_181675_d();
		buffer.func_181662_b(0.5d, 0.5d, 0d).func_187315_a(1d, 0d).func_181675_d();
		buffer.func_181662_b(-0.5d, 0.5d, 0d).func_187315_a(0d, 0d).func_181675_d();
		tessellator.func_78381_a();
		// The matrix is popped before the line, so the line is neither scaled nor rotated.
		GlStateManager.func_179101_C();
		GlStateManager.func_179121_F();

		EntityVillager angler = hook.getAngler();
		if (angler != null) {
			double yaw = Math.toRadians(angler.field_70177_z);
			// The line's end sits 0.5 ahead and 0.35 to the side of the angler, taken from its
			// yaw; at yaw 0, x shifts by -0.35 and z by +0.5.
			double dx = angler.field_70165_t - Math.sin(yaw) * 0.5d - Math.cos(yaw) * 0.35d - hook.field_70165_t;
			// The end is half a block below the angler's eye height.
			double dy = angler.field_70163_u + angler.func_70047_e() - 0.5d - hook.field_70163_u;
			double dz = angler.field_70161_v + Math.cos(yaw) * 0.5d - Math.sin(yaw) * 0.35d - hook.field_70161_v;
			// With texture and lighting off, the line shows its plain black vertex colour.
			GlStateManager.func_179090_x();
			GlStateManager.func_179140_f();
			buffer.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181706_f);
			for (int i = 0; i <= 16; i++) {
				// t runs from 0 to 1 in 16 steps. The height uses (t*t+t)/2, which is 0 at the
				// bobber and 1 at the end but below t in between; for example, t=0.5 gives 0.375
				// of dy, so the line sags. The start is raised 0.25 above the bobber.
				double t = i / 16d;
				buffer.func_181662_b(x + dx * t, y + 0.25d + dy * (t * t + t) * 0.5d, z + dz * t).func_181669_b(0, 0, 0, 255).func_181675_d();
			}
			tessellator.func_78381_a();
			// Lighting and texture are turned back on for later rendering.
			GlStateManager.func_179145_e();
			GlStateManager.func_179098_w();
		}
		super.func_76986_a(hook, x, y, z, entityYaw, partialTicks);
	}

	@Override
	protected ResourceLocation func_110775_a(EntityFishHookVillager entity) {
		return TEXTURE;
	}
}
