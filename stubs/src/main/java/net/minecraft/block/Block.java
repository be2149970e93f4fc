/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Bootstrap;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Rotation;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespacedDefaultedByKey;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.IPlantable;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

/**
 * A block type. The world calls the hooks: onBlockAdded after the block is set, breakBlock when it is replaced
 * (before its tile entity goes), randomTick/updateTick on ticks, neighborChanged, onBlockActivated on a click,
 * and, when a player breaks it, onBlockHarvested, removedByPlayer (sets air) and harvestBlock (drops).
 */
public class Block implements IForgeRegistryEntry<Block> {
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = new RegistryNamespacedDefaultedByKey<>(new ResourceLocation("air"), Bootstrap::func_151354_b);	// REGISTRY (the vanilla blocks register at its first use)
	public static final AxisAlignedBB field_185505_j = new AxisAlignedBB(0, 0, 0, 1, 1, 1);	// FULL_BLOCK_AABB
	public static final Random RANDOM = new Random();	// Forge
	protected final Material field_149764_J;	// blockMaterial
	protected SoundType field_149762_H = SoundType.field_185851_d;	// blockSoundType
	protected final BlockStateContainer field_176227_L;	// blockState
	private IBlockState defaultState;
	protected float field_149782_v;	// blockHardness
	protected boolean field_149789_z;	// needsRandomTick
	private String unlocalizedName = "null";
	private ResourceLocation registryName;

	public static int func_149682_b(Block b) { return field_149771_c.func_148757_b(b); }	// getIdFromBlock
	public static Block func_149729_e(int id) { return field_149771_c.func_148754_a(id); }	// getBlockById

