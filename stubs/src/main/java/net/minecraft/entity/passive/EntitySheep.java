/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.passive;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.entity.EntityAgeable;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.DataSerializers;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;

public class EntitySheep extends EntityAnimal {
	private static final DataParameter<Byte> WOOL = EntityDataManager.func_187226_a(EntitySheep.class, DataSerializers.field_187191_a);	// colour in the low 4 bits, 16 = sheared

	public EntitySheep(World w) {
		super(w);
		func_70105_a(0.9F, 1.3F);
	}

	protected void func_70088_a() {
		super.func_70088_a();
		field_70180_af.func_187214_a(WOOL, (byte) 0);
	}

	public float func_110138_aP() { return 8; }
	/**
	 * The lamb always starts white here, where the game mixes its parents' colours.
	 */
	public EntitySheep func_90011_a(EntityAgeable mate) { return new EntitySheep(field_70170_p); }
	public int getFleeceColorMeta() { return field_70180_af.func_187225_a(WOOL) & 15; }	// stand-in: the wool colour as the wool block's meta
	public boolean func_70892_o() { return (field_70180_af.func_187225_a(WOOL) & 16) != 0; }	// getSheared
	public void func_70893_e(boolean b) { field_70180_af.func_187227_b(WOOL, (byte) (getFleeceColorMeta() | (b ? 16 : 0))); }	// setSheared

	public List<ItemStack> onSheared(ItemStack item, IBlockAccess w, BlockPos p, int fortune) {	// Forge IShearable: 1 to 3 wool of its colour
		func_70893_e(true);
		List<ItemStack> out = new ArrayList<>();
		for (int i = 1 + field_70146_Z.nextInt(3); i > 0; i--) out.add(new ItemStack(Item.func_150898_a(Blocks.field_150325_L), 1, getFleeceColorMeta()));
		return out;
	}

	public void func_70636_d() {	// onLivingUpdate: sheared wool grows back now and then, eating the grass underfoot if there is some
		super.func_70636_d();
		if (field_70170_p.field_72995_K || !func_70892_o() || field_70146_Z.nextInt(1000) != 0) return;
		BlockPos below = func_180425_c().func_177977_b();
		if (field_70170_p.func_180495_p(below).func_177230_c() == Blocks.field_150349_c) field_70170_p.func_180501_a(below, Blocks.field_150346_d.func_176223_P(), 2);
		// Wool returns on this 1-in-1000 roll even with no grass below, where the game regrows it
		// only after the sheep eats grass.
		func_70893_e(false);
	}

	protected void func_70628_a(boolean byPlayer, int looting) {
		if (!func_70892_o()) func_70099_a(new ItemStack(Item.func_150898_a(Blocks.field_150325_L), 1, getFleeceColorMeta()), 0);
		dropNamedItem("minecraft:mutton", 0, 1, 2);
	}

	public void func_70014_b(NBTTagCompound c) {
		super.func_70014_b(c);
		c.func_74757_a("Sheared", func_70892_o());
		c.func_74774_a("Color", (byte) getFleeceColorMeta());
	}

	public void func_70037_a(NBTTagCompound c) {
		super.func_70037_a(c);
		field_70180_af.func_187227_b(WOOL, (byte) (c.func_74771_c("Color") & 15 | (c.func_74767_n("Sheared") ? 16 : 0)));
	}
}
