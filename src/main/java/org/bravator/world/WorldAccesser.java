/*
 * Wraps a single World so callers can read and write blocks, find the ground surface in a column,
 * and place a village sign. It also holds the value types BlockData (a block plus meta), ItemData
 * (an item plus meta, where the meta can be ignored) and ItemDataCount (an ItemData with a count).
 * Every setBlock overload ends in setBlock(BlockPos, BlockData, int), which uses flags 3 unless a
 * caller passes its own. The ground searches all treat a block as ground when its material passes
 * func_76230_c and it is neither leaves nor a log, and some also reject foliage. The world field
 * is the only state the methods share.
 */
package org.bravator.world;

import java.util.Objects;

import net.minecraft.block.Block;
import net.minecraft.block.BlockAir;
import net.minecraft.block.BlockBush;
import net.minecraft.block.BlockFlower;
import net.minecraft.block.BlockLeaves;
import net.minecraft.block.BlockLog;
import net.minecraft.block.BlockMushroom;
import net.minecraft.block.BlockNewLog;
import net.minecraft.block.SoundType;
import net.minecraft.block.state.IBlockState;
import net.minecraft.init.Blocks;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;
import net.minecraftforge.common.util.Constants;

import org.apache.commons.lang3.StringUtils;
import org.bravator.block.global.BlockVillageSign;
import org.bravator.init.BravaTorBlocks;

public class WorldAccesser {
	
	/**
	 * Public and mutable, so every method below acts on whatever World this holds when it is
	 * called.
	 */
	public World world;
	
	public WorldAccesser(World world) {
		this.world = world;
	}
	
	/*setBlock*/
	public void setBlock(int x, int y, int z, Block block) {
		// Takes the block's func_176223_P state and passes it through setBlock(BlockPos,
		// BlockData), so the flags end up as 3.
		setBlock(new BlockPos(x, y, z), new BlockData(block.func_176223_P()));
	}
	
	public void setBlock(int x, int y, int z, Block block, int flags) {
		setBlock(new BlockPos(x, y, z), new BlockData(block.func_176223_P()), flags);
	}
	
	public void setBlock(int x, int y, int z, BlockData state) {
		setBlock(new BlockPos(x, y, z), state, 3);
	}
	
	public void setBlock(int x, int y, int z, BlockData state, int flags) {
		setBlock(new BlockPos(x, y, z), state, flags);
	}
	
