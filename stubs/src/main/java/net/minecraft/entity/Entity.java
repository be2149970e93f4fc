/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity;

import java.util.List;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.command.ICommandSender;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagDouble;
import net.minecraft.nbt.NBTTagFloat;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.datasync.DataParameter;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumHand;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.World;

public abstract class Entity implements ICommandSender {
	private static int nextEntityID;
	private int field_145783_c;	// entityId
	protected UUID field_96093_i = UUID.randomUUID();	// entityUniqueID
	public World field_70170_p;	// world
	public double field_70165_t;	// posX
	public double field_70163_u;	// posY
	public double field_70161_v;	// posZ
	public double field_70159_w;	// motionX
	public double field_70181_x;	// motionY
	public double field_70179_y;	// motionZ
	public float field_70177_z;	// rotationYaw
	public float field_70125_A;	// rotationPitch
	public float field_70130_N = 0.6F;	// width
	public float field_70131_O = 1.8F;	// height
	public float field_70138_W;	// stepHeight
	public boolean field_70128_L;	// isDead
	public boolean field_70122_E;	// onGround
	public boolean field_70123_F;	// collidedHorizontally
	public int field_70173_aa;	// ticksExisted
	protected Random field_70146_Z = new Random();	// rand
	protected EntityDataManager field_70180_af;	// dataManager
	private AxisAlignedBB boundingBox;

	public Entity(World w) {
		field_145783_c = nextEntityID++;
		field_70170_p = w;
		field_70180_af = new EntityDataManager(this);
		func_70107_b(0, 0, 0);
		func_70088_a();
	}

	protected abstract void func_70088_a();	// entityInit
	protected abstract void func_70037_a(NBTTagCompound c);	// readEntityFromNBT
	protected abstract void func_70014_b(NBTTagCompound c);	// writeEntityToNBT

	public void func_70071_h_() { func_70030_z(); }	// onUpdate

	public void func_70030_z() {	// onEntityUpdate
		field_70173_aa++;
		if (field_70163_u < -64) func_70106_y();
	}

	protected void moveWithGravity(double friction) {	// stand-in physics, server copy only: out of a block it is stuck in, fall, collide, slow down
		if (field_70170_p.field_72995_K) return;
		double top = boundingBox.field_72338_b;
		for (AxisAlignedBB b : field_70170_p.func_184144_a(this, boundingBox)) if (b.field_72337_e - boundingBox.field_72338_b <= 1) top = Math.max(top, b.field_72337_e);
		if (top > boundingBox.field_72338_b) func_70107_b(field_70165_t, top, field_70161_v);
		if (!func_189652_ae()) field_70181_x -= 0.08D;
		func_70091_d(MoverType.SELF, field_70159_w, field_70181_x, field_70179_y);
		field_70181_x *= 0.98D;
		field_70159_w *= friction;
		field_70179_y *= friction;
	}

	/**
	 * Unlike the game, type is ignored and no fall distance, web slowdown, sneaking edge stop or
	 * block collision callback is handled.
	 */
	public void func_70091_d(MoverType type, double x, double y, double z) {	// move: stopped by the blocks' collision boxes, stepping up to stepHeight
		AxisAlignedBB start = boundingBox, bb = start;
		double ox = x, oy = y, oz = z;
		List<AxisAlignedBB> boxes = field_70170_p.func_184144_a(this, expand(start, x, y, z));
		y = clip(boxes, bb, y, 1);
		bb = bb.func_72317_d(0, y, 0);
		x = clip(boxes, bb, x, 0);
		bb = bb.func_72317_d(x, 0, 0);
		z = clip(boxes, bb, z, 2);
		bb = bb.func_72317_d(0, 0, z);
		if (field_70138_W > 0 && (field_70122_E || oy != y && oy < 0) && (ox != x || oz != z)) {
			List<AxisAlignedBB> around = field_70170_p.func_184144_a(this, expand(start, ox, field_70138_W, oz));
			double sy = clip(around, start, field_70138_W, 1);
			AxisAlignedBB s = start.func_72317_d(0, sy, 0);
			double sx = clip(around, s, ox, 0);
			s = s.func_72317_d(sx, 0, 0);
			double sz = clip(around, s, oz, 2);
			s = s.func_72317_d(0, 0, sz);
			double down = clip(around, s, -sy, 1);
			if (sx * sx + sz * sz > x * x + z * z) {
				x = sx;
				z = sz;
				y = sy + down;
				bb = s.func_72317_d(0, down, 0);
			}
		}
		boundingBox = bb;
		field_70165_t = (bb.field_72340_a + bb.field_72336_d) / 2;
		field_70163_u = bb.field_72338_b;
		field_70161_v = (bb.field_72339_c + bb.field_72334_f) / 2;
		field_70123_F = ox != x || oz != z;
		field_70122_E = oy != y && oy < 0;
		if (ox != x) field_70159_w = 0;
		if (oy != y) field_70181_x = 0;
		if (oz != z) field_70179_y = 0;
	}

