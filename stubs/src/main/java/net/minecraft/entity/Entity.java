/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import java.util.UUID;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
	public Entity(World w) {}
	public World field_70170_p;	// world
	public double field_70165_t;	// posX
	public double field_70163_u;	// posY
	public double field_70161_v;	// posZ
	public double field_70159_w;	// motionX
	public double field_70181_x;	// motionY
	public double field_70179_y;	// motionZ
	public float field_70177_z;	// rotationYaw
	public float field_70131_O;	// height
	public boolean field_70128_L;	// isDead
	protected EntityDataManager field_70180_af;	// dataManager
	protected abstract void func_70088_a();	// entityInit
	protected abstract void func_70037_a(NBTTagCompound c);	// readEntityFromNBT
	protected abstract void func_70014_b(NBTTagCompound c);	// writeEntityToNBT
	public void func_70071_h_() {}	// onUpdate
	public boolean func_70097_a(DamageSource s, float amount) { return false; }	// attackEntityFrom
	protected void func_70105_a(float w, float h) {}	// setSize
	public UUID func_110124_au() { return null; }	// getUniqueID
	public BlockPos func_180425_c() { return null; }	// getPosition
	public Vec3d func_174791_d() { return null; }	// getPositionVector
	public World func_130014_f_() { return null; }	// getEntityWorld
	public String func_70005_c_() { return null; }	// getName
	public boolean func_70093_af() { return false; }	// isSneaking
	public double func_70068_e(Entity e) { return 0; }	// getDistanceSq(Entity)
	public void func_174812_G() {}	// onKillCommand
	public void func_70107_b(double x, double y, double z) {}	// setPosition
	public double func_70011_f(double x, double y, double z) { return 0; }	// getDistance
	public int func_145782_y() { return 0; }	// getEntityId
	public int field_70173_aa;	// ticksExisted
	public void func_70106_y() {}	// setDead
	public NBTTagCompound func_189511_e(NBTTagCompound c) { return null; }	// writeToNBT (id-less)
	public void func_70020_e(NBTTagCompound c) {}	// readFromNBT
	public boolean func_70039_c(NBTTagCompound c) { return false; }	// writeToNBTOptional (with the id)
	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {}	// setLocationAndAngles
	public boolean func_184230_a(EntityPlayer p, EnumHand h) { return false; }	// processInitialInteract
	public boolean field_70122_E;	// onGround
}
