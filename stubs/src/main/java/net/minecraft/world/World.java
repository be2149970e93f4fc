/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Biomes;
import net.minecraft.init.Blocks;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvent;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.biome.Biome;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraft.world.storage.WorldInfo;

public abstract class World implements IBlockAccess {
	public boolean field_72995_K;	// isRemote
	public WorldProvider field_73011_w = new WorldProvider() {};	// provider (the overworld)
	public final List<TileEntity> field_147482_g = new ArrayList<>();	// loadedTileEntityList
	public final List<Entity> field_72996_f = new ArrayList<>();	// loadedEntityList
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();	// playerEntities
	public final Random field_73012_v = new Random();	// rand
	protected final WorldInfo field_72986_A;	// worldInfo
	protected final ISaveHandler field_73019_z;	// saveHandler
	protected final Map<Long, Chunk> chunks = new HashMap<>();
	protected final Map<Long, TileEntity> tiles = new HashMap<>();
	private final Map<Integer, Entity> entitiesById = new HashMap<>();
	protected final Map<UUID, Entity> entitiesByUuid = new HashMap<>();

	protected World(ISaveHandler saveHandler, WorldInfo info, boolean client) {
		field_73019_z = saveHandler;
		field_72986_A = info;
		field_72995_K = client;
	}

	protected static long chunkKey(int x, int z) { return (long) x << 32 | z & 0xFFFFFFFFL; }

	public Chunk func_72964_e(int x, int z) {	// getChunkFromChunkCoords: made on first use
		Chunk c = chunks.get(chunkKey(x, z));
		if (c == null) {
			chunks.put(chunkKey(x, z), c = new Chunk(x, z));
			populate(c);
		}
		return c;
	}

	protected void populate(Chunk c) { c.generateFlat(); }	// stand-in: fills a new chunk

	public Chunk func_175726_f(BlockPos p) { return func_72964_e(p.func_177958_n() >> 4, p.func_177952_p() >> 4); }	// getChunkFromBlockCoords
	public boolean func_175667_e(BlockPos p) { return chunks.containsKey(chunkKey(p.func_177958_n() >> 4, p.func_177952_p() >> 4)); }	// isBlockLoaded (made yet)
	public boolean func_175707_a(BlockPos from, BlockPos to) { return true; }	// isAreaLoaded: every chunk is at hand
	public Biome func_180494_b(BlockPos p) { return Biomes.field_76772_c; }	// getBiome: plains everywhere

	public IBlockState func_180495_p(BlockPos p) {	// getBlockState
		if (p.func_177956_o() < 0 || p.func_177956_o() > 255) return Blocks.field_150350_a.func_176223_P();
		return func_175726_f(p).func_177435_g(p);
	}

	public boolean func_175623_d(BlockPos p) { return func_180495_p(p).func_177230_c() instanceof BlockAir; }	// isAirBlock

	/**
	 * This stub decides from the block's passability and full-cube flag. Minecraft's World instead
	 * needs a collision box whose average edge length is at least 1.
	 */
	public boolean func_175665_u(BlockPos p) {	// isBlockFullCube
		IBlockState s = func_180495_p(p);
		return !s.func_177230_c().func_176205_b(this, p) && s.func_177230_c().func_149686_d(s);
	}

	public boolean func_175656_a(BlockPos p, IBlockState s) { return func_180501_a(p, s, 3); }	// setBlockState (2-arg)

	public boolean func_180501_a(BlockPos p, IBlockState s, int flags) {	// setBlockState: flag 1 updates the neighbours, 2 notifies (the copy follows every change anyway)
		if (p.func_177956_o() < 0 || p.func_177956_o() > 255) return false;
		IBlockState old = func_175726_f(p).func_177436_a(p, s);
		if (old == null) return false;
		Block was = old.func_177230_c(), now = s.func_177230_c();
		if (was != now && !field_72995_K) was.func_180663_b(this, p, old);
		TileEntity te = tiles.get(p.func_177986_g());
		if (te != null && te.shouldRefresh(this, p, old, s)) func_175713_t(p);
		if (was != now && !field_72995_K) now.func_176213_c(this, p, s);
		if (now.hasTileEntity(s) && tiles.get(p.func_177986_g()) == null) func_175690_a(p, now.createTileEntity(this, s));
		onBlockChanged(p, s);
		if ((flags & 2) != 0) func_184138_a(p, old, s, flags);
		if ((flags & 1) != 0) func_175685_c(p, now, false);
		return true;
	}