	private static AxisAlignedBB expand(AxisAlignedBB b, double x, double y, double z) {
		return new AxisAlignedBB(b.field_72340_a + Math.min(x, 0), b.field_72338_b + Math.min(y, 0), b.field_72339_c + Math.min(z, 0), b.field_72336_d + Math.max(x, 0), b.field_72337_e + Math.max(y, 0), b.field_72334_f + Math.max(z, 0));
	}

	private static double lo(AxisAlignedBB b, int axis) { return axis == 0 ? b.field_72340_a : axis == 1 ? b.field_72338_b : b.field_72339_c; }
	private static double hi(AxisAlignedBB b, int axis) { return axis == 0 ? b.field_72336_d : axis == 1 ? b.field_72337_e : b.field_72334_f; }

	private static double clip(List<AxisAlignedBB> boxes, AxisAlignedBB bb, double d, int axis) {	// how far bb moves along axis before it meets a box
		for (AxisAlignedBB o : boxes) {
			boolean across = true;
			for (int a = 0; a < 3; a++) if (a != axis && (hi(o, a) <= lo(bb, a) || lo(o, a) >= hi(bb, a))) across = false;
			if (!across) continue;
			if (d > 0 && lo(o, axis) >= hi(bb, axis) - 1e-7) d = Math.min(d, Math.max(0, lo(o, axis) - hi(bb, axis)));
			else if (d < 0 && hi(o, axis) <= lo(bb, axis) + 1e-7) d = Math.max(d, Math.min(0, hi(o, axis) - lo(bb, axis)));
		}
		return d;
	}

	public AxisAlignedBB func_174813_aQ() { return boundingBox; }	// getEntityBoundingBox

	protected void func_70105_a(float w, float h) {	// setSize
		if (w == field_70130_N && h == field_70131_O) return;
		field_70130_N = w;
		field_70131_O = h;
		func_70107_b(field_70165_t, field_70163_u, field_70161_v);
	}

	public void func_70107_b(double x, double y, double z) {	// setPosition
		field_70165_t = x;
		field_70163_u = y;
		field_70161_v = z;
		float r = field_70130_N / 2;
		boundingBox = new AxisAlignedBB(x - r, y, z - r, x + r, y + field_70131_O, z + r);
	}

	public void func_70012_b(double x, double y, double z, float yaw, float pitch) {	// setLocationAndAngles
		field_70177_z = yaw;
		field_70125_A = pitch;
		func_70107_b(x, y, z);
	}

	public int func_145782_y() { return field_145783_c; }	// getEntityId
	public void func_145769_d(int id) { field_145783_c = id; }	// setEntityId
	public UUID func_110124_au() { return field_96093_i; }	// getUniqueID
	public void func_184221_a(UUID id) { field_96093_i = id; }	// setUniqueId
	public BlockPos func_180425_c() { return new BlockPos(field_70165_t, field_70163_u + 0.5D, field_70161_v); }	// getPosition
	public Vec3d func_174791_d() { return new Vec3d(field_70165_t, field_70163_u, field_70161_v); }	// getPositionVector
	public World func_130014_f_() { return field_70170_p; }	// getEntityWorld
	public EntityDataManager func_184212_Q() { return field_70180_af; }	// getDataManager
	public void func_184206_a(DataParameter<?> key) {}	// notifyDataManagerChange

	/**
	 * The game returns a custom name when one is set, else the translated entity name; this gives
	 * the raw registered name.
	 */
	public String func_70005_c_() {	// getName: the registered entity name
		String s = EntityList.func_75621_b(this);
		return s == null ? "generic" : s;
	}

	/**
	 * Always false here; the game reads the sneaking flag from the data manager.
	 */
	public boolean func_70093_af() { return false; }	// isSneaking
	public float func_70047_e() { return field_70131_O * 0.85F; }	// getEyeHeight
	/**
	 * Always false here, so moveWithGravity always applies gravity; the game reads the no-gravity
	 * flag from the data manager.
	 */
	public boolean func_189652_ae() { return false; }	// hasNoGravity

