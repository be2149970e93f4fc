/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.tileentity;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Holds a tile entity's world, position and invalid flag and saves them to NBT under a registered
 * id; only chest and furnace are registered, unlike the game, which registers every vanilla one.
 */
public abstract class TileEntity {
	private static final Map<ResourceLocation, Class<? extends TileEntity>> CLASSES = new HashMap<>();
	private static final Map<Class<? extends TileEntity>, ResourceLocation> KEYS = new HashMap<>();
	public static final AxisAlignedBB INFINITE_EXTENT_AABB = new AxisAlignedBB(Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.NEGATIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY, Double.POSITIVE_INFINITY);	// Forge (MCP-named constant)
	protected World field_145850_b;	// world
	protected BlockPos field_174879_c = BlockPos.field_177992_a;	// pos
	protected boolean field_145846_f;	// tileEntityInvalid

	static {
		func_190560_a("chest", TileEntityChest.class);
		func_190560_a("furnace", TileEntityFurnace.class);
	}

	public static void func_190560_a(String id, Class<? extends TileEntity> c) {	// register
		ResourceLocation r = new ResourceLocation(id);
		CLASSES.put(r, c);
		KEYS.put(c, r);
	}

	public static TileEntity func_190200_a(World w, NBTTagCompound c) {	// create: the class registered for the saved "id", then readFromNBT
		Class<? extends TileEntity> k = CLASSES.get(new ResourceLocation(c.func_74779_i("id")));
		if (k == null) {
			System.err.println("Skipping tile entity with unknown id " + c.func_74779_i("id"));
			return null;
		}
		try {
			TileEntity te = k.getConstructor().newInstance();
			te.func_145834_a(w);
			te.func_145839_a(c);
			return te;
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException("Cannot create tile entity " + k.getName(), e);
		}
	}

	public World func_145831_w() { return field_145850_b; }	// getWorld
	public void func_145834_a(World w) { field_145850_b = w; }	// setWorld
	public BlockPos func_174877_v() { return field_174879_c; }	// getPos
	public void func_174878_a(BlockPos p) { field_174879_c = p; }	// setPos
	public Block func_145838_q() { return field_145850_b == null ? null : field_145850_b.func_180495_p(field_174879_c).func_177230_c(); }	// getBlockType

	public int func_145832_p() {	// getBlockMetadata
		if (field_145850_b == null) return 0;
		IBlockState s = field_145850_b.func_180495_p(field_174879_c);
		return s.func_177230_c().func_176201_c(s);
	}

	public void func_145839_a(NBTTagCompound c) { field_174879_c = new BlockPos(c.func_74762_e("x"), c.func_74762_e("y"), c.func_74762_e("z")); }	// readFromNBT

	public NBTTagCompound func_189515_b(NBTTagCompound c) {	// writeToNBT: the registered id and the position
		ResourceLocation id = KEYS.get(getClass());
		if (id == null) throw new IllegalStateException(getClass().getName() + " is missing a mapping");
		c.func_74778_a("id", id.toString());
		c.func_74768_a("x", field_174879_c.func_177958_n());
		c.func_74768_a("y", field_174879_c.func_177956_o());
		c.func_74768_a("z", field_174879_c.func_177952_p());
		return c;
	}

	public void func_70296_d() { if (field_145850_b != null) field_145850_b.func_175646_b(field_174879_c, this); }	// markDirty: saved and resent to the client copy
	public void func_145843_s() { field_145846_f = true; }	// invalidate
	public void func_145829_t() { field_145846_f = false; }	// validate
	public boolean func_145837_r() { return field_145846_f; }	// isInvalid
	public SPacketUpdateTileEntity func_189518_D_() { return null; }	// getUpdatePacket
	public NBTTagCompound func_189517_E_() { return func_189515_b(new NBTTagCompound()); }	// getUpdateTag (stand-in: the whole NBT, so the client copy sees the contents)
	public void onDataPacket(NetworkManager net, SPacketUpdateTileEntity pkt) {}	// Forge
	public void handleUpdateTag(NBTTagCompound tag) { func_145839_a(tag); }	// Forge
	public void onLoad() {}	// Forge: placed or loaded into a world
	public boolean shouldRefresh(World w, BlockPos p, IBlockState oldState, IBlockState newState) { return oldState.func_177230_c() != newState.func_177230_c(); }	// Forge
	/**
	 * Always the single block at the position, unlike Forge, which widens chests and otherwise
	 * uses the collision box or an infinite box.
	 */
	public AxisAlignedBB getRenderBoundingBox() { return new AxisAlignedBB(field_174879_c); }	// Forge
}
