/*
 * Loads building schematics from a culture's resources, turns them to the requested facing and
 * caches them per building, variant, facing and level. A cached entry holds the rotated block
 * array, the sizes, the surface row, the path level, two footprint grids and the raw points NBT.
 * getBuildingSchematic hands out a clone with its own point list, parsed from that NBT and rotated
 * to match. spawnBuild writes a building's schematic into the world with the surface row at the
 * building's height.
 */
package org.bravator.building;

import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.Rotation;

import org.bravator.BravaTor;
import org.bravator.BravaTorConstants.GeneralConstants;
import org.bravator.init.BravaTorBlocks;
import org.bravator.reference.BuildingReference;
import org.bravator.world.WorldAccesser.BlockData;

public class BuildSchematic implements Cloneable {

	/**
	 * Keys are [build, variant, facing, level] lists, which compare element by element. A failed
	 * load is never stored, so it is tried again on the next call.
	 */
	private static final HashMap<List<Object>, BuildSchematic> SCHEMATICS = new HashMap<>();

	/**
	 * width and length are measured after rotation and are swapped for EAST and WEST; surface is
	 * the row that lands on the building's y.
	 */
	public int width, height, length, surface;
	public BuildingPointList points;
	public BlockData[][][] schematic;
	private int pathLevel, rotateCount;
	private boolean[][] groundLayer, fullLayer;
	/**
	 * Kept unparsed in the cache; every clone parses its own BuildingPointList from it.
	 */
	private NBTTagCompound pointsNBT;

	/**
	 * Reads one level of an exported schematic (stored facing NORTH) and turns it clockwise rotateCount times
	 */
	private BuildSchematic(NBTTagCompound nbt, int level, int rotateCount) {
		int w = nbt.func_74765_d("Width");
		int l = nbt.func_74765_d("Length");
		NBTTagCompound ids = nbt.func_74775_l("BlocksID");
		NBTTagCompound build = nbt.func_74775_l("Buildings").func_74775_l("Level" + level);
		int[] blocks = build.func_74759_k("Blocks");
		byte[] data = build.func_74770_j("Data");
		// Rotation's constants are NONE, CLOCKWISE_90, CLOCKWISE_180 and COUNTERCLOCKWISE_90, so
		// indexing by rotateCount turns the block states by the same quarter turns as the
		// coordinates.
		Rotation rotation = Rotation.values()[rotateCount];
		this.rotateCount = rotateCount;
		height = nbt.func_74765_d("Height");
		// An odd count swaps the axes: w 5 and l 7 turned once give width 7 and length 5.
		width = rotateCount % 2 == 0 ? w : l;
		length = rotateCount % 2 == 0 ? l : w;
		surface = nbt.func_74765_d("Surface");
		pathLevel = build.func_74762_e("PathLevel");
		pointsNBT = nbt.func_74775_l("BuildingPoints").func_74775_l("Level" + level);
		schematic = new BlockData[height][length][width];
		groundLayer = new boolean[length + 30][width + 30];
		fullLayer = new boolean[length + 30][width + 30];
		//The layer of the ground blocks: above the surface line ("T") or below it ("B")
		int ground = Math.max(0, Math.min(height - 1, build.func_74767_n("SurfaceBlockTop") ? surface : surface - 1));
		// i walks Blocks and Data with x changing fastest, then z, then y: with w 4 and l 3, the
		// cell at x 1, z 2, y 1 is i = 12 + 8 + 1 = 21.
		int i = 0;
		for (int y = 0; y < height; y++) {
			for (int z = 0; z < l; z++) {
				for (int x = 0; x < w; x++, i++) {
					// The id is first looked up as text in BlocksID; if that gives null, the
					// number itself goes to func_149729_e.
					Block block = Block.func_149684_b(ids.func_74779_i(String.valueOf(blocks[i])));
					if (block == null) block = Block.func_149729_e(blocks[i]);
					// Example: rotateCount 1 with l 7 sends x 2, z 0 to rx 6, rz 2.
					int rx = rotateCount == 1 ? l - 1 - z : rotateCount == 2 ? w - 1 - x : rotateCount == 3 ? z : x;
					int rz = rotateCount == 1 ? x : rotateCount == 2 ? l - 1 - z : rotateCount == 3 ? w - 1 - x : z;
					schematic[y][rz][rx] = new BlockData(block.func_176203_a(data[i]).func_185907_a(rotation));
					// Only non-air cells mark the footprints, and |= keeps a ground mark once the
					// ground row of that column has set it.
					if (block != Blocks.field_150350_a) {
						fullLayer[rz + 15][rx + 15] = true;
						groundLayer[rz + 15][rx + 15] |= y == ground;
					}
				}
			}
		}
	}