	/**
	 * The game returns a flag set by its water movement check over the whole bounding box; this
	 * looks only at the block at half the entity's height.
	 */
	public boolean func_70090_H() {	// isInWater
		Block b = field_70170_p.func_180495_p(new BlockPos(field_70165_t, field_70163_u + field_70131_O / 2, field_70161_v)).func_177230_c();
		return b == Blocks.field_150355_j || b == Blocks.field_150358_i;
	}

	public double func_70092_e(double x, double y, double z) {	// getDistanceSq
		double dx = field_70165_t - x, dy = field_70163_u - y, dz = field_70161_v - z;
		return dx * dx + dy * dy + dz * dz;
	}

	public double func_70068_e(Entity e) { return func_70092_e(e.field_70165_t, e.field_70163_u, e.field_70161_v); }	// getDistanceSq(Entity)
	public double func_70011_f(double x, double y, double z) { return Math.sqrt(func_70092_e(x, y, z)); }	// getDistance
	public void func_70106_y() { field_70128_L = true; }	// setDead
	public void func_174812_G() { func_70106_y(); }	// onKillCommand
	public boolean func_70097_a(DamageSource s, float amount) { return false; }	// attackEntityFrom
	public boolean func_184230_a(EntityPlayer p, EnumHand h) { return false; }	// processInitialInteract

	public EntityItem func_145779_a(Item item, int size) { return item == null || size <= 0 ? null : func_70099_a(new ItemStack(item, size, 0), 0); }	// dropItem

	public EntityItem func_70099_a(ItemStack s, float offsetY) {	// entityDropItem
		if (s.func_190926_b() || field_70170_p.field_72995_K) return null;
		EntityItem e = new EntityItem(field_70170_p, field_70165_t, field_70163_u + offsetY, field_70161_v, s);
		e.func_174869_p();
		field_70170_p.func_72838_d(e);
		return e;
	}

	/**
	 * Only these tags are written; the game also saves fire, air, fall distance, custom name,
	 * passengers and more.
	 */
	public NBTTagCompound func_189511_e(NBTTagCompound c) {	// writeToNBT
		NBTTagList pos = new NBTTagList(), motion = new NBTTagList(), rotation = new NBTTagList();
		for (double d : new double[] { field_70165_t, field_70163_u, field_70161_v }) pos.func_74742_a(new NBTTagDouble(d));
		for (double d : new double[] { field_70159_w, field_70181_x, field_70179_y }) motion.func_74742_a(new NBTTagDouble(d));
		rotation.func_74742_a(new NBTTagFloat(field_70177_z));
		rotation.func_74742_a(new NBTTagFloat(field_70125_A));
		c.func_74782_a("Pos", pos);
		c.func_74782_a("Motion", motion);
		c.func_74782_a("Rotation", rotation);
		c.func_74757_a("OnGround", field_70122_E);
		c.func_186854_a("UUID", field_96093_i);
		func_70014_b(c);
		return c;
	}

	/**
	 * The game reads missing list entries as 0 and zeroes any motion component above 10; here a
	 * short or missing list leaves the values unchanged and motion is not clamped.
	 */
	public void func_70020_e(NBTTagCompound c) {	// readFromNBT
		NBTTagList pos = c.func_150295_c("Pos", 6), motion = c.func_150295_c("Motion", 6), rotation = c.func_150295_c("Rotation", 5);
		if (motion.func_74745_c() == 3) {
			field_70159_w = motion.func_150309_d(0);
			field_70181_x = motion.func_150309_d(1);
			field_70179_y = motion.func_150309_d(2);
		}
		if (rotation.func_74745_c() == 2) {
			field_70177_z = (float) rotation.func_150309_d(0);
			field_70125_A = (float) rotation.func_150309_d(1);
		}
		if (pos.func_74745_c() == 3) func_70107_b(pos.func_150309_d(0), pos.func_150309_d(1), pos.func_150309_d(2));
		field_70122_E = c.func_74767_n("OnGround");
		if (c.func_186855_b("UUID")) field_96093_i = c.func_186857_a("UUID");
		func_70037_a(c);
	}

	/**
	 * The game also returns false for an entity riding another; this stub has no riding check.
	 */
	public boolean func_70039_c(NBTTagCompound c) {	// writeToNBTOptional: with the registered "id"; false for dead or unregistered entities
		ResourceLocation id = EntityList.func_191301_a(this);
		if (field_70128_L || id == null) return false;
		c.func_74778_a("id", id.toString());
		func_189511_e(c);
		return true;
	}
}
