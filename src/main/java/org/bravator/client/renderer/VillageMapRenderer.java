/*
 * Draws a village sign's map as flat coloured quads on the GL x/y plane, using the z axis only to
 * stack layers. render lays a size-by-size grid of ground tiles, then paths and any loaded path
 * project, then buildings and any loaded building project. Block offsets from the village position
 * are scaled by size/150. Project shapes draw an outline first, then an inner fill nudged 0.1
 * forward, and move back afterwards. Every shape is its own begin/draw batch on the shared
 * tessellator buffer.
 */
package org.bravator.client.renderer;

import java.awt.Color;
import java.util.List;

import net.minecraft.client.renderer.BufferBuilder;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.vertex.DefaultVertexFormats;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3i;

import org.bravator.tileentity.TileEntityVillageSign.VillageClientMapSign;
import org.bravator.tileentity.TileEntityVillageSign.VillageDataBuild;
import org.bravator.tileentity.TileEntityVillageSign.VillageDataPath;
import org.bravator.tileentity.TileEntityVillageSign.VillageDataProject;
import org.lwjgl.opengl.GL11;

/**
 * Holds only static helpers; no state is kept between calls.
 */
public class VillageMapRenderer {

    /**
     * Draws the village map: ground tiles, then paths, then buildings, each
     * layer slightly above the previous one.
     */
    public static void render(VillageClientMapSign map, int size) {
        // Saves the matrix so the z translations below are undone by the pop at the end and do not
        // shift whatever the caller draws next.
        GlStateManager.func_179094_E();
        Tessellator tessellator = Tessellator.func_178181_a();
        BufferBuilder buffer = tessellator.func_178180_c();
        // Ground grid: each cell (i, j) is a one-unit quad coloured by the map, so the ground
        // spans size units on each side.
        for (int i = 0; i < size; i++) {
            for (int j = 0; j < size; j++) {
                drawTile(tessellator, buffer, i, j, map.getGroundColor(i, j, size));
            }
        }
        // Raises the path layer 0.1 above the ground.
        GlStateManager.func_179137_b(0, 0, 0.1D);
        // The map covers 150 blocks per side, and every block offset is scaled by size/150; for
        // example, size 75 gives 0.5 map units per block.
        int villageSize = 150;
        VillageDataProject project = map.getVillageData().getVillageProject();
        for (VillageDataPath path : map.getVillageData().getVillagePaths()) {
            drawPath(map, tessellator, buffer, path, size, villageSize, 0x262626);
        }
        // A path project is drawn only when the project exists, has finished loading and has a
        // path part; its outline reuses the plain path colour, so only its inner fill shows the
        // project colour.
        if (project != null && project.isLoaded() && project.getPathProject() != null) {
            drawPathProject(map, tessellator, buffer, project.getPathProject(), size,
                    villageSize, project.getColor(), 0x262626);
        }
        // Buildings sit 0.1 above paths; the project methods undo their own extra translation, so
        // this offset stays relative to the path layer.
        GlStateManager.func_179137_b(0, 0, 0.1D);
        for (VillageDataBuild build : map.getVillageData().getVillageBuilds()) {
            drawBuilding(map, tessellator, buffer, build, size, villageSize, 0x191919);
        }
        // The building part gets the same three checks, and its outline matches the plain building
        // colour.
        if (project != null && project.isLoaded() && project.getBuildProject() != null) {
            drawBuildingProject(map, tessellator, buffer, project.getBuildProject(), size,
                    villageSize, project.getColor(), 0x191919);
        }
        GlStateManager.func_179121_F();
    }

    /**
     * Maps a building's footprint to map units, widened half a block on every side, using only X
     * and Z. Example: size 75, building 10 blocks east of the village, width 4: x = 9.5 * 0.5 =
     * 4.75 and dx = 14.5 * 0.5 = 7.25.
     */
    private static void drawBuilding(VillageClientMapSign map, Tessellator tessellator, BufferBuilder buffer, VillageDataBuild build, int size, int villageSize, int color) {
        Vec3i buildPos = build.getPosition();
        Vec3i villagePos = map.getVillagePos();
        Vec3i mapPos = new Vec3i(buildPos.func_177958_n() - villagePos.func_177958_n(), 0,
                buildPos.func_177952_p() - villagePos.func_177952_p());
        Color fill = new Color(color);
        double x = (mapPos.func_177958_n() - 0.5D) * size / (double) villageSize;
        double z = (mapPos.func_177952_p() - 0.5D) * size / (double) villageSize;
        double dx = (mapPos.func_177958_n() + build.getWidth() + 0.5D) * size / (double) villageSize;
        double dz = (mapPos.func_177952_p() + build.getLength() + 0.5D) * size / (double) villageSize;
        drawShape(tessellator, buffer, x, z, dx, dz, fill);
    }

