/*
 * Renders a village sign block: a culture-specific sign model, a star model, text for the village
 * name, type, female and male counts and the current project, up to four required resource items,
 * and a small village map. The block metadata (2–5) chooses a rotation and an offset so each part
 * lines up with the sign's facing. Most drawing happens inside one outer matrix push that is
 * popped at the end, and the GL states turned off along the way are turned back on before that
 * pop. Each frame advances the tile entity's itemFlickerTick, which cycles item variants, and may
 * ask the tile entity to build its map.
 */
package org.bravator.client.renderer.tileentity;

import com.google.common.base.Predicate;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.renderer.BlockModelRenderer;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.client.renderer.RenderHelper;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntitySpecialRenderer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

import org.bravator.client.BravaTorModelLoader;
import org.bravator.client.lang.BravaTorLanguage;
import org.bravator.client.renderer.VillageMapRenderer;
import org.bravator.entity.EntityVillager;
import org.bravator.tileentity.TileEntityVillageSign;
import org.bravator.world.WorldAccesser;

public class TileEntityVillageSignRenderer extends TileEntitySpecialRenderer<TileEntityVillageSign> {

	/**
	 * Cached client instance used to bind the block texture atlas.
	 */
	private Minecraft mc = Minecraft.func_71410_x();
	
	@Override
	public void func_192841_a(TileEntityVillageSign te, double x, double y, double z, float partialTicks, int destroyStage, float alpha) {
		TileEntityVillageSign.VillageData villageData = te.villageData;
		String culture = villageData.getVillageCulture();
		int meta = te.func_145832_p();
		
		float scale = 1f;
		
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, z);
		int rotation = 0;
		double dx = 0d, dz = 0d;
		// Facings 2–5 each get a yaw plus a translation that brings the rotated unit block back
		// into place. For example, meta 3 turns 180 degrees and shifts by (1, 0, 1); any other
		// metadata leaves the rotation at 0.
		if (meta == 2) rotation = 0;
		if (meta == 3) {
			rotation = 180;
			dx = 1;
			dz = 1;
		}
		if (meta == 4) {
			rotation = 90;
			dz = 1;
		}
		if (meta == 5) {
			rotation = -90;
			dx = 1;
		}
		GlStateManager.func_179137_b(dx, 0, dz);
		GlStateManager.func_179114_b(rotation, 0, 1, 0);
		BlockModelRenderer blockRenderer = Minecraft.func_71410_x().func_175602_ab().func_175019_b();
		
		mc.func_175598_ae().field_78724_e.func_110577_a(TextureMap.field_110575_b);
        GlStateManager.func_179091_B();
        GlStateManager.func_179152_a(scale, scale, scale);
		GlStateManager.func_179101_C();
		
		GlStateManager.func_179147_l();
        GlStateManager.func_187428_a(GlStateManager.SourceFactor.SRC_ALPHA, GlStateManager.DestFactor.ONE_MINUS_SRC_ALPHA, GlStateManager.SourceFactor.ONE, GlStateManager.DestFactor.ZERO);
        // The sign model is looked up as "<culture>-sign" and drawn only once the village data has
        // loaded.
        if (villageData.isLoaded()) {
			blockRenderer.func_178262_a(BravaTorModelLoader.getModel(villageData.getVillageCulture() + "-sign"), 1f, 1f, 1f, 1f);
        }
        GlStateManager.func_179101_C();
        GlStateManager.func_179084_k();
        
		// The star sits in a nested push. It is shifted and shrunk to 0.3 in X and Y, turned to
		// match the facing, and drawn without lighting. Both pops return to the sign's facing
		// frame.
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(1.7, -0.7, 0);
		GlStateManager.func_179139_a(0.3, 0.3, 1);
		GlStateManager.func_179094_E();
		GlStateManager.func_179114_b(rotation+180, 0, 0, 1);
		GlStateManager.func_179137_b(-0.5, -0.5, -0.22);
		GlStateManager.func_179140_f();
		blockRenderer.func_178262_a(BravaTorModelLoader.getModel("star"), 1f, 1f, 1f, 1f);
        GlStateManager.func_179145_e();
		GlStateManager.func_179121_F();
		GlStateManager.func_179121_F();
		