	public void setBlock(BlockPos pos, Block block) {
		// Splits pos into ints only to rebuild it in the int overload, which then goes on to the
		// flagged write.
		setBlock(pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), block);
	}
	
	public void setBlock(BlockPos pos, BlockData state) {
		setBlock(pos, state, 3);
	}
	
	/**
	 * The only place any setBlock overload writes to the world; flags are passed on unchanged.
	 */
	public void setBlock(BlockPos pos, BlockData state, int flags) {
		world.func_180501_a(pos, state.getBlockState(), flags);
	}
	
	/*getBlock*/
	public Block getBlock(int x, int y, int z) {
		return getBlock(new BlockPos(x, y, z));
	}
	
	public Block getBlock(BlockPos pos) {
		return getBlockData(pos).getBlock();
	}
	
	/**
	 * Builds a new BlockData on every call, so its meta is worked out from the current state each
	 * time.
	 */
	public BlockData getBlockData(BlockPos pos) {
		return new BlockData(world.func_180495_p(pos));
	}
	
	/*get height at XZ value*/
	public BlockPos getGroundBlock(BlockPos position) {
		return getGroundBlock(position.func_177958_n(), position.func_177952_p());
	}

	public int getGroundBlockHeight(int x, int z) {
		return getGroundBlock(x, z).func_177956_o();
	}
	
	public void spawnVillageSign(BlockPos pos, EnumFacing facing) {
		// Fills a 3x3 grid centred on pos, offset along side by -1..1 and along UP by -1..1, with
		// sign tiles that all have the same FACING.
		EnumFacing side = facing.func_176746_e();
		for (int i = -1; i <= 1; i++) {
			for (int j = -1; j <= 1; j++) {
				setBlock(pos.func_177967_a(side, i).func_177967_a(EnumFacing.UP, j), new BlockData(BravaTorBlocks.village_sign_tile.func_176223_P().func_177226_a(BlockVillageSign.FACING, facing)));
			}
		}
		// Runs after the loop so that the centre cell, which the loop set to a tile, is
		// overwritten with the sign block itself.
		setBlock(pos, new BlockData(BravaTorBlocks.village_sign.func_176223_P().func_177226_a(BlockVillageSign.FACING, facing)));
	}
	
	// goes down to valid ground, then up until minimumAir non-ground blocks in a row are found
	public BlockPos getGroundBlock(BlockPos position, int minimumAir) {
		// Stops at y 0 even if no valid ground was found, so lastGround can be a non-ground block
		// there.
		while (!isValidGround(position) && position.func_177956_o() > 0) {
			position = position.func_177977_b();
		}
		BlockPos lastGround = new BlockPos(position);
		
		int airCount = 0;
		// Example with minimumAir 2, ground at y 64 and non-ground at 65 and 66: 64 sets
		// lastGround, 65 and 66 raise airCount to 2, the loop ends and 65 is returned. A ground
		// block met on the way resets the count and moves lastGround up.
		while (airCount < minimumAir && position.func_177956_o() < 255) {
			if (!isValidGround(position)) {
				airCount++;
			} else {
				airCount = 0;
				lastGround = new BlockPos(position);
			}
			position = position.func_177984_a();
		}
		return lastGround.func_177984_a();
	}
	
	public int getGroundBlockHeight(int x, int y, int z, int minimumAir) {
		return getGroundBlockHeight(new BlockPos(x, y, z), minimumAir);
	}
	
	public int getGroundBlockHeight(BlockPos position, int minimumAir) {
		return getGroundBlock(position, minimumAir).func_177956_o();
	}
	
	public boolean isLog(BlockPos pos) {
		// Mushroom blocks pass both isLog and isLeaves.
		return getBlock(pos) instanceof BlockLog || getBlock(pos) instanceof BlockMushroom;
	}
	
	public boolean isLeaves(BlockPos pos) { 
		return getBlock(pos) instanceof BlockLeaves || getBlock(pos) instanceof BlockMushroom;
	}

	public void setBlockAndSound(BlockPos pos, BlockData state) {
		SoundType sound;
		// When the new block is the one in Blocks.field_150350_a, the sound comes from the block
		// being replaced; otherwise it comes from the block being placed.
		if (state.getBlock() == Blocks.field_150350_a) {
			BlockData currentState = getBlockData(pos);
			sound = currentState.getBlock().getSoundType(currentState.getBlockState(), world, pos, null);
		} else {
			sound = state.getBlock().getSoundType(state.getBlockState(), world, pos, null);
		}
		
		// Particles are only spawned on a WorldServer, and only when the current block is not the
		// field_150350_a block.
		if (world instanceof WorldServer) {
			IBlockState serverState = world.func_180495_p(pos);
			if (serverState.func_177230_c() != Blocks.field_150350_a) {
				((WorldServer) world).func_180505_a(EnumParticleTypes.BLOCK_CRACK, false, pos.func_177958_n() + 0.5D, pos.func_177956_o() + 0.5D, pos.func_177952_p() + 0.5D, 10, 0.1D, 0.1D, 0.1D, 0.1D, Block.func_176210_f(serverState));
			}
		}
		// The two float arguments are (a + 1) / 2 and b * 0.8; with both sound values at 1.0 they
		// become 1.0 and 0.8.
		world.func_184148_a(null, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p(), sound.func_185841_e(), SoundCategory.BLOCKS, (sound.func_185843_a() + 1.0F) / 2.0F, sound.func_185847_b() * 0.8F);
		// The write comes last, so the particles and sound above use the state that was there
		// before.
		setBlock(pos, state);
	}

	public BlockPos getGroundBlock(int x, int z) { 
		Chunk chunk = world.func_175726_f(new BlockPos(x, 255, z));
		// Starts 16 above the value the chunk reports and checks the block below each step; all
		// reads go through the chunk rather than the world.
		BlockPos pos = new BlockPos(x, chunk.func_76625_h() + 16, z);
		while (pos.func_177956_o() >= 0)
		{
			BlockPos below = pos.func_177977_b();
			IBlockState state = chunk.func_177435_g(below);
			
			// Unlike isValidGround, foliage still counts as ground here.
			if (state.func_185904_a().func_76230_c() && !state.func_177230_c().isLeaves(state, world, below) && !(state.func_177230_c() instanceof net.minecraft.block.BlockLog) && !(state.func_177230_c() instanceof net.minecraft.block.BlockNewLog))
			{
				break;
			}
			pos = below;
		}
		// Returns the position just above the first ground block. If none is found the loop runs
		// down to y -1 and returns that.
		return pos;
	}

	public BlockPos getClosestGroundBlock(BlockPos pos) { 
		
		boolean ground;
		// Returns the first position at or above pos that fails the ground test, or pos itself if
		// pos already fails it. Unlike isValidGround, this test does not check BlockNewLog or
		// foliage.
		do {
			IBlockState state = world.func_180495_p(pos);
			ground = state.func_185904_a().func_76230_c() && !state.func_177230_c().isLeaves(state, world, pos) && !(state.func_177230_c() instanceof net.minecraft.block.BlockLog);
			pos = pos.func_177984_a();
		} while (ground);

		return pos.func_177977_b();
	}
	
	public IBlockState getGroundBlockState(int x, int z) { 
		Chunk chunk = world.func_175726_f(new BlockPos(x, 255, z));
		BlockPos pos = new BlockPos(x, chunk.func_76625_h() + 16, z);
		while (pos.func_177956_o() >= 0)
		{
			BlockPos below = pos.func_177977_b();
			IBlockState state = chunk.func_177435_g(below);
			
			if (isFoliage(below))
			{
				// foliage is never ground, keep going down
			}
			else if (state.func_185904_a().func_76230_c() && !state.func_177230_c().isLeaves(state, world, below) && !(state.func_177230_c() instanceof net.minecraft.block.BlockLog) && !(state.func_177230_c() instanceof net.minecraft.block.BlockNewLog))
			{
				break;
			}
			pos = below;
		}
		
		// Returns the state at pos, which is the non-ground block directly above the ground, not
		// the ground block itself.
		return chunk.func_177435_g(pos);
	}
	
	public World getWorld() { 
		return world;
	}
	
	public boolean isValidGround(BlockPos position) {
		IBlockState state = getBlockData(position).getBlockState();
		// Ground means the material passes func_76230_c and the block is not leaves, not foliage
		// and not either log type; getGroundBlock(BlockPos, int) uses this test.
		return state.func_185904_a().func_76230_c() && !state.func_177230_c().isLeaves(state, world, position) && !isFoliage(position) && !(state.func_177230_c() instanceof BlockLog) && !(state.func_177230_c() instanceof BlockNewLog);
	}
	
	public boolean isAirOrVegetation(BlockPos position) {
		Block block = getBlock(position);
		// Foliage is not counted here, only leaves, logs and BlockAir.
		return block.isLeaves(world.func_180495_p(position), world, position) || block instanceof BlockLog || block instanceof BlockAir;
	}
	
	public boolean isAir(BlockPos position) {
		return world.func_175623_d(position);
	}

	public boolean isVegetationBlock(BlockPos position) {
		Block block = getBlock(position);
		// Unlike isAirOrVegetation, this counts foliage but not air.
		return block.isLeaves(world.func_180495_p(position), world, position) || isFoliage(position) || block instanceof BlockLog;
	}
	
	public boolean isFoliage(BlockPos pos) {
		Block block = getBlock(pos);
		// Any BlockBush or BlockFlower counts as foliage.
		return block instanceof BlockBush || block instanceof BlockFlower;
	}
	
	public boolean isPassable(BlockPos pos) {
		Block block = getBlock(pos);
		return block.func_176205_b(world, pos);
	}
	
	/*Basic block basis*/
	public static class BlockData {
		/**
		 * The state is what gets written to the world; blockType and meta are what equals and
		 * hashCode compare.
		 */
		private IBlockState block;
		private Block blockType;
		private int meta;
		
		public BlockData(IBlockState state) {
			block = state;
			blockType = state.func_177230_c();
			// Meta is taken from the block type's func_176201_c for this exact state.
			meta = blockType.func_176201_c(block);
		}
		
		/**
		 * Keeps the func_176223_P state but records meta 0 without asking the block for it.
		 */
		public BlockData(Block block) {
			this.block = block.func_176223_P();
			blockType = block;
			meta = 0;
		}
		
		/**
		 * Parses "domain:path[meta]"; for example "bravator:foo[2]" gives domain bravator,
		 * path foo and meta 2. Without brackets the meta is 0. An unparsable meta makes
		 * Integer.valueOf throw.
		 */
		public BlockData(String string) {
			String meta, path, domain;
			meta = StringUtils.substringBetween(string, "[", "]");
			domain = StringUtils.substringBefore(string, ":");
			if (meta !=null)
				path = StringUtils.substringBetween(string, ":", "[");
			else
				path = StringUtils.substringAfter(string, ":");
			if (domain.equals("bravator"))
				domain = "bravator";
			Block block = Block.func_149684_b(domain + ":" + path);
			blockType = block;
			// Meta is set before setBlockState because that method reads it.
			this.meta = meta != null ? Integer.valueOf(meta) : 0;
			setBlockState();
		}
		
		public BlockData(String string, int meta) {
			String path, domain;
			domain = StringUtils.substringBefore(string, ":");
			path = StringUtils.substringAfter(string, ":");
			if (domain.equals("bravator"))
				domain = "bravator";
			Block block = Block.func_149684_b(domain + ":" + path);
			blockType = block;
			this.meta = meta;
			setBlockState();
		}
		
		public BlockData(Block block, int meta) {
			this.blockType = block;
			this.meta = meta;
			setBlockState();
		}
		
		/**
		 * A negative meta selects the func_176223_P state; any other value goes to
		 * func_176203_a(meta).
		 */
		private void setBlockState() {
			if (meta < 0)
				block = blockType.func_176223_P();
			else
				block = blockType.func_176203_a(meta);
		}
		
		public IBlockState getBlockState() {
			return block;
		}
		
		/**
		 * Read from the stored state, not from blockType.
		 */
		public Block getBlock() {
			return block.func_177230_c();
		}
		
		public int getMeta() {
			return meta;
		}
		
		/**
		 * Produces the same "name[meta]" layout that the String constructor parses.
		 */
		public String getBlockMetadataString() {
			return Block.field_149771_c.func_177774_c(getBlock()) + "[" + getMeta() + "]";
		}
		
		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			else if (!(o instanceof BlockData)) {
				return false;
			}

			BlockData block = (BlockData) o;
			// Compares this blockType with the other's state-derived block, plus meta.
			return blockType == block.getBlock() && meta == block.getMeta();
		}
		
		@Override
		public int hashCode() {
			return Objects.hash(blockType, meta);
		}
	}
	
	/*item stack basis*/
	public static class ItemData {
		/**
		 * When metaDefined is false, meta is ignored in equality checks and isItemEqual matches on
		 * the item alone.
		 */
		private Item item;
		private int meta;
		private boolean metaDefined = true;
		
		public ItemData(Item item, int meta) {
			this(item, meta, true);
		}
		
		public ItemData(Item item) {
			this(item, 0);
		}
		
		public ItemData(Item item, boolean metaDefined) {
			this(item, 0, metaDefined);
		}
		
		public ItemData(Item item, int meta, boolean metaDefined) {
			this.item = item;
			// A negative meta is clamped to 0, so -1 is stored as 0.
			this.meta = meta >= 0 ? meta : 0;
			this.metaDefined = metaDefined;
		}
		
		/**
		 * Takes func_77973_b as the item and func_77960_j as the meta.
		 */
		public ItemData(ItemStack stack) {
			this(stack.func_77973_b(), stack.func_77960_j());
		}
		
		public ItemData(Block block) {
			this(block, 0);
		}
		
		public ItemData(Block block, int meta) {
			this(block, meta, true);
		}
		
		public ItemData(Block block, int meta, boolean metaDefined) {
			this(Item.func_150898_a(block), meta, metaDefined);
		}
		
		public ItemData(NBTTagCompound nbt) {
			readFromNBT(nbt);
		}
		
		/**
		 * Accepts "domain:path[meta]" or "domain:path!bool"; for example "mod:thing!false" gives
		 * path thing, meta 0 and metaDefined false.
		 */
		public ItemData(String string) {
			String meta, path, damageDefined, domain;
			meta = StringUtils.substringBetween(string, "[", "]");
			domain = StringUtils.substringBefore(string, ":");
			damageDefined = StringUtils.substringAfter(string, "!");
			if (meta != null)
				path = StringUtils.substringBetween(string, ":", "[");
			else if (damageDefined.isEmpty())
				path = StringUtils.substringAfter(string, ":");
			else
				path = StringUtils.substringBetween(string, ":", "!");
			
			item = Item.func_111206_d(domain + ":" + path);
			this.meta = meta != null ? Integer.valueOf(meta) : 0;
			this.metaDefined = !damageDefined.isEmpty() ? Boolean.valueOf(damageDefined) : true;
		}
		
		public ItemData(Block block, boolean metaDefined) {
			this(block, 0, metaDefined);
		}
		
		public Item getItem() {
			return item;
		}
		
		/**
		 * Asks the item for its limit using a one-item stack built from this data.
		 */
		public int getMaxSize() {
			return item.getItemStackLimit(getItemStack());
		}

		public int getMeta() {
			return meta;
		}
		
		public boolean isMetaDefined() {
			return metaDefined;
		}
		
		public ItemStack getItemStack() {
			return new ItemStack(item, 1, meta);
		}
		
		/**
		 * If this side ignores meta, only the items are compared; otherwise it falls back to
		 * equals, which also looks at the other side's flag.
		 */
		public boolean isItemEqual(ItemData item) {
			return !isMetaDefined() ? item.getItem() == this.item : this.equals(item);
		}

		public boolean isItemEqual(ItemStack item) {
			// Matches the stack's item, and also its func_77960_j against meta when meta is
			// defined.
			return !isMetaDefined() ? item.func_77973_b() == this.item : item.func_77973_b() == this.item && item.func_77960_j() == meta;
		}

		@Override
		public boolean equals(Object o) {
			if (o == this) {
				return true;
			}
			else if (!(o instanceof ItemData)) {
				return false;
			}

			ItemData other = (ItemData) o;
			// Equal when the items match and either both sides ignore meta or the metas are equal.
			return item == other.getItem() && (!metaDefined && !other.isMetaDefined() || meta == other.getMeta());
		}
		
		@Override
		public int hashCode() {
			// Only the item is hashed: items that ignore meta are equal whatever their metas, and
			// one that ignores meta equals the same item with its meta defined.
			return Objects.hash(item);
		}
		
		@Override
		public String toString() {
			// A display layout, "name:meta[flag]", which differs from the layouts the String
			// constructor reads.
			return item.getRegistryName() + ":" + meta + "[" + metaDefined + "]";
		}
		
		public String getItemMetaString() {
			return item.getRegistryName() + "[" + meta + "]";
		}
		
		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			ResourceLocation resourceLocation = Item.field_150901_e.func_177774_c(item);
			// An unregistered item is written as "minecraft:air" so that the Item key is always
			// present.
			nbt.func_74778_a("Item", (resourceLocation == null ? "minecraft:air" : resourceLocation.toString()));
			nbt.func_74768_a("Meta", meta);
			nbt.func_74757_a("MetaDefined", metaDefined);
			return nbt;
		}
		
		public void readFromNBT(NBTTagCompound nbt) {
			// If the Item entry is missing or of another tag type, the item becomes the one for
			// Blocks.field_150350_a. Missing Meta and MetaDefined keys fall back to whatever the
			// getters return.
			item = nbt.func_150297_b("Item", Constants.NBT.TAG_STRING) ? Item.func_111206_d(nbt.func_74779_i("Item")) : Item.func_150898_a(Blocks.field_150350_a);
			meta = nbt.func_74762_e("Meta");
			metaDefined = nbt.func_74767_n("MetaDefined");
		}
	}
	
	/*item recipe ingredient basis*/
	public static class ItemDataCount {
		/**
		 * The count is changed in place by multiply and substract.
		 */
		private ItemData item;
		private int count;
		
		public ItemDataCount(ItemData item, int count) {
			this.item = item;
			this.count = count;
		}
		
		/**
		 * Parses "{count}item"; for example "{4}mod:thing[1]" gives count 4 and an item parsed
		 * from "mod:thing[1]".
		 */
		public ItemDataCount(String string) {
			count = Integer.valueOf(StringUtils.substringBetween(string, "{", "}"));
			item = new ItemData(StringUtils.substringAfter(string, "}"));
		}
		
		/**
		 * The new object shares the same ItemData instance and copies only the count.
		 */
		public ItemDataCount(ItemDataCount item) {
			this(item.getItem(), item.getCount());
		}
		
		public ItemDataCount(NBTTagCompound nbt) {
			readFromNBT(nbt);
		}
		
		public ItemData getItem() {
			return item;
		}
		
		public int getCount() {
			return count;
		}
		
		public boolean isCountEmpty() {
			return count == 0;
		}
		
		/**
		 * Changes this object and returns it; any negative result is clamped to 0, so 3 times -1
		 * gives 0.
		 */
		public ItemDataCount multiply(int count) {
			this.count *= count;
			if (this.count < 0) {
				this.count = 0;
			}
			return this;
		}
		
		/**
		 * 3 minus 5 clamps to 0 rather than going negative.
		 */
		public ItemDataCount substract(int count) {
			this.count -= count;
			if (this.count < 0) {
				this.count = 0;
			}
			return this;
		}
		
		public ItemStack getItemStack() {
			return new ItemStack(item.getItem(), count, item.getMeta());
		}
		
		/**
		 * Writes Count into the same compound as the item's keys, which is what readFromNBT
		 * expects.
		 */
		public NBTTagCompound writeToNBT(NBTTagCompound nbt)
		{
			item.writeToNBT(nbt);
			nbt.func_74768_a("Count", count);
			return nbt;
		}
		
		public void readFromNBT(NBTTagCompound nbt) {
			item = new ItemData(nbt);
			count = nbt.func_74762_e("Count");
		}
	}
}