	protected void onBlockChanged(BlockPos p, IBlockState now) {}	// stand-in hook: the server remembers it for ticks and the client copy

	/**
	 * Neighbours are told in EnumFacing order and observers is ignored. Minecraft's World goes
	 * west, east, down, up, north, south, and also updates observer blocks when observers is true.
	 */
	public void func_175685_c(BlockPos p, Block changed, boolean observers) {	// notifyNeighborsOfStateChange
		for (EnumFacing f : EnumFacing.values()) {
			BlockPos n = p.func_177972_a(f);
			IBlockState s = func_180495_p(n);
			s.func_177230_c().func_189540_a(s, this, n, changed, p);
		}
	}

	public boolean func_175655_b(BlockPos p, boolean dropBlock) {	// destroyBlock (to air, dropping its items if asked)
		IBlockState s = func_180495_p(p);
		if (s.func_177230_c() instanceof BlockAir) return false;
		if (dropBlock) s.func_177230_c().func_176226_b(this, p, s, 0);
		return func_180501_a(p, Blocks.field_150350_a.func_176223_P(), 3);
	}

	public TileEntity func_175625_s(BlockPos p) {	// getTileEntity, made by the block if it is missing
		IBlockState s = func_180495_p(p);	// first, as it may bring the chunk with its tile entities
		TileEntity te = tiles.get(p.func_177986_g());
		if (te != null && te.func_145837_r()) {
			func_175713_t(p);
			te = null;
		}
		if (te == null && s.func_177230_c().hasTileEntity(s)) func_175690_a(p, te = s.func_177230_c().createTileEntity(this, s));
		return te;
	}

	public void func_175690_a(BlockPos p, TileEntity te) {	// setTileEntity
		if (te == null || te.func_145837_r()) return;
		func_175713_t(p);
		te.func_145834_a(this);
		te.func_174878_a(p);
		te.func_145829_t();
		tiles.put(p.func_177986_g(), te);
		field_147482_g.add(te);
		te.onLoad();
		func_175646_b(p, te);
	}

	public void func_175713_t(BlockPos p) {	// removeTileEntity
		TileEntity te = tiles.remove(p.func_177986_g());
		if (te == null) return;
		te.func_145843_s();
		field_147482_g.remove(te);
	}

	public void func_175646_b(BlockPos p, TileEntity te) {}	// markChunkDirty: a tile entity changed (the server resends it)
	public void func_180497_b(BlockPos p, Block b, int delay, int priority) {}	// scheduleBlockUpdate (run by the server)
	public void func_184138_a(BlockPos p, IBlockState old, IBlockState now, int flags) {}	// notifyBlockUpdate (the server sends the update packet)
	public void func_175704_b(BlockPos a, BlockPos b) {}	// markBlockRangeForRenderUpdate
	public void func_180498_a(EntityPlayer p, int type, BlockPos pos, int data) {}	// playEvent
	public void func_184133_a(EntityPlayer p, BlockPos pos, SoundEvent s, SoundCategory c, float vol, float pitch) {}	// playSound
	public void func_184148_a(EntityPlayer p, double x, double y, double z, SoundEvent s, SoundCategory c, float vol, float pitch) {}	// playSound(xyz)
	public void func_175688_a(EnumParticleTypes t, double x, double y, double z, double xs, double ys, double zs, int... args) {}	// spawnParticle

