/*
 * Draws a workbench tile entity's in-world overlay on the client in three passes: a name and level
 * label near the top of its building area, a spinning hologram model above the block, and
 * translucent guides for the building volume, its surface level and its marked points. The label
 * and guide passes run only when the tile entity is loaded. The hologram pass always runs, spins
 * only when loaded, and prints any exception instead of letting it escape. Guides are built with
 * renderBox (line strips) and renderPlane (quad cuboids) on the shared tessellator, and each call
 * draws its own batch at once.
 */
package org.bravator.client.renderer.tileentity;

import java.awt.Color;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.fml.relauncher.SideOnly;

import org.bravator.building.BuildingPoint;
import org.bravator.client.BravaTorModelLoader;
import org.bravator.client.RendererUtils;
import org.bravator.tileentity.TileEntityWorkBench;
import org.lwjgl.opengl.GL11;

@SideOnly(Side.CLIENT)
public class TileEntityWorkBenchRenderer extends TileEntitySpecialRenderer<TileEntityWorkBench> {

	/**
	 * Cached client instance, used to reach the texture manager when binding the block atlas for
	 * the hologram.
	 */
	public final Minecraft mc = Minecraft.func_71410_x();


	@Override public void func_192841_a(TileEntityWorkBench te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {

		if(te.isLoaded) {

			// Equals 1/96 of a block per font pixel. It is multiplied later by the height-based
			// scale, so a height of 10 gives 12/96, or 0.125 blocks per font pixel.
			float textScale = 0.010416667f;

			GlStateManager.func_179094_E();
			// Shifts to the block's +X/+Z corner. The guide pass applies the same +1 to x and z,
			// so label and outlines share one origin.
			GlStateManager.func_179109_b((float)x + 1f, (float)y, (float)z + 1f);

			// The label sits 5% of the area height in from the top and from the facing edge, so a
			// height of 10 gives an inset of 0.5.
			float inset = 0.05f * te.getHeight();
			float xoff = 0f;
			float yoff = 0f;
			float zoff = 0f;

			yoff += te.getHeight() - inset;
			// Each horizontal facing puts the label against a different side of the width by
			// length footprint. Any other facing keeps only the vertical offset.
			if(te.facing == EnumFacing.WEST) {
				zoff += inset;
			}
			else if(te.facing == EnumFacing.NORTH) {
				xoff += te.getWidth() - inset;
			}
			else if(te.facing == EnumFacing.EAST) {
				zoff += te.getLength() - inset;
				xoff += te.getWidth();
			}
			else if(te.facing == EnumFacing.SOUTH) {
				zoff += te.getLength();
				xoff += inset;
			}

			GlStateManager.func_179109_b(xoff, yoff, zoff);
			GlStateManager.func_179091_B();


			FontRenderer fontRenderer = this.func_147498_b();
			// The negative Y scale flips the text upright, because font coordinates grow downward.
			GlStateManager.func_179152_a(textScale, -textScale, textScale);
			GlStateManager.func_187432_a(0, 0, -1f * textScale);
			// Depth writes and lighting are turned off so the flat text does not hide later
			// geometry and is not shaded. Both are restored once the text is drawn.
			GlStateManager.func_179132_a(false);
			GlStateManager.func_179140_f();
			float facingAngle = te.facing.func_185119_l();
			// Turns the text to face away from the tile's facing, about the vertical axis.
			GlStateManager.func_179114_b(-facingAngle, 0f, 1f, 0f);
			float scale = 0.1f * te.getHeight() * 12;
			GlStateManager.func_179152_a(scale, scale, scale);
			// Drawn in white. An empty schematic name shows as "---" so the label never reads as a
			// bare "#".
			fontRenderer.func_78276_b("#" + (te.getSchematicName().isEmpty() ? "---" : te.getSchematicName()), 0, 0, 16777215);
			// Moves down one font line (9 units in the flipped space) and shrinks the level text
			// to 70% of the name.
			GlStateManager.func_179109_b(0f, 9f, 0f);
			GlStateManager.func_179152_a(0.7f, 0.7f, 0.7f);
			fontRenderer.func_78276_b("lvl " + te.getLevel(), 0, 0, 16777215);
			GlStateManager.func_179145_e();
			GlStateManager.func_179132_a(true);
			GlStateManager.func_179131_c(1f, 1f, 1f, 1f);

			GlStateManager.func_179121_F();

		}


		try {

			float scale = 1.7f;
			GlStateManager.func_179094_E();
			GlStateManager.func_179137_b(x, y + 0.7f, z);

			GlStateManager.func_179109_b(0.5f, 0.0f, 0.5f);

			if(te.isLoaded) {
				// The world time modulo 120 times 3 degrees makes one full turn every 120 ticks.
				// partialTicks smooths the motion between ticks. An unloaded tile shows the model
				// without rotation.
				GlStateManager.func_179114_b((te.func_145831_w().func_72820_D() % 120 + partialTicks) * 3f, 0.0f, 1.0f, 0.0f);
			}
			// Re-centres after the earlier move to the block centre. With scale 1.7 the model's
			// midpoint lands at 0.85, so the shift is -0.85 on X and Z.
			GlStateManager.func_179109_b(-0.5f * scale, 0.0f, -0.5f * scale);

			BlockRendererDispatcher blockRendererDispatcher = Minecraft.func_71410_x().func_175602_ab();
			this.mc.func_175598_ae().field_78724_e.func_110577_a(TextureMap.field_110575_b);

			GlStateManager.func_179091_B();
			GlStateManager.func_179152_a(scale, scale, scale);
			GlStateManager.func_179101_C();
			GlStateManager.func_179147_l();
			// Standard alpha blending, so the model's translucent parts mix with what is behind
			// them.
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
			blockRendererDispatcher.func_175019_b().func_178262_a(BravaTorModelLoader.getModel("hologram"), 1.0f, 1.0f, 1.0f, 1.0f);

			GlStateManager.func_179121_F();

		}
		catch(Exception e) {
			e.printStackTrace();
		}


		if(te.isLoaded) {

			float lineWidth = 0.5f;

			// small offset so the planes don't z-fight with the outlines
			double fightingoffset = 0.002d;

			Tessellator tessellator = Tessellator.func_178181_a();
			BufferBuilder buffer = tessellator.func_178180_c();
			// Fog, lighting and texturing are disabled so the guides show as flat vertex colours.
			// Blending is enabled for their alpha values.
			GlStateManager.func_179106_n();
			GlStateManager.func_179140_f();
			GlStateManager.func_179090_x();
			GlStateManager.func_179147_l();
			GlStateManager.func_187441_d(lineWidth);
			GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);

			double offsetX = te.getWidth();
			double offsetY = te.getHeight();
			double offsetZ = te.getLength();
			double surface = te.getSurface();

			// Matches the +1 corner shift of the label pass. renderPoint subtracts 1 again to
			// cover the block cell.
			x += 1d;
			z += 1d;

			for(Map.Entry<BuildingPoint.PointType, List<BlockPos>> entry : te.pointList.entrySet()) {
				for(BlockPos point : entry.getValue()) {
					// Each point is placed relative to the tile's own position. A point 3 blocks
					// east of the tile is drawn at x + 3.
					this.renderPoint(tessellator, buffer, entry.getKey(), x + (point.func_177958_n() - te.func_174877_v().func_177958_n()), y + (point.func_177956_o() - te.func_174877_v().func_177956_o()), z + (point.func_177952_p() - te.func_174877_v().func_177952_p()));
				}
			}

			// renderBox takes alpha before RGB. With equal y values the box flattens to a
			// rectangle marking the surface level. The thin plane beneath it fills that level at
			// alpha 150.
			this.renderBox(tessellator, buffer, x, y + surface, z, x + offsetX, y + surface, z + offsetZ, 255, 255, 255, 255);
			this.renderPlane(tessellator, buffer, x, y + surface, z, x + offsetX, y + surface - fightingoffset, z + offsetZ, 255, 255, 255, 150);

			// renderBox resets the line width to 1 after every box, so each box that needs another
			// width must set it right before the call.
			GlStateManager.func_187441_d(4f);

			// The grey ground outline sits half a block above the surface when getSurfaceBlockTop
			// is true, and half a block below it otherwise.
			double gnd = te.getSurfaceBlockTop() ? 0.5d : -0.5d;

			this.renderBox(tessellator, buffer, x, y + surface + gnd, z, x + offsetX, y + surface + gnd, z + offsetZ, 255, 150, 150, 150);

			GlStateManager.func_187441_d(lineWidth);


			// The outline of the whole building volume. The six thin slabs that follow shade each
			// of its faces at alpha 50.
			this.renderBox(tessellator, buffer, x, y, z, x + offsetX, y + offsetY, z + offsetZ, 255, 255, 255, 255);

			this.renderPlane(tessellator, buffer, x, y, z - fightingoffset, x + offsetX, y + offsetY, z + fightingoffset, 255, 255, 255, 50);
			this.renderPlane(tessellator, buffer, x, y, z + offsetZ - fightingoffset, x + offsetX, y + offsetY, z + offsetZ + fightingoffset, 255, 255, 255, 50);
			this.renderPlane(tessellator, buffer, x - fightingoffset, y, z, x + fightingoffset, y + offsetY, z + offsetZ, 255, 255, 255, 50);
			this.renderPlane(tessellator, buffer, x + offsetX - fightingoffset, y, z, x + offsetX + fightingoffset, y + offsetY, z + offsetZ, 255, 255, 255, 50);

			this.renderPlane(tessellator, buffer, x, y - fightingoffset, z, x + offsetX, y + fightingoffset, z + offsetZ, 255, 255, 255, 50);
			this.renderPlane(tessellator, buffer, x, y + offsetY - fightingoffset, z, x + offsetX, y + offsetY + fightingoffset, z + offsetZ, 255, 255, 255, 50);

			GlStateManager.func_187441_d(3f);
			// Outline reaching 2 blocks past the volume on every horizontal side, drawn as white
			// at alpha 100.
			this.renderBox(tessellator, buffer, x - 2d, y, z - 2d, x + offsetX + 2d, y + offsetY, z + offsetZ + 2d, 100, 255, 255, 255);

			GlStateManager.func_187441_d(1f);

			// Restores lighting, texturing, depth testing, depth writes and fog for whatever is
			// rendered next.
			GlStateManager.func_179145_e();
			GlStateManager.func_179098_w();
			GlStateManager.func_179126_j();
			GlStateManager.func_179132_a(true);


			GlStateManager.func_179127_m();

		}


	}

