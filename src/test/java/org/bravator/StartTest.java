/*
 * Starts a fresh game and checks that it ticks and that startup filled the goal, tool and entity
 * registries, with the villager entity registered as bravator:millager.
 */
package org.bravator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import net.minecraftforge.fml.common.registry.EntityRegistry;

import org.bravator.entity.EntityVillager;
import org.bravator.goals.GoalRegistry;
import org.bravator.inventory.ItemToolCategory;
import org.junit.Test;

public class StartTest extends TestGame {
	@Test
	public void theLifecycleFillsTheRegistriesAndTheWorldTicks() throws Exception {
		start();
		assertTrue(game.run("tick 20").contains("Ticked 20"));
		assertTrue(GoalRegistry.GOAL_GENERIC_REGISTRY.containsKey("craft"));
		assertTrue(ItemToolCategory.TOOLS.containsKey("pickaxe"));
		assertEquals("bravator:millager", EntityRegistry.getEntry(EntityVillager.class).getRegistryName().toString());
	}
}
