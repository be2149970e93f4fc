/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world;

import com.google.common.util.concurrent.ListenableFuture;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.ITickable;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.chunk.Chunk;
import net.minecraft.world.storage.WorldInfo;

public class WorldServer extends World implements IThreadListener {
	private final MinecraftServer server;
	private final File dir;
	private final List<Scheduled> scheduled = new ArrayList<>();
	private final Set<Long> randomTickers = new HashSet<>();
	private final Set<Long> changedBlocks = new LinkedHashSet<>(), changedTiles = new LinkedHashSet<>(), tilePackets = new LinkedHashSet<>();	// for the client copy
	private long scheduledCount;
	public WorldClient clientCopy;	// stand-in: the client copy, brought in step after every tick (set by WorldClient)

	private static class Scheduled {
		final BlockPos pos;
		final Block block;
		final long time, order;
		final int priority;

		Scheduled(BlockPos pos, Block block, long time, int priority, long order) {
			this.pos = pos;
			this.block = block;
			this.time = time;
			this.priority = priority;
			this.order = order;
		}
	}

	public WorldServer(MinecraftServer server, File worldDir) {	// stand-in: loads what saveWorld wrote into worldDir, else starts a flat world
		super(() -> worldDir, new WorldInfo(), false);
		this.server = server;
		dir = worldDir;
		try {
			load();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/**
	 * Sends nothing here; Minecraft's WorldServer sends a particle packet to players nearby.
	 */
	public void func_180505_a(EnumParticleTypes t, boolean longDist, double x, double y, double z, int n, double xo, double yo, double zo, double speed, int... args) {}	// spawnParticle
	public Entity func_175733_a(UUID id) { return entitiesByUuid.get(id); }	// getEntityFromUuid
	public ListenableFuture<Object> func_152344_a(Runnable task) { return server.func_152344_a(task); }	// addScheduledTask: the server's

	protected void populate(Chunk c) {
		super.populate(c);
		c.collectRandomTickers(randomTickers);
	}

	protected void onBlockChanged(BlockPos p, IBlockState now) {
		long k = p.func_177986_g();
		changedBlocks.add(k);
		if (now.func_177230_c().func_149653_t()) randomTickers.add(k);
		else randomTickers.remove(k);
	}

	public void func_175646_b(BlockPos p, TileEntity te) { changedTiles.add(p.func_177986_g()); }	// markChunkDirty
	public void func_184138_a(BlockPos p, IBlockState old, IBlockState now, int flags) { tilePackets.add(p.func_177986_g()); }	// notifyBlockUpdate

	public void func_180497_b(BlockPos p, Block b, int delay, int priority) {	// scheduleBlockUpdate: b's updateTick after delay ticks, unless already pending
		for (Scheduled s : scheduled) if (s.block == b && s.pos.func_177986_g() == p.func_177986_g()) return;
		scheduled.add(new Scheduled(p, b, field_72986_A.func_82573_f() + delay, priority, scheduledCount++));
	}

	public void func_72835_b() {	// tick: time, scheduled and random block ticks, entities, tile entities; then the client copy follows
		field_72986_A.func_82572_b(field_72986_A.func_82573_f() + 1);
		// Day time always advances here; Minecraft's WorldServer advances it only while the
		// doDaylightCycle game rule is on.
		field_72986_A.func_76068_b(field_72986_A.func_76073_f() + 1);
		List<Scheduled> due = new ArrayList<>();
		// Every due entry runs in this tick; Minecraft's WorldServer runs at most 65536 per tick
		// and leaves the rest for later.
		for (Iterator<Scheduled> it = scheduled.iterator(); it.hasNext(); ) {
			Scheduled s = it.next();
			if (s.time > field_72986_A.func_82573_f()) continue;
			due.add(s);
			it.remove();
		}
		due.sort(Comparator.<Scheduled> comparingLong(s -> s.time).thenComparingInt(s -> s.priority).thenComparingLong(s -> s.order));
		for (Scheduled s : due) {
			IBlockState st = func_180495_p(s.pos);
			if (st.func_177230_c() == s.block) s.block.func_180650_b(this, s.pos, st, field_73012_v);
		}
		List<Long> hit = new ArrayList<>();
		// A 3 in 4096 roll per block gives the same average as Minecraft's default randomTickSpeed
		// of 3 picks per 16x16x16 section, but no game rule is read here.
		for (long k : randomTickers) if (field_73012_v.nextInt(4096) < 3) hit.add(k);
		for (long k : hit) {
			BlockPos p = BlockPos.func_177969_a(k);
			IBlockState st = func_180495_p(p);
			if (st.func_177230_c().func_149653_t()) st.func_177230_c().func_180645_a(this, p, st, field_73012_v);
		}
		for (Entity e : new ArrayList<>(field_72996_f)) {
			if (!e.field_70128_L) e.func_70071_h_();
			if (e.field_70128_L) removeEntityNow(e);
		}
		for (TileEntity te : new ArrayList<>(field_147482_g)) if (!te.func_145837_r() && te instanceof ITickable) ((ITickable) te).func_73660_a();
		field_147482_g.removeIf(TileEntity::func_145837_r);
		if (clientCopy != null) syncClient();
		changedBlocks.clear();
		changedTiles.clear();
		tilePackets.clear();
	}

	private void syncClient() {	// what the network would carry: changed blocks, tile entity tags and packets, then the entities
		WorldClient c = clientCopy;
		for (long k : changedBlocks) {
			BlockPos p = BlockPos.func_177969_a(k);
			if (c.func_175667_e(p)) c.func_180501_a(p, func_180495_p(p), 0);
		}
		changedTiles.addAll(changedBlocks);
		for (long k : changedTiles) {
			TileEntity s = tiles.get(k), t = s == null ? null : clientTile(k);
			if (t != null) t.handleUpdateTag(s.func_189517_E_().func_74737_b());
		}
		for (long k : tilePackets) {
			TileEntity s = tiles.get(k), t = s == null ? null : clientTile(k);
			SPacketUpdateTileEntity pkt = t == null ? null : s.func_189518_D_();
			if (pkt != null) t.onDataPacket(null, new SPacketUpdateTileEntity(pkt.func_179823_a(), pkt.func_148853_f(), pkt.func_148857_g().func_74737_b()));
		}
		c.func_72835_b();
	}

	private TileEntity clientTile(long k) {
		BlockPos p = BlockPos.func_177969_a(k);
		return clientCopy.func_175667_e(p) ? clientCopy.func_175625_s(p) : null;
	}

	/**
	 * Each chunk goes to its own compressed NBT file, not to Minecraft's region files.
	 */
	public void saveWorld() {	// stand-in: writes the time and every chunk made so far, with its blocks, tile entities and entities, into worldDir
		try {
			NBTTagCompound level = new NBTTagCompound();
			level.func_74772_a("Time", field_72986_A.func_82573_f());
			level.func_74772_a("DayTime", field_72986_A.func_76073_f());
			write(level, new File(dir, "level.dat"));
			Map<Long, NBTTagList> tileLists = new HashMap<>(), entityLists = new HashMap<>();
			for (TileEntity te : field_147482_g) if (!te.func_145837_r()) list(tileLists, te.func_174877_v().func_177958_n() >> 4, te.func_174877_v().func_177952_p() >> 4).func_74742_a(te.func_189515_b(new NBTTagCompound()));
			for (Entity e : field_72996_f) {
				NBTTagCompound t = new NBTTagCompound();
				if (e.func_70039_c(t)) list(entityLists, (int) Math.floor(e.field_70165_t) >> 4, (int) Math.floor(e.field_70161_v) >> 4).func_74742_a(t);
			}
			File chunkDir = new File(dir, "chunks");
			chunkDir.mkdirs();
			for (Chunk c : chunks.values()) {
				long k = chunkKey(c.field_76635_g, c.field_76647_h);
				NBTTagCompound t = c.writeBlocks(new NBTTagCompound());
				t.func_74768_a("xPos", c.field_76635_g);
				t.func_74768_a("zPos", c.field_76647_h);
				t.func_74782_a("TileEntities", tileLists.getOrDefault(k, new NBTTagList()));
				t.func_74782_a("Entities", entityLists.getOrDefault(k, new NBTTagList()));
				write(t, new File(chunkDir, c.field_76635_g + "." + c.field_76647_h + ".dat"));
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	private NBTTagList list(Map<Long, NBTTagList> lists, int x, int z) {
		func_72964_e(x, z);
		return lists.computeIfAbsent(chunkKey(x, z), k -> new NBTTagList());
	}

	private void load() throws IOException {	// all chunks' blocks first, then the tile entities, then the entities
		File level = new File(dir, "level.dat");
		if (level.isFile()) {
			NBTTagCompound c = read(level);
			field_72986_A.func_82572_b(c.func_74763_f("Time"));
			field_72986_A.func_76068_b(c.func_74763_f("DayTime"));
		}
		File[] files = new File(dir, "chunks").listFiles();
		if (files == null) return;
		List<NBTTagCompound> loaded = new ArrayList<>();
		for (File f : files) {
			NBTTagCompound t = read(f);
			Chunk c = new Chunk(t.func_74762_e("xPos"), t.func_74762_e("zPos"));
			c.readBlocks(t);
			c.collectRandomTickers(randomTickers);
			chunks.put(chunkKey(c.field_76635_g, c.field_76647_h), c);
			loaded.add(t);
		}
		for (NBTTagCompound t : loaded) {
			NBTTagList l = t.func_150295_c("TileEntities", 10);
			for (int i = 0; i < l.func_74745_c(); i++) {
				TileEntity te = TileEntity.func_190200_a(this, l.func_150305_b(i));
				if (te != null) func_175690_a(te.func_174877_v(), te);
			}
		}
		for (NBTTagCompound t : loaded) {
			NBTTagList l = t.func_150295_c("Entities", 10);
			for (int i = 0; i < l.func_74745_c(); i++) {
				Entity e = EntityList.func_75615_a(l.func_150305_b(i), this);
				if (e != null) func_72838_d(e);
			}
		}
	}

	private static NBTTagCompound read(File f) throws IOException {
		try (InputStream in = new FileInputStream(f)) {
			return CompressedStreamTools.func_74796_a(in);
		}
	}

	private static void write(NBTTagCompound c, File f) throws IOException {
		f.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(f)) {
			CompressedStreamTools.func_74799_a(c, out);
		}
	}
}
