/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block;

import java.util.Random;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.BlockStateContainer;
import net.minecraft.block.state.IBlockState;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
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
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Block {
	public static final RegistryNamespacedDefaultedByKey<ResourceLocation, Block> field_149771_c = null;	// REGISTRY
	public static int func_149682_b(Block b) { return 0; }	// getIdFromBlock
	public static Block func_149729_e(int id) { return null; }	// getBlockById
	public static Block func_149684_b(String name) { return null; }	// getBlockFromName
	public static int func_176210_f(IBlockState s) { return 0; }	// getStateId
	public IBlockState func_176223_P() { return null; }	// getDefaultState
	public IBlockState func_176203_a(int meta) { return null; }	// getStateFromMeta
	public int func_176201_c(IBlockState s) { return 0; }	// getMetaFromState
	public boolean func_176200_f(IBlockAccess w, BlockPos p) { return false; }	// isReplaceable
	public boolean func_176205_b(IBlockAccess w, BlockPos p) { return false; }	// isPassable
	public Material func_149688_o(IBlockState s) { return null; }	// getMaterial (deprecated)
	public ItemStack func_185473_a(World w, BlockPos p, IBlockState s) { return null; }	// getItem
	public final ResourceLocation getRegistryName() { return null; }	// Forge IForgeRegistryEntry.Impl
	public SoundType getSoundType(IBlockState s, World w, BlockPos p, Entity e) { return null; }	// Forge
	public boolean isLeaves(IBlockState s, IBlockAccess w, BlockPos p) { return false; }	// Forge
	public EnumFacing getBedDirection(IBlockState s, IBlockAccess w, BlockPos p) { return null; }	// Forge
	public Block(Material m) {}
	public Block setRegistryName(String name) { return null; }	// Forge
	public Block setRegistryName(ResourceLocation name) { return null; }	// Forge
	public Block func_149663_c(String name) { return null; }	// setUnlocalizedName
	public String func_149739_a() { return null; }	// getUnlocalizedName
	public Block func_149647_a(CreativeTabs tab) { return null; }	// setCreativeTab
	public Block func_149711_c(float h) { return null; }	// setHardness
	public Block func_149672_a(SoundType s) { return null; }	// setSoundType
	public Block func_149675_a(boolean b) { return null; }	// setTickRandomly
	public boolean func_149653_t() { return false; }	// getTickRandomly
	protected BlockStateContainer func_180661_e() { return null; }	// createBlockState
	public BlockStateContainer func_176194_O() { return null; }	// getBlockState
	protected void func_180632_j(IBlockState s) {}	// setDefaultState
	public IBlockState func_185499_a(IBlockState s, Rotation r) { return null; }	// withRotation
	public boolean hasTileEntity(IBlockState s) { return false; }	// Forge
	public TileEntity createTileEntity(World w, IBlockState s) { return null; }	// Forge
	public void func_176213_c(World w, BlockPos p, IBlockState s) {}	// onBlockAdded
	public void func_180663_b(World w, BlockPos p, IBlockState s) {}	// breakBlock
	public void func_180645_a(World w, BlockPos p, IBlockState s, Random r) {}	// randomTick
	public void func_180650_b(World w, BlockPos p, IBlockState s, Random r) {}	// updateTick
	public void func_189540_a(IBlockState s, World w, BlockPos p, Block from, BlockPos fromPos) {}	// neighborChanged
	public boolean func_180639_a(World w, BlockPos p, IBlockState s, EntityPlayer pl, EnumHand h, EnumFacing f, float hx, float hy, float hz) { return false; }	// onBlockActivated
	public boolean func_176196_c(World w, BlockPos p) { return false; }	// canPlaceBlockAt
	public IBlockState func_180642_a(World w, BlockPos p, EnumFacing f, float hx, float hy, float hz, int meta, EntityLivingBase placer) { return null; }	// getStateForPlacement
	public void func_180633_a(World w, BlockPos p, IBlockState s, EntityLivingBase placer, ItemStack stack) {}	// onBlockPlacedBy
	public void func_176208_a(World w, BlockPos p, IBlockState s, EntityPlayer pl) {}	// onBlockHarvested
	public boolean removedByPlayer(IBlockState s, World w, BlockPos p, EntityPlayer pl, boolean willHarvest) { return false; }	// Forge
	public void func_180657_a(World w, EntityPlayer pl, BlockPos p, IBlockState s, TileEntity te, ItemStack tool) {}	// harvestBlock
	public void getDrops(NonNullList<ItemStack> drops, IBlockAccess w, BlockPos p, IBlockState s, int fortune) {}	// Forge
	public void func_176226_b(World w, BlockPos p, IBlockState s, int fortune) {}	// dropBlockAsItem
	public Item func_180660_a(IBlockState s, Random r, int fortune) { return null; }	// getItemDropped
	public int func_180651_a(IBlockState s) { return 0; }	// damageDropped
	public int func_149745_a(Random r) { return 0; }	// quantityDropped
	public static void func_180635_a(World w, BlockPos p, ItemStack s) {}	// spawnAsEntity
	public boolean func_149662_c(IBlockState s) { return false; }	// isOpaqueCube
	public boolean func_149686_d(IBlockState s) { return false; }	// isFullCube
	public AxisAlignedBB func_185496_a(IBlockState s, IBlockAccess w, BlockPos p) { return null; }	// getBoundingBox
	public boolean canSustainPlant(IBlockState s, IBlockAccess w, BlockPos p, EnumFacing f, IPlantable plant) { return false; }	// Forge
}