	/**
	 * The second corner is given as absolute coordinates, not sizes. One line strip starts with
	 * the bottom rectangle, then the top, then retraces edges to add the four verticals. All 12
	 * edges are covered without restarting the strip.
	 */
	private void renderBox(Tessellator tessellator, BufferBuilder buffer, double x, double y, double z, double dx, double dy, double dz, int alpha, int red, int green, int blue) {
		buffer.func_181668_a(GL11.GL_LINE_STRIP, DefaultVertexFormats.field_181706_f);
		buffer.func_181662_b(x, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		tessellator.func_78381_a();

		GlStateManager.func_187441_d(1f);
	}


	/**
	 * Draws all six faces of the cuboid between the two corners as quads. A face-like plate is
	 * made by passing a very thin extent on one axis.
	 */
	private void renderPlane(Tessellator tessellator, BufferBuilder buffer, double x, double y, double z, double dx, double dy, double dz, int red, int green, int blue, int alpha) {
		buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);

		buffer.func_181662_b(dx, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();

		buffer.func_181662_b(x, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();

		buffer.func_181662_b(x, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();

		buffer.func_181662_b(dx, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();

		buffer.func_181662_b(x, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, y, dz).func_181669_b(red, green, blue, alpha).func_181675_d();

		buffer.func_181662_b(dx, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(dx, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, z).func_181669_b(red, green, blue, alpha).func_181675_d();
		buffer.func_181662_b(x, dy, dz).func_181669_b(red, green, blue, alpha).func_181675_d();

		tessellator.func_78381_a();

	}


	/**
	 * The block cell runs from x-1 to x, because of the +1 corner shift in the caller. One cuboid
	 * is a 0.6-wide cube at the cell's centre. The other is the whole cell, grown by 0.05 so it
	 * does not z-fight with blocks. For the tile's own position, the inner cube is centred on the
	 * block.
	 */
	private void renderPoint(Tessellator tessellator, BufferBuilder buffer, BuildingPoint.PointType type, double x, double y, double z) {

		double fightingoffset = 0.05d;
		double size = 0.3d;
		double offset = 0.5d;

		Color color = RendererUtils.getColorFromPointType(type);

		this.renderPlane(tessellator, buffer, x - size - offset, y - size + 1d - offset, z - size - offset, x + size - offset, y + size + 1d - offset, z + size - offset, color.getRed(), color.getGreen(), color.getBlue(), 160);
		this.renderPlane(tessellator, buffer, x + fightingoffset, y - fightingoffset, z + fightingoffset, x - 1d - fightingoffset, y + 1d + fightingoffset, z - 1d - fightingoffset, color.getRed(), color.getGreen(), color.getBlue(), 100);

	}

	/**
	 * Returning true keeps this renderer active when the block itself is out of view, so guides
	 * that extend past it still render.
	 */
	@Override
	public boolean func_188185_a(TileEntityWorkBench te) {
		return true;
	}

}
