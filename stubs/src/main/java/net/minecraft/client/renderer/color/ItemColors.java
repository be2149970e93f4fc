/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.renderer.color;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;

public class ItemColors {
	private final Map<Item, IItemColor> handlers = new HashMap<>();
	public void registerItemColorHandler(IItemColor c, Item... items) { for (Item i : items) handlers.put(i, c); }
	public int colorMultiplier(ItemStack s, int tint) {
		IItemColor c = handlers.get(s.func_77973_b());
		return c == null ? -1 : c.func_186726_a(s, tint);
	}
}
