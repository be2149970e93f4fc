/*
 * Collects client-side drawing helpers that keep no state. One gives each building point type a
 * fixed colour, one draws a translucent plate with a line of text on it facing the viewer, and one
 * picks which parts of a ModelBiped are visible for an equipment slot.
 */
package org.bravator.client;

import java.awt.Color;

import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.model.ModelBiped;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.inventory.EntityEquipmentSlot;

import org.bravator.building.BuildingPoint;
import org.lwjgl.opengl.GL11;

public class RendererUtils {

	/**
	 * The colour a point type is shown with in the workbench preview and GUI
	 */
	public static Color getColorFromPointType(BuildingPoint.PointType type) {
		// Each listed point type has its own colour; any type without a case falls to black.
		switch (type) {
			case ENTRANCE: return new Color(0, 200, 0);
			case SECONDARY_ENTRANCE: return new Color(120, 230, 120);
			case VILLAGE_SIGN: return new Color(255, 215, 0);
			case PATH: return new Color(140, 100, 60);
			case SLEEP: return new Color(0, 0, 200);
			case SLEEP_CHILDREN: return new Color(100, 150, 255);
			case SLEEP_OTHER: return new Color(60, 0, 140);
			case CHAT: return new Color(255, 120, 200);
			case TREE_PLANT: return new Color(0, 100, 0);
			case CROP_PLANT: return new Color(180, 220, 40);
			case CRAFT: return new Color(200, 120, 0);
			case FURNACE: return new Color(90, 90, 90);
			case MINING: return new Color(170, 170, 170);
			case ARCHER_TARGET: return new Color(255, 0, 0);
			case ARCHER_POSITION: return new Color(150, 0, 0);
			case DEFENDER: return new Color(80, 0, 0);
			case ANIMAL: return new Color(255, 160, 120);
			case PRAYING: return new Color(255, 255, 255);
			case SELL: return new Color(0, 220, 220);
			case SCHOOL_STUDENT: return new Color(200, 200, 80);
			case SCHOOL_TEACHER: return new Color(130, 130, 40);
			case BATH: return new Color(0, 120, 160);
			case FISHING: return new Color(0, 60, 255);
			case FISHING_HOOK: return new Color(30, 30, 30);
			default: return Color.BLACK;
		}
	}

	/**
	 * Draws a text facing the viewer over a dark plate, shifted up by verticalShift font units, in the given colour
	 */
	public static void drawNameplate(FontRenderer fontRenderer, String text, float x, float y, float z, int verticalShift, float viewerYaw, float viewerPitch, boolean thirdPersonFrontal, boolean sneaking, int color) {
		// Half the text width in font units, used to centre both the plate and the text on x = 0;
		// integer division drops an odd unit, so width 25 gives 12.
		int half = fontRenderer.func_78256_a(text) / 2;
		GlStateManager.func_179094_E();
		GlStateManager.func_179109_b(x, y, z);
		GlStateManager.func_187432_a(0f, 1f, 0f);
		GlStateManager.func_179114_b(-viewerYaw, 0f, 1f, 0f);
		// thirdPersonFrontal flips the sign of the pitch turn, so a pitch of 30 becomes -30.
		GlStateManager.func_179114_b((thirdPersonFrontal ? -1f : 1f) * viewerPitch, 1f, 0f, 0f);
		GlStateManager.func_179152_a(-0.025f, -0.025f, 0.025f);
		GlStateManager.func_179140_f();
		GlStateManager.func_179132_a(false);
		// Skipped while sneaking; apart from the text colour, this is the only step that depends
		// on sneaking.
		if (!sneaking) GlStateManager.func_179097_i();
		GlStateManager.func_179147_l();
		GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
		GlStateManager.func_179090_x();
		Tessellator tessellator = Tessellator.func_178181_a();
		BufferBuilder buffer = tessellator.func_178180_c();
		// The plate is one black quad with alpha 64 out of 255, so the world stays visible through
		// it.
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
		// The plate's corners span x from -half - 1 to half + 1 and y from verticalShift - 1 to
		// verticalShift + 8; with half 12 and shift 0 that is (-13, -1) to (13, 8).
		buffer.func_181662_b(-half - 1, verticalShift - 1, 0).func_181669_b(0, 0, 0, 64).func_181675_d();
		buffer.func_181662_b(-half - 1, verticalShift + 8, 0).func_181669_b(0, 0, 0, 64).func_181675_d();
		buffer.func_181662_b(half + 1, verticalShift + 8, 0).func_181669_b(0, 0, 0, 64).func_181675_d();
		buffer.func_181662_b(half + 1, verticalShift - 1, 0).func_181669_b(0, 0, 0, 64).func_181675_d();
		tessellator.func_78381_a();
		GlStateManager.func_179098_w();
		GlStateManager.func_179126_j();
		GlStateManager.func_179132_a(true);
		// While sneaking, the colour keeps its RGB and its alpha byte is replaced with 0x20, so
		// 0xFFFF0000 becomes 0x20FF0000. Otherwise the colour, alpha included, is passed on as
		// given.
		fontRenderer.func_78276_b(text, -half, verticalShift, sneaking ? (color & 0xFFFFFF) | 0x20000000 : color);
		GlStateManager.func_179145_e();
		GlStateManager.func_179084_k();
		GlStateManager.func_179131_c(1f, 1f, 1f, 1f);
		GlStateManager.func_179121_F();
	}

	/**
	 * Shows only the parts of a biped armour model that the slot covers
	 */
	public static void setSlotVisible(ModelBiped model, EntityEquipmentSlot slot) {
		// Every part starts from func_178719_a(false) and each flag is then set from the slot, so
		// a slot named in no comparison, such as MAINHAND, leaves every listed part false.
		model.func_178719_a(false);
		model.field_78116_c.field_78806_j = model.field_178720_f.field_78806_j = slot == EntityEquipmentSlot.HEAD;
		// field_78115_e is the only part shown for two slots, CHEST and LEGS; the last pair of
		// parts is shown for LEGS and FEET.
		model.field_78115_e.field_78806_j = slot == EntityEquipmentSlot.CHEST || slot == EntityEquipmentSlot.LEGS;
		model.field_178723_h.field_78806_j = model.field_178724_i.field_78806_j = slot == EntityEquipmentSlot.CHEST;
		model.field_178721_j.field_78806_j = model.field_178722_k.field_78806_j = slot == EntityEquipmentSlot.LEGS || slot == EntityEquipmentSlot.FEET;
	}
}
