/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.tileentity.TileEntity;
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
	public WorldProvider field_73011_w;	// provider
	public final List<TileEntity> field_147482_g = new ArrayList<>();	// loadedTileEntityList
	public TileEntity func_175625_s(BlockPos p) { return null; }	// getTileEntity
	public IBlockState func_180495_p(BlockPos p) { return null; }	// getBlockState
	public boolean func_175623_d(BlockPos p) { return false; }	// isAirBlock
	public boolean func_180501_a(BlockPos p, IBlockState s, int flags) { return false; }	// setBlockState
	public boolean func_175665_u(BlockPos p) { return false; }	// isBlockFullCube
	public Chunk func_175726_f(BlockPos p) { return null; }	// getChunkFromBlockCoords
	public Biome func_180494_b(BlockPos p) { return null; }	// getBiome
	public boolean func_72838_d(Entity e) { return false; }	// spawnEntity
	public List<Entity> func_72910_y() { return null; }	// getLoadedEntityList
	public long func_72820_D() { return 0; }	// getWorldTime
	public boolean func_72896_J() { return false; }	// isRaining
	public boolean func_72911_I() { return false; }	// isThundering
	public ISaveHandler func_72860_G() { return null; }	// getSaveHandler
	public void func_175704_b(BlockPos a, BlockPos b) {}	// markBlockRangeForRenderUpdate
	public void func_180498_a(EntityPlayer p, int type, BlockPos pos, int data) {}	// playEvent
	public void func_184133_a(EntityPlayer p, BlockPos pos, SoundEvent s, SoundCategory c, float vol, float pitch) {}	// playSound
	public void func_175688_a(EnumParticleTypes t, double x, double y, double z, double xs, double ys, double zs, int... args) {}	// spawnParticle
	public final List<Entity> field_72996_f = new ArrayList<>();	// loadedEntityList
	public final List<EntityPlayer> field_73010_i = new ArrayList<>();	// playerEntities
	public <T extends Entity> List<T> func_175644_a(Class<? extends T> c, com.google.common.base.Predicate<? super T> filter) { return null; }	// getEntities
	public boolean func_175656_a(BlockPos p, IBlockState s) { return false; }	// setBlockState (2-arg)
	public boolean func_175707_a(BlockPos from, BlockPos to) { return false; }	// isAreaLoaded
	public void func_180497_b(BlockPos p, Block b, int delay, int priority) {}	// scheduleBlockUpdate
	public void func_184138_a(BlockPos p, IBlockState old, IBlockState now, int flags) {}	// notifyBlockUpdate
	public void func_184148_a(EntityPlayer p, double x, double y, double z, SoundEvent s, SoundCategory c, float vol, float pitch) {}	// playSound(xyz)
	public List<Entity> func_72839_b(Entity except, AxisAlignedBB bb) { return null; }	// getEntitiesWithinAABBExcludingEntity
	public <T extends Entity> List<T> func_72872_a(Class<? extends T> c, AxisAlignedBB bb) { return null; }	// getEntitiesWithinAABB
	public WorldInfo func_72912_H() { return null; }	// getWorldInfo
}