    /**
     * Each path node becomes a square two blocks wide, starting at the node's offset from the
     * village position, so adjacent nodes overlap into a continuous strip.
     */
    private static void drawPath(VillageClientMapSign map, Tessellator tessellator, BufferBuilder buffer, VillageDataPath path, int size, int villageSize, int color) {
        Vec3i villagePos = map.getVillagePos();
        double pxlSize = size / (double) villageSize;
        List<BlockPos> nodes = path.getPathNodes();
        for (BlockPos pos : nodes) {
            BlockPos mapPos = pos.func_177973_b(villagePos);
            double x = mapPos.func_177958_n() * pxlSize;
            double z = mapPos.func_177952_p() * pxlSize;
            Color fill = new Color(color);
            drawShape(tessellator, buffer, x, z, x + pxlSize * 2D, z + pxlSize * 2D, fill);
        }
    }

    /**
     * Draws every node as the two-block outline square first. Then, 0.1 nearer, it draws an inner
     * square inset half a block on each side, one block wide, in the project colour, leaving a
     * border of outline colour around it. The translation is reversed at the end so the caller's
     * layer offset is unchanged.
     */
    private static void drawPathProject(VillageClientMapSign map, Tessellator tessellator, BufferBuilder buffer, VillageDataPath path, int size, int villageSize, int color, int coloroutline) {
        Vec3i villagePos = map.getVillagePos();
        double pxlSize = size / (double) villageSize;
        List<BlockPos> nodes = path.getPathNodes();
        Color fill = new Color(coloroutline);
        for (BlockPos pos : nodes) {
            BlockPos mapPos = pos.func_177973_b(villagePos);
            double x = mapPos.func_177958_n() * pxlSize;
            double z = mapPos.func_177952_p() * pxlSize;
            drawShape(tessellator, buffer, x, z, x + pxlSize * 2D, z + pxlSize * 2D, fill);
        }
        fill = new Color(color);
        GlStateManager.func_179137_b(0, 0, 0.1D);
        for (BlockPos pos : nodes) {
            BlockPos mapPos = pos.func_177973_b(villagePos);
            double x = mapPos.func_177958_n() * pxlSize;
            double z = mapPos.func_177952_p() * pxlSize;
            drawShape(tessellator, buffer, x + pxlSize/2D, z + pxlSize/2D, x + pxlSize * 2D - pxlSize/2D, z + pxlSize * 2D - pxlSize/2D, fill);
        }
        GlStateManager.func_179137_b(0, 0, -0.1D);
    }

    /**
     * The outline spans the same widened footprint as drawBuilding. The project-coloured fill
     * starts one block inside the building's near edge and ends one block before its far edge,
     * leaving a 1.5-block border; for example, width 6 gives a fill 4 blocks wide.
     */
    private static void drawBuildingProject(VillageClientMapSign map, Tessellator tessellator, BufferBuilder buffer,VillageDataBuild build, int size, int villageSize, int color, int coloroutline) {
        Vec3i buildPos = build.getPosition();
        Vec3i villagePos = map.getVillagePos();
        Vec3i mapPos = new Vec3i(buildPos.func_177958_n() - villagePos.func_177958_n(), 0,
                buildPos.func_177952_p() - villagePos.func_177952_p());
        Color fill = new Color(coloroutline);
        double x = (mapPos.func_177958_n() - 0.5D) * size / (double) villageSize;
        double z = (mapPos.func_177952_p() - 0.5D) * size / (double) villageSize;
        double dx = (mapPos.func_177958_n() + build.getWidth() + 0.5D) * size / (double) villageSize;
        double dz = (mapPos.func_177952_p() + build.getLength() + 0.5D) * size / (double) villageSize;
        drawShape(tessellator, buffer, x, z, dx, dz, fill);
        fill = new Color(color);
        GlStateManager.func_179137_b(0, 0, 0.1D);
        x = (mapPos.func_177958_n() + 1D) * size / (double) villageSize;
        z = (mapPos.func_177952_p() + 1D) * size / (double) villageSize;
        dx =  (mapPos.func_177958_n() + build.getWidth() - 1D) * size / (double) villageSize;
        dz =  (mapPos.func_177952_p() + build.getLength() - 1D) * size / (double) villageSize;
        drawShape(tessellator, buffer, x, z, dx, dz, fill);
        GlStateManager.func_179137_b(0, 0, -0.1D);
    }

    /**
     * Fully opaque unit square at (x, z) on the map plane; it begins and draws its own quad batch.
     */
    private static void drawTile(Tessellator tessellator, BufferBuilder buffer, double x, double z, int color) {
        Color fill = new Color(color);
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(x,z,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        buffer.func_181662_b(x + 1D,z,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        buffer.func_181662_b(x + 1D,z + 1D,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        buffer.func_181662_b(x,z + 1D,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        tessellator.func_78381_a();
    }

    /**
     * Opaque axis-aligned quad from (x, z) to (dx, dz) at depth 0. The vertices walk the corners
     * in order around the rectangle, and the buffer is drawn at once, so each shape is a separate
     * draw.
     */
    private static void drawShape(Tessellator tessellator, BufferBuilder buffer, double x, double z, double dx, double dz, Color fill) {
        buffer.func_181668_a(GL11.GL_QUADS, DefaultVertexFormats.field_181706_f);
        buffer.func_181662_b(x,z,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        buffer.func_181662_b(dx,z,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        buffer.func_181662_b(dx,dz,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        buffer.func_181662_b(x,dz,0).func_181669_b(fill.getRed(), fill.getGreen(), fill.getBlue(), 255).func_181675_d();
        tessellator.func_78381_a();
    }


}