	/**
	 * Only one box per block is gathered and e is unused. Minecraft's World also adds the boxes of
	 * nearby entities when an entity is given.
	 */
	public List<AxisAlignedBB> func_184144_a(Entity e, AxisAlignedBB bb) {	// getCollisionBoxes: the blocks' boxes that bb overlaps
		List<AxisAlignedBB> out = new ArrayList<>();
		int y1 = Math.max(0, (int) Math.floor(bb.field_72338_b) - 1), y2 = Math.min(255, (int) Math.floor(bb.field_72337_e));
		for (int x = (int) Math.floor(bb.field_72340_a); x <= (int) Math.floor(bb.field_72336_d); x++) {
			for (int z = (int) Math.floor(bb.field_72339_c); z <= (int) Math.floor(bb.field_72334_f); z++) {
				for (int y = y1; y <= y2; y++) {
					AxisAlignedBB b = getCollisionBox(new BlockPos(x, y, z));
					if (b != null && b.func_72326_a(bb)) out.add(b);
				}
			}
		}
		return out;
	}

	public AxisAlignedBB getCollisionBox(BlockPos p) {	// stand-in: the block's collision box placed in the world, null if entities pass through
		IBlockState s = func_180495_p(p);
		AxisAlignedBB r = s.func_177230_c().func_180646_a(s, this, p);
		return r == null ? null : r.func_186670_a(p);
	}

	public boolean func_72838_d(Entity e) {	// spawnEntity; refused if an entity with its UUID is already there
		Entity known = entitiesByUuid.get(e.func_110124_au());
		if (known != null && !known.field_70128_L) return false;
		field_72996_f.add(e);
		if (e instanceof EntityPlayer) field_73010_i.add((EntityPlayer) e);
		entitiesById.put(e.func_145782_y(), e);
		entitiesByUuid.put(e.func_110124_au(), e);
		return true;
	}

	protected void removeEntityNow(Entity e) {	// stand-in: takes a dead entity out of the lists
		field_72996_f.remove(e);
		field_73010_i.remove(e);
		entitiesById.remove(e.func_145782_y(), e);
		entitiesByUuid.remove(e.func_110124_au(), e);
	}

	public Entity func_73045_a(int id) { return entitiesById.get(id); }	// getEntityByID
	public List<Entity> func_72910_y() { return field_72996_f; }	// getLoadedEntityList

	/**
	 * Dead entities are skipped here and a null filter lets every entity through. Minecraft's
	 * World filters only by class and predicate.
	 */
	@SuppressWarnings("unchecked")
	public <T extends Entity> List<T> func_175644_a(Class<? extends T> c, com.google.common.base.Predicate<? super T> filter) {	// getEntities
		List<T> out = new ArrayList<>();
		for (Entity e : field_72996_f) if (!e.field_70128_L && c.isInstance(e) && (filter == null || filter.apply((T) e))) out.add((T) e);
		return out;
	}

	public <T extends Entity> List<T> func_72872_a(Class<? extends T> c, AxisAlignedBB bb) {	// getEntitiesWithinAABB
		List<T> out = new ArrayList<>();
		for (Entity e : field_72996_f) if (!e.field_70128_L && c.isInstance(e) && e.func_174813_aQ().func_72326_a(bb)) out.add(c.cast(e));
		return out;
	}

	public List<Entity> func_72839_b(Entity except, AxisAlignedBB bb) {	// getEntitiesWithinAABBExcludingEntity
		List<Entity> out = func_72872_a(Entity.class, bb);
		out.remove(except);
		return out;
	}

	public long func_72820_D() { return field_72986_A.func_76073_f(); }	// getWorldTime
	/**
	 * Always false here; Minecraft's World derives rain and thunder from their strengths.
	 */
	public boolean func_72896_J() { return false; }	// isRaining
	public boolean func_72911_I() { return false; }	// isThundering
	public ISaveHandler func_72860_G() { return field_73019_z; }	// getSaveHandler
	public WorldInfo func_72912_H() { return field_72986_A; }	// getWorldInfo
}
