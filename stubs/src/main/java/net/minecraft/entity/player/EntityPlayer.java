/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.player;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.ContainerPlayer;
import net.minecraft.inventory.EntityEquipmentSlot;
import net.minecraft.item.ItemStack;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public abstract class EntityPlayer extends EntityLivingBase {
	public InventoryPlayer field_71071_by = new InventoryPlayer(this);	// inventory
	public Container field_71070_bA;	// inventoryContainer
	public Container field_71069_bz;	// openContainer
	public PlayerCapabilities field_71075_bZ = new PlayerCapabilities();	// capabilities
	protected String name = "Player";

	public EntityPlayer(World w) {
		super(w);
		field_71069_bz = field_71070_bA = new ContainerPlayer(field_71071_by, this);
	}

	public String func_70005_c_() { return name; }	// getName
	/**
	 * Fixed at 1.62 here, where the game lowers it while the player sneaks, sleeps or glides.
	 */
	public float func_70047_e() { return 1.62F; }	// getEyeHeight

	public ItemStack func_184582_a(EntityEquipmentSlot slot) {	// getItemStackFromSlot: hands and armour live in the inventory
		switch (slot) {
		case MAINHAND: return field_71071_by.func_70448_g();
		case OFFHAND: return field_71071_by.field_184439_c.get(0);
		default: return field_71071_by.field_70460_b.get(slot.ordinal() - EntityEquipmentSlot.FEET.ordinal());
		}
	}

	public void func_184201_a(EntityEquipmentSlot slot, ItemStack s) {	// setItemStackToSlot
		switch (slot) {
		case MAINHAND: field_71071_by.field_70462_a.set(field_71071_by.field_70461_c, s); break;
		case OFFHAND: field_71071_by.field_184439_c.set(0, s); break;
		default: field_71071_by.field_70460_b.set(slot.ordinal() - EntityEquipmentSlot.FEET.ordinal(), s);
		}
	}

	public boolean func_70097_a(DamageSource s, float amount) { return (!field_71075_bZ.field_75098_d || s == DamageSource.field_76380_i) && super.func_70097_a(s, amount); }	// attackEntityFrom: creative players only die out of the world
	public boolean func_175151_a(BlockPos p, EnumFacing f, ItemStack s) { return true; }	// canPlayerEdit (no adventure mode here)

	public EntityItem func_71019_a(ItemStack s, boolean traceItem) {	// dropItem: thrown forward from the eyes
		if (s.func_190926_b()) return null;
		EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u + func_70047_e() - 0.3, field_70161_v, s);
		e.func_174867_a(40);
		if (traceItem) e.func_145799_b(name);
		// The throw here ignores pitch and has no random spread, where the game tilts the motion
		// by the player's pitch and adds a small random offset.
		double yaw = Math.toRadians(field_70177_z);
		e.field_70159_w = -Math.sin(yaw) * 0.3;
		e.field_70179_y = Math.cos(yaw) * 0.3;
		e.field_70181_x = 0.1;
		field_70170_p.func_72838_d(e);
		return e;
	}

	public void openGui(Object mod, int id, World w, int x, int y, int z) {	// Forge; on the client: the mod's gui handler's screen is shown
		Object gui = NetworkRegistry.INSTANCE.getLocalGuiContainer(mod, this, id, w, x, y, z);
		if (gui instanceof GuiScreen) Minecraft.func_71410_x().func_147108_a((GuiScreen) gui);
	}
}