		String villageName = te.getVillageName();
		String villageType = BravaTorLanguage.getVillageTypeTraduction(culture, te.getVillageType());
		
		int female = 0, male = 0;
		
		// Counts villagers in the loaded world whose unique id is in the village's villager list;
		// those where hasBreasts is true count as female.
		for (EntityVillager villager : this.func_178459_a().func_175644_a(EntityVillager.class, new Predicate<EntityVillager>() {
			@Override
			public boolean apply(EntityVillager input) {
				return te.villageData.getVillagers().contains(input.func_110124_au());
			}})) {
			if (villager.hasBreasts()) female++;
			else male++;
		}
		
		// Without a project, the placeholder keys "no_project" and "no_project_type" are
		// translated instead, and the resource list stays empty.
		String villageConstruction = "no_project";
		List<WorldAccesser.ItemDataCount> constructionItems = new ArrayList<WorldAccesser.ItemDataCount>();
		if (te.villageData.getVillageProject() != null) {
			villageConstruction = te.villageData.getVillageProject().getProjectConstructionType();
			constructionItems = villageData.getVillageProject().getProjectResources();
		}
		villageConstruction = BravaTorLanguage.getBuildingTypeTraduction(culture, villageConstruction);

		String villageConstructionType = "no_project_type";
		if (te.villageData.getVillageProject() != null) villageConstructionType = te.villageData.getVillageProject().getProjectType();
		villageConstructionType = BravaTorLanguage.getProjectTypeTraduction(villageConstructionType);
		
		FontRenderer fontRenderer = this.func_147498_b();

		GlStateManager.func_179137_b(0.5, 0.5, 0.81);
		// Scaling by -1/96 on every axis flips the text to face the viewer and makes one font unit
		// 1/96 of a block. Depth writes are turned off until the end.
		GlStateManager.func_179152_a(-0.0104166666f, -0.0104166666f, -0.0104166666f);
		GlStateManager.func_187432_a(0, 0, -0.0104166666f);
		GlStateManager.func_179132_a(false);
		
		drawText(fontRenderer, villageName, 0d, -125d, 60, 1.5d, 0, true);
		drawText(fontRenderer, villageType, 0d, -81d, 110, 1.1d, 0, true);
		
		drawText(fontRenderer, String.valueOf(female), -100d, -38d, 200, 1.7d, 0, true);
		drawText(fontRenderer, String.valueOf(male), -40d, -38d, 200, 1.7d, 0, true);
		
		drawText(fontRenderer, villageConstruction, 72d, -44d, 60, 1.2d, 0, true);
		drawText(fontRenderer, villageConstructionType, 72d, -23d, 60, 0.6d, 0, true);
		
		// An empty resource list shows the "all_resources" text instead of item rows.
		if (constructionItems.isEmpty()) drawText(fontRenderer, BravaTorLanguage.getProjectTraduction("all_resources"), 72d, 47d, 70, 0.6d, 0, true);
		
		RenderHelper.func_74520_c();
		RenderItem render = Minecraft.func_71410_x().func_175599_af();
		int slot = 0;
		
		// The tick runs 0 to 200 and wraps, and it advances once per render of this sign.
		if (te.itemFlickerTick >= 200) te.itemFlickerTick = 0;
		else te.itemFlickerTick++;
		
		for (WorldAccesser.ItemDataCount itemCount : constructionItems) {
			// Only the first four resources are drawn, each row 35 units below the previous one.
			if (slot >= 4) break;
			
			ItemStack item = itemCount.getItem().getItemStack();
			Item type = item.func_77973_b();
			
			double offset = 35d*slot;
			
			// Without a fixed metadata, the damage value sweeps through the variants. For example,
			// with max 5 at tick 120, 5 * 120 / 200 = 3.
			if (!itemCount.getItem().isMetaDefined()) {
				int max = item.func_77958_k();
				if (type == Item.func_150898_a(Blocks.field_150344_f)) max = 5; // wood have 6 metadata
				item.func_77964_b(max * te.itemFlickerTick / 200);
			}
			
			drawItem(render, item, 5d, offset+4, 1.6d);
			
			// Text in the row is pushed 0.1 toward the viewer so it draws in front of the item,
			// and the shift is undone after the row.
			GlStateManager.func_179137_b(0, 0, 0.1);
			
			drawText(fontRenderer, "x", 12d, offset+18d, 30, 0.6d, 0, false);
			
			double countScale = 0.6d;
			// Counts of 100 or more use a smaller scale so three digits fit the 30-unit width.
			if (itemCount.getCount() >= 100) countScale = 0.4d;
			drawText(fontRenderer, String.valueOf(itemCount.getCount()), 21d, offset+18d, 30, countScale, 0, false);
			drawText(fontRenderer, item.func_82833_r(), 50d, offset+11.5d, 45, 0.6d, 0, false);
			
			GlStateManager.func_179137_b(0, 0, -0.1);
			
			slot++;
		}
		
