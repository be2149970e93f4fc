/*
 * Checks the text the host prints for a client render pass around a spawned japanese village, with
 * a dragon summoned nearby and 200 ticks run first. It also checks how the mod's language data is
 * loaded and how it falls back. Every render call fails the test if the output reports a missing
 * entry or a missing translation.
 */
package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.GlStateManager;
import net.minecraft.tileentity.TileEntity;

import org.bravator.client.lang.BravaTorLanguage;
import org.bravator.entity.EntityVillager;
import org.bravator.tileentity.TileEntityVillageSign;
import org.bravator.tileentity.TileEntityVillageSign.VillageDataProject;
import org.junit.BeforeClass;
import org.junit.Test;

/** A render pass of the host around a spawned village (and a dragon): the sign's lines, a hovered villager's nameplate; the client language. */
public class ClientRenderTest extends TestGame {
	@BeforeClass
	public static void spawnWithADragon() throws Exception {
		spawn();
		game.run("summon bravator:japanese_dragon -30 64 -30");
		game.tick(200);
	}

	private static String render() {
		String out = game.run("render");
		assertFalse(out, out.contains("Missing") || out.contains("No traduction"));
		return out;
	}

	@Test
	public void theSignShowsTheTranslatedTypeItsBuildingsAndTheProject() {
		// The sign's expected lines are built from the client's own data: the village name, the
		// culture label, then women and men counted by hasBreasts among all villagers, then the
		// translated construction and project types.
		String out = render() + render();
		TileEntityVillageSign sign = null;
		for (TileEntity te : game.getClientWorld().field_147482_g) if (te instanceof TileEntityVillageSign) sign = (TileEntityVillageSign) te;
		List<EntityVillager> all = villagers(game.getClientWorld());
		int women = 0;
		for (EntityVillager v : all) if (v.hasBreasts()) women++;
		VillageDataProject project = sign.villageData.getVillageProject();
		assertNotNull(project);
		assertTrue(out, out.contains("[RENDER] " + sign.getVillageName() + "\n[RENDER] Japanese village\n[RENDER] " + women + "\n[RENDER] " + (all.size() - women) + "\n[RENDER] "
				+ BravaTorLanguage.getBuildingTypeTraduction("japanese", project.getProjectConstructionType()) + "\n[RENDER] " + BravaTorLanguage.getProjectTypeTraduction(project.getProjectType()) + "\n"));
		assertEquals(8, sign.villageData.getVillageBuilds().size());
		assertTrue(sign.getVillageMap().getGround().isGroundInit());
	}

	@Test
	public void aVillagerUnderTheCrosshairShowsItsNameAndTranslatedGoal() {
		List<EntityVillager> all = villagers(game.getClientWorld());
		EntityVillager v = all.get(all.size() - 1);
		// The player stands two blocks north of the last villager with yaw 0, facing south toward
		// it, so the villager is under the crosshair.
		game.getClientPlayer().func_70012_b(v.field_70165_t, v.field_70163_u, v.field_70161_v - 2, 0, 0);
		v.setSleeping(true);
		// The copied offset lets the test see whether drawing the sleeper's label leaves the
		// vertical offset as it was.
		float[] offset = GlStateManager.offset.clone();
		String out = render();
		EntityVillager hovered = (EntityVillager) Minecraft.func_71410_x().func_175598_ae().field_147941_i;
		assertTrue(out, out.contains("[RENDER] " + BravaTorLanguage.langData.get("goal." + hovered.getGoalText()) + "\n[RENDER] " + hovered.getVillagerName() + "\n"));
		assertEquals("a sleeper's label moves nothing after it", offset[1], GlStateManager.offset[1], 0f);
	}

	@Test
	public void aLanguageFileSkipsCommentsAndKeepsAValueWhole() {
		Map<String, String> expected = new HashMap<>();
		expected.put("empty", "");
		expected.put("sum", "1=1");
		// A line starting with # and a line without = are dropped, and an empty value is kept.
		// Only the first = splits a line, so sum=1=1 gives 1=1.
		assertEquals(expected, BravaTorLanguage.getLangDataFromStream(new ByteArrayInputStream("# a=b\nno separator\nempty=\nsum=1=1\n".getBytes(StandardCharsets.UTF_8))));
	}

	@Test
	public void aLanguageWithoutFilesFallsBackToEnglishWithItsArguments() {
		// A language code with no files is still kept as the current language, while its strings
		// come from English. The finally block switches back to en_us and reloads for the other
		// tests.
		Minecraft.func_71410_x().field_71474_y.field_74363_ab = "eo_uy";
		try {
			BravaTorLanguage.init();
			assertEquals("eo_uy", BravaTorLanguage.lang);
			assertEquals("Konnichiwa!", BravaTorLanguage.getSpeechTraduction("japanese", "greeting.hello"));
			assertEquals("Spawned a japanese village of type a_b", BravaTorLanguage.getTraduction("commands.spawnvillage.success", new Object[] { "japanese", "a_b" }));
		} finally {
			Minecraft.func_71410_x().field_71474_y.field_74363_ab = "en_us";
			BravaTorLanguage.init();
		}
	}
}