	public static Block func_149684_b(String name) {	// getBlockFromName (a name, or a numeric id; null when unknown)
		ResourceLocation rl = new ResourceLocation(name);
		if (field_149771_c.func_148741_d(rl)) return field_149771_c.func_82594_a(rl);
		try {
			return field_149771_c.func_148754_a(Integer.parseInt(name));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static int func_176210_f(IBlockState s) { return func_149682_b(s.func_177230_c()) << 4 | s.func_177230_c().func_176201_c(s); }	// getStateId (id << 4 | meta)

	public Block(Material m) {
		field_149764_J = m;
		field_176227_L = func_180661_e();
		func_180632_j(field_176227_L.func_177621_b());
	}

	public final ResourceLocation getRegistryName() { return registryName; }	// Forge IForgeRegistryEntry.Impl
	public Class<Block> getRegistryType() { return Block.class; }	// Forge
	public Block setRegistryName(String name) { registryName = GameData.checkPrefix(name); return this; }	// Forge
	public Block setRegistryName(ResourceLocation name) { return setRegistryName(name.toString()); }	// Forge
	public String toString() { return "Block{" + registryName + "}"; }
	public IBlockState func_176223_P() { return defaultState; }	// getDefaultState
	protected void func_180632_j(IBlockState s) { defaultState = s; }	// setDefaultState
	protected BlockStateContainer func_180661_e() { return new BlockStateContainer(this); }	// createBlockState
	public BlockStateContainer func_176194_O() { return field_176227_L; }	// getBlockState

	/** Default meta mapping: no property gives meta 0; one property gives the index of its value; more need an override. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IBlockState func_176203_a(int meta) {	// getStateFromMeta
		// Vanilla's default ignores meta and returns the default state. This stub maps meta to the
		// indexed value of a single property; meta out of range, or any other property count,
		// gives the default state.
		Collection<IProperty<?>> ps = field_176227_L.func_177623_d();
		if (ps.size() != 1) return defaultState;
		IProperty p = ps.iterator().next();
		List<Comparable> values = new ArrayList<>(p.func_177700_c());
		return meta >= 0 && meta < values.size() ? defaultState.func_177226_a(p, values.get(meta)) : defaultState;
	}

	/**
	 * Vanilla throws for any state that has properties; this stub throws only for more than one,
	 * and for one it returns the value's index.
	 */
	public int func_176201_c(IBlockState s) {	// getMetaFromState
		Collection<IProperty<?>> ps = s.func_177227_a();
		if (ps.isEmpty()) return 0;
		if (ps.size() > 1) throw new IllegalArgumentException("Don't know how to convert " + s + " back into data...");
		IProperty<?> p = ps.iterator().next();
		return new ArrayList<>(p.func_177700_c()).indexOf(s.func_177229_b(p));
	}

	public Material func_149688_o(IBlockState s) { return field_149764_J; }	// getMaterial (deprecated)
	public boolean func_176200_f(IBlockAccess w, BlockPos p) { return field_149764_J.func_76222_j(); }	// isReplaceable
	public boolean func_176205_b(IBlockAccess w, BlockPos p) { return !field_149764_J.func_76230_c(); }	// isPassable
	public boolean func_149662_c(IBlockState s) { return field_149764_J.func_76218_k() && func_149686_d(s); }	// isOpaqueCube
	public boolean func_149686_d(IBlockState s) { return true; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return field_185505_j; }	// getBoundingBox (block-relative)
	/**
	 * Null here when the material lets entities pass; vanilla's default returns the state's
	 * bounding box whatever the material.
	 */
	public AxisAlignedBB func_180646_a(IBlockState s, IBlockAccess w, BlockPos p) { return field_149764_J.func_76230_c() ? func_185496_a(s, w, p) : null; }	// getCollisionBoundingBox (null: none)
	public ItemStack func_185473_a(World w, BlockPos p, IBlockState s) { return new ItemStack(Item.func_150898_a(this), 1, func_180651_a(s)); }	// getItem (pick block)
	public SoundType getSoundType(IBlockState s, World w, BlockPos p, Entity e) { return field_149762_H; }	// Forge
	public boolean isLeaves(IBlockState s, IBlockAccess w, BlockPos p) { return s.func_185904_a() == Material.field_151584_j; }	// Forge

	public EnumFacing getBedDirection(IBlockState s, IBlockAccess w, BlockPos p) {	// Forge: the FACING of a bed-like block
		for (IProperty<?> prop : s.func_177227_a()) if (prop.func_177701_a().equals("facing") && s.func_177229_b(prop) instanceof EnumFacing) return (EnumFacing) s.func_177229_b(prop);
		return EnumFacing.NORTH;
	}

	public Block func_149663_c(String name) { unlocalizedName = name; return this; }	// setUnlocalizedName
	public String func_149739_a() { return "tile." + unlocalizedName; }	// getUnlocalizedName
	public Block func_149647_a(CreativeTabs tab) { return this; }	// setCreativeTab (no creative menu here)
	public Block func_149711_c(float h) { field_149782_v = h; return this; }	// setHardness
	public Block func_149672_a(SoundType s) { field_149762_H = s; return this; }	// setSoundType
	public Block func_149675_a(boolean b) { field_149789_z = b; return this; }	// setTickRandomly
	public boolean func_149653_t() { return field_149789_z; }	// getTickRandomly

	/** Turns every horizontal facing property by the rotation. */
	@SuppressWarnings({ "unchecked", "rawtypes" })
	public IBlockState func_185499_a(IBlockState s, Rotation r) {	// withRotation
		// Vanilla's default returns the state unchanged; this stub turns each facing property
		// whose rotated value the property allows.
		for (IProperty p : s.func_177227_a()) {
			Object v = s.func_177229_b(p);
			if (v instanceof EnumFacing && p.func_177700_c().contains(r.func_185831_a((EnumFacing) v))) s = s.func_177226_a(p, r.func_185831_a((EnumFacing) v));
		}
		return s;
	}

	public boolean hasTileEntity(IBlockState s) { return this instanceof ITileEntityProvider; }	// Forge
	public TileEntity createTileEntity(World w, IBlockState s) { return this instanceof ITileEntityProvider ? ((ITileEntityProvider) this).func_149915_a(w, func_176201_c(s)) : null; }	// Forge
	public void func_176213_c(World w, BlockPos p, IBlockState s) {}	// onBlockAdded
	public void func_180663_b(World w, BlockPos p, IBlockState s) {}	// breakBlock
	public void func_180645_a(World w, BlockPos p, IBlockState s, Random r) { func_180650_b(w, p, s, r); }	// randomTick
	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) {}	// updateTick
	public void func_189540_a(IBlockState s, World w, BlockPos p, Block from, BlockPos fromPos) {}	// neighborChanged
	public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer pl, EnumHand h, EnumFacing f, float hx, float hy, float hz) { return false; }	// onBlockActivated
	public boolean func_176196_c(World w, BlockPos p) { return w.func_180495_p(p).func_177230_c().func_176200_f(w, p); }	// canPlaceBlockAt
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return func_176203_a(meta); }	// getStateForPlacement
	public void func_180633_a(World w, BlockPos p, IBlockState s, EntityLivingBase placer, ItemStack stack) {}	// onBlockPlacedBy
	public void func_176208_a(World w, BlockPos p, IBlockState s, EntityPlayer pl) {}	// onBlockHarvested

	public boolean removedByPlayer(IBlockState s, World w, BlockPos p, EntityPlayer pl, boolean willHarvest) {	// Forge
		func_176208_a(w, p, s, pl);
		return w.func_180501_a(p, Blocks.field_150350_a.func_176223_P(), w.field_72995_K ? 11 : 3);
	}

	/**
	 * Drops only with fortune 0; vanilla also counts the statistic, adds exhaustion, and handles
	 * silk touch and the tool's fortune.
	 */
	public void func_180657_a(World w, EntityPlayer pl, BlockPos p, IBlockState s, TileEntity te, ItemStack tool) { func_176226_b(w, p, s, 0); }	// harvestBlock

	/**
	 * Forge uses the world's random and the fortune-aware quantity, and picks the item once per
	 * drop. This stub uses RANDOM and the plain quantity, and picks one item for all drops.
	 */
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) {	// Forge
		Item item = func_180660_a(s, RANDOM, fortune);
		for (int i = func_149745_a(RANDOM); i > 0 && item != null && item != airItem(); i--) drops.add(new ItemStack(item, 1, func_180651_a(s)));
	}

	public void func_176226_b(World w, BlockPos p, IBlockState s, int fortune) { func_180653_a(w, p, s, 1.0F, fortune); }	// dropBlockAsItem

	/**
	 * No harvest-drops event fires here, unlike Forge.
	 */
	public void func_180653_a(World w, BlockPos p, IBlockState s, float chance, int fortune) {	// dropBlockAsItemWithChance
		if (w.field_72995_K) return;
		NonNullList<ItemStack> drops = NonNullList.func_191196_a();
		getDrops(drops, w, p, s, fortune);
		for (ItemStack d : drops) if (RANDOM.nextFloat() <= chance) func_180635_a(w, p, d);
	}

	public Item func_180660_a(IBlockState s, Random r, int fortune) { return Item.func_150898_a(this); }	// getItemDropped
	public int func_180651_a(IBlockState s) { return 0; }	// damageDropped
	public int func_149745_a(Random r) { return 1; }	// quantityDropped
	private static Item airItem() { return Item.func_150898_a(Blocks.field_150350_a); }
	protected static EnumFacing placerFacing(EntityLivingBase placer) { return placer == null ? EnumFacing.NORTH : EnumFacing.func_176733_a(placer.field_70177_z); }	// stand-in: the horizontal facing the placer looks along
	protected static AxisAlignedBB sideBox(EnumFacing side, double t) { return new AxisAlignedBB(side == EnumFacing.EAST ? 1 - t : 0, 0, side == EnumFacing.SOUTH ? 1 - t : 0, side == EnumFacing.WEST ? t : 1, 1, side == EnumFacing.NORTH ? t : 1); }	// stand-in: a slab t thick against a horizontal side
	protected static boolean isSolid(IBlockAccess w, BlockPos p) { IBlockState s = w.func_180495_p(p); return s.func_177230_c().func_149686_d(s) && s.func_185904_a().func_76230_c(); }	// stand-in: a full block that can hold torches, ladders, doors

	public static void func_180635_a(World w, BlockPos p, ItemStack s) {	// spawnAsEntity (an EntityItem near the block centre)
		// Items spawn even with the doTileDrops game rule off, unlike vanilla.
		if (w.field_72995_K || s.func_190926_b()) return;
		EntityItem e = new EntityItem(w, p.func_177958_n() + 0.25 + RANDOM.nextDouble() * 0.5, p.func_177956_o() + 0.25 + RANDOM.nextDouble() * 0.5, p.func_177952_p() + 0.25 + RANDOM.nextDouble() * 0.5, s);
		e.func_174867_a(10);
		w.func_72838_d(e);
	}

	/** Forge: whether the block here holds the plant above (on the given side) by the plant's type. */
	public boolean canSustainPlant(IBlockState s, IBlockAccess w, BlockPos p, EnumFacing f, IPlantable plant) {	// Forge
		if (plant instanceof BlockBush && ((BlockBush) plant).func_185514_i(s)) return true;
		switch (plant.getPlantType(w, p.func_177972_a(f))) {
		case Crop: return this instanceof BlockFarmland;
		case Plains: return this instanceof BlockGrass || this instanceof BlockDirt || this instanceof BlockFarmland;
		case Desert: return this instanceof BlockSand || this == Blocks.field_150405_ch;
		case Cave: return func_149686_d(s) && field_149764_J.func_76230_c();
		// Forge also requires still water at level 0; this stub takes any water.
		case Water: return field_149764_J == Material.field_151586_h;
		case Beach:
			boolean soil = this instanceof BlockGrass || this instanceof BlockDirt || this instanceof BlockSand;
			for (EnumFacing h : EnumFacing.field_176754_o) if (soil && w.func_180495_p(p.func_177972_a(h)).func_185904_a() == Material.field_151586_h) return true;
			return false;
		// Nether plants get false here, while Forge accepts soul sand.
		default: return false;
		}
	}
}