		RenderHelper.func_74518_a();
		// Fog, texturing and lighting are off while the untextured map draws, and blending is on.
		GlStateManager.func_179106_n();
		GlStateManager.func_179090_x();
		GlStateManager.func_179147_l();
		GlStateManager.func_179137_b(-8, 8, 0.1);
		int size = 70;
		double mapScale = 1.8d;
		GlStateManager.func_179139_a(mapScale, mapScale, mapScale);
		GlStateManager.func_179114_b(rotation+180, 0, 0, 1);
		
		// The per-facing offset of -size moves the rotated 70-unit map square back over the sign
		// face; meta 5 needs no offset.
		double ox = 0, oz = 0;
		if (meta == 2) oz = -size;
		if (meta == 3) ox = -size;
		if (meta == 4) {
			ox = -size;
			oz = -size;
		}
		
		GlStateManager.func_179137_b(ox, oz, 0);
		// The earlier negative scale on three axes reverses the triangle winding, so front faces
		// are culled for the map and back culling is restored afterwards.
		GlStateManager.func_187407_a(GlStateManager.CullFace.FRONT);
		// If no map exists, or its ground is not initialised, the tile entity is asked to create
		// one and no map is drawn this frame.
		if (te.getVillageMap() != null && te.getVillageMap().getGround().isGroundInit()) VillageMapRenderer.render(te.getVillageMap(), size);
		else te.createVillageMap();
		GlStateManager.func_187407_a(GlStateManager.CullFace.BACK);

		GlStateManager.func_179145_e();
		GlStateManager.func_179098_w();
		GlStateManager.func_179126_j();
		GlStateManager.func_179127_m();
		GlStateManager.func_179132_a(true);
		
		// Pops the push made at the start, so every translation, rotation and scale above is
		// undone.
		GlStateManager.func_179121_F();
	}

	private void drawItem(RenderItem render, ItemStack item, double x, double y, double scale) {
		GlStateManager.func_179094_E();
		GlStateManager.func_179137_b(x, y, 0);
		GlStateManager.func_179139_a(scale, scale, 1.0d);
		// Squashing Z to 0.001 flattens the 3D item model onto the sign face.
		GlStateManager.func_179139_a(1, 1, 0.001d);
		render.field_77023_b = -90f;
		render.func_175042_a(item, 0, 0);
		GlStateManager.func_179121_F();
	}
	
	private void drawText(FontRenderer fontRenderer, String text, double x, double y, int maxWidth, double scale, int color, boolean centered) {
		GlStateManager.func_179094_E();
		// Text wider than maxWidth is cut to fit and gets "..." appended.
		String trimedText = fontRenderer.func_78269_a(text, maxWidth);
		if (trimedText.length() < text.length()) trimedText += "...";
		double length = fontRenderer.func_78256_a(trimedText);
		double offset = length / 2;
		GlStateManager.func_179137_b(x, y, 0d);
		// The scale argument is added to 1, so 0.6 draws at 1.6 times size.
		GlStateManager.func_179139_a(1d + scale, 1d + scale, 1d + scale);
		// Centring moves left by half the unscaled width after scaling, so it lines up in the
		// scaled frame.
		if (centered) GlStateManager.func_179137_b(-offset, 0d, 0d);
		fontRenderer.func_78276_b(trimedText, 0, 0, color);
		GlStateManager.func_179121_F();
	}
}
