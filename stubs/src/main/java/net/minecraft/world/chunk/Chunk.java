/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world.chunk;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagString;
import net.minecraft.util.math.BlockPos;

public class Chunk {
	public final int field_76635_g, field_76647_h;	// x, z
	private final IBlockState[][] sections = new IBlockState[16][];	// 16 high, index y << 8 | z << 4 | x; null = air
	private final int[] counts = new int[16];

	/**
	 * Takes no World, unlike the game's Chunk(World, int, int).
	 */
	public Chunk(int x, int z) {
		field_76635_g = x;
		field_76647_h = z;
	}

	public IBlockState func_177435_g(BlockPos p) { return get(p.func_177958_n() & 15, p.func_177956_o(), p.func_177952_p() & 15); }	// getBlockState

	private IBlockState get(int x, int y, int z) {
		IBlockState[] s = y >= 0 && y < 256 ? sections[y >> 4] : null;
		IBlockState r = s == null ? null : s[(y & 15) << 8 | z << 4 | x];
		return r == null ? Blocks.field_150350_a.func_176223_P() : r;
	}

	/**
	 * Only the block array and the section counts change; the game's method also updates the
	 * height map, light and tile entities and marks the chunk as modified.
	 */
	public IBlockState func_177436_a(BlockPos p, IBlockState state) {	// setBlockState (storage only): the old state, null if unchanged
		IBlockState old = func_177435_g(p);
		if (old.equals(state)) return null;
		set(p.func_177958_n() & 15, p.func_177956_o(), p.func_177952_p() & 15, state);
		return old;
	}

	private void set(int x, int y, int z, IBlockState s) {
		boolean air = s.func_177230_c() instanceof BlockAir;
		IBlockState[] sec = sections[y >> 4];
		if (sec == null) {
			if (air) return;
			sec = sections[y >> 4] = new IBlockState[4096];
		}
		int i = (y & 15) << 8 | z << 4 | x;
		if (sec[i] == null != air) counts[y >> 4] += air ? -1 : 1;
		sec[i] = air ? null : s;
	}

	public int func_76625_h() {	// getTopFilledSegment: the base y of the highest section holding blocks
		for (int i = 15; i >= 0; i--) if (counts[i] > 0) return i << 4;
		return 0;
	}

	public void generateFlat() {	// stand-in: the flat overworld: bedrock at 0, stone up to 59, dirt 60-62, grass at 63
		IBlockState[] layers = { state("bedrock"), state("stone"), state("dirt"), state("grass") };
		for (int y = 0; y < 64; y++) {
			IBlockState s = layers[y == 0 ? 0 : y < 60 ? 1 : y < 63 ? 2 : 3];
			for (int i = 0; i < 256; i++) set(i & 15, y, i >> 4, s);
		}
	}

	private static IBlockState state(String name) {
		Block b = Block.func_149684_b("minecraft:" + name);
		return (b == null ? Blocks.field_150350_a : b).func_176223_P();
	}

	public void copyBlocksFrom(Chunk o) {	// stand-in: the client copy takes the server's blocks
		for (int i = 0; i < 16; i++) sections[i] = o.sections[i] == null ? null : o.sections[i].clone();
		System.arraycopy(o.counts, 0, counts, 0, 16);
	}

	public void collectRandomTickers(Set<Long> out) {	// stand-in: the positions of its randomly ticking blocks
		for (int y = 0; y < 16; y++) {
			if (sections[y] == null) continue;
			for (int i = 0; i < 4096; i++) {
				IBlockState s = sections[y][i];
				if (s != null && s.func_177230_c().func_149653_t()) out.add(new BlockPos(field_76635_g << 4 | i & 15, y << 4 | i >> 8, field_76647_h << 4 | i >> 4 & 15).func_177986_g());
			}
		}
	}

	public NBTTagCompound writeBlocks(NBTTagCompound c) {	// stand-in: each filled section as a palette of "name meta" and an index per block
		NBTTagList list = new NBTTagList();
		for (int y = 0; y < 16; y++) {
			if (counts[y] == 0) continue;
			Map<IBlockState, Integer> ids = new HashMap<>();
			NBTTagList palette = new NBTTagList();
			int[] data = new int[4096];
			for (int i = 0; i < 4096; i++) {
				IBlockState s = sections[y][i] == null ? Blocks.field_150350_a.func_176223_P() : sections[y][i];
				Integer id = ids.get(s);
				if (id == null) {
					ids.put(s, id = ids.size());
					palette.func_74742_a(new NBTTagString(s.func_177230_c().getRegistryName() + " " + s.func_177230_c().func_176201_c(s)));
				}
				data[i] = id;
			}
			NBTTagCompound sec = new NBTTagCompound();
			sec.func_74774_a("Y", (byte) y);
			sec.func_74782_a("Palette", palette);
			sec.func_74783_a("Blocks", data);
			list.func_74742_a(sec);
		}
		c.func_74782_a("Sections", list);
		return c;
	}

	public void readBlocks(NBTTagCompound c) {
		NBTTagList list = c.func_150295_c("Sections", 10);
		for (int n = 0; n < list.func_74745_c(); n++) {
			NBTTagCompound sec = list.func_150305_b(n);
			NBTTagList palette = sec.func_150295_c("Palette", 8);
			IBlockState[] states = new IBlockState[palette.func_74745_c()];
			for (int i = 0; i < states.length; i++) {
				String[] e = palette.func_150307_f(i).split(" ");
				Block b = Block.func_149684_b(e[0]);
				states[i] = b == null ? Blocks.field_150350_a.func_176223_P() : b.func_176203_a(Integer.parseInt(e[1]));
			}
			int y = sec.func_74771_c("Y") << 4;
			int[] data = sec.func_74759_k("Blocks");
			for (int i = 0; i < data.length; i++) set(i & 15, y | i >> 8, i >> 4 & 15, states[data[i]]);
		}
	}
}