	private static BuildSchematic getCachedSchematic(BuildingReference build, String variant, EnumFacing facing, int level) {
		List<Object> key = Arrays.asList(build, variant, facing, level);
		BuildSchematic schematic = SCHEMATICS.get(key);
		if (schematic == null) {
			String path = "/buildings/schematics/" + variant + ".schematic";
			try (InputStream stream = build.getCulture().getInputStream(path)) {
				int rotateCount = facing == EnumFacing.EAST ? 1 : facing == EnumFacing.SOUTH ? 2 : facing == EnumFacing.WEST ? 3 : 0;
				schematic = new BuildSchematic(CompressedStreamTools.func_74796_a(stream), level, rotateCount);
				SCHEMATICS.put(key, schematic);
			} catch (Exception e) {
				BravaTor.errorConsole("Could not read the schematic " + build.getCulture().getName() + path + " level " + level);
				e.printStackTrace();
			}
		}
		return schematic;
	}

	/**
	 * The blocks are shared with the cache, the points are the building's own
	 */
	public static BuildSchematic getBuildingSchematic(BuildingReference build, String variant, EnumFacing facing, int level) {
		BuildSchematic cached = getCachedSchematic(build, variant, facing, level);
		if (cached == null) return null;
		try {
			// clone is shallow, so the footprint grids are shared with the cache as well as the
			// blocks.
			BuildSchematic schematic = (BuildSchematic) cached.clone();
			schematic.points = new BuildingPointList();
			schematic.points.readFromNBT(cached.pointsNBT);
			boolean turned = cached.rotateCount % 2 == 1;
			// Both branches pass the stored length and then the stored width, since an odd turn
			// had swapped them. The point turns complete the circle: rotateCount 1 gives (4 - 1) %
			// 4 = 3 turns, and rotateCount 0 gives 0.
			schematic.points.rotateRight(turned ? cached.width : cached.length, turned ? cached.length : cached.width, (4 - cached.rotateCount) % 4);
			return schematic;
		} catch (CloneNotSupportedException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * @return {width, length, height} for the facing
	 */
	public static int[] getSize(BuildingReference build, String variant, EnumFacing facing) {
		BuildSchematic schematic = getCachedSchematic(build, variant, facing, 0);
		return new int[]{schematic.width, schematic.length, schematic.height};
	}

	/**
	 * Places the building at once: air cells are left as they are, fake air becomes air
	 */
	public static void spawnBuild(Building building) {
		BuildSchematic schematic = building.getSchematic();
		for (int y = 0; y < schematic.height; y++) {
			for (int z = 0; z < schematic.length; z++) {
				for (int x = 0; x < schematic.width; x++) {
					BlockData block = schematic.schematic[y][z][x];
					if (block.getBlock() != Blocks.field_150350_a) {
						// Row surface lands on the building's y, so with surface 2, row 0 goes two
						// blocks below the position.
						building.getWorldAccesser().setBlock(building.getPosition().func_177982_a(x, y - schematic.surface, z), block.getBlock() == BravaTorBlocks.fake_air ? GeneralConstants.AIR_BLOCK : block);
					}
				}
			}
		}
	}

	public BlockData[][][] getSchematicBlocks() {
		return schematic;
	}

	public int getPathLevel() {
		return pathLevel;
	}

	/**
	 * Footprint of the ground layer, indexed [z + 15][x + 15]
	 */
	public boolean[][] getGroundLayerBlocks() {
		return groundLayer;
	}

	/**
	 * Footprint of all the layers, indexed [z + 15][x + 15]
	 */
	public boolean[][] getFullLayerBlocks() {
		return fullLayer;
	}
}
