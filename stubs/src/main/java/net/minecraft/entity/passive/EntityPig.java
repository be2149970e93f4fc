/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.passive;

import net.minecraft.entity.EntityAgeable;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

/**
 * Unlike the game's pig, it cannot be saddled or ridden.
 */
public class EntityPig extends EntityAnimal {
	public EntityPig(World w) {
		super(w);
		func_70105_a(0.9F, 0.9F);
	}

	public float func_110138_aP() { return 10; }
	public EntityPig func_90011_a(EntityAgeable mate) { return new EntityPig(field_70170_p); }
	public boolean func_70877_b(ItemStack s) { return isItem(s, "carrot", "potato", "beetroot"); }
	protected void func_70628_a(boolean byPlayer, int looting) { dropNamedItem("minecraft:porkchop", 0, 1, 3); }
}
