/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.registries;

import net.minecraft.block.Block;
import net.minecraft.item.Item;
import net.minecraft.item.ItemBlock;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.registry.RegistryNamespaced;

/** The Forge views of Block.REGISTRY, Item.REGISTRY and CraftingManager.REGISTRY: register() assigns the next free id. */
public class ForgeRegistries {
	public static final IForgeRegistry<Block> BLOCKS = new Registry<Block>(Block.field_149771_c) {
		int id(Block b) { return Block.field_149771_c.nextFreeId(1); }
	};
	public static final IForgeRegistry<Item> ITEMS = new Registry<Item>(Item.field_150901_e) {
		int id(Item i) {
			int b = i instanceof ItemBlock ? Block.func_149682_b(((ItemBlock) i).func_179223_d()) : -1;
			return b > 0 && Item.field_150901_e.func_148754_a(b) == null ? b : Item.field_150901_e.nextFreeId(256);
		}

		public void register(Item i) {
			super.register(i);
			if (i instanceof ItemBlock) Item.field_179220_a.put(((ItemBlock) i).func_179223_d(), i);
		}
	};
	public static final IForgeRegistry<IRecipe> RECIPES = new Registry<IRecipe>(CraftingManager.field_193380_a) {
		int id(IRecipe r) { return CraftingManager.field_193380_a.nextFreeId(0); }
	};

	private static abstract class Registry<V> implements IForgeRegistry<V> {
		private final RegistryNamespaced<ResourceLocation, V> reg;
		Registry(RegistryNamespaced<ResourceLocation, V> reg) { this.reg = reg; }
		abstract int id(V v);

		public void register(V v) {
			ResourceLocation name = ((IForgeRegistryEntry<?>) v).getRegistryName();
			if (name == null) throw new NullPointerException("Can't use a null-name for the registry, object " + v);
			V old = reg.func_148741_d(name) ? reg.func_82594_a(name) : null;
			reg.func_177775_a(old != null ? reg.func_148757_b(old) : id(v), name, v);
		}
	}
}
