/*
 * Gathers helpers that the building, village and economy code share. Item requirements travel as
 * HashMap<ItemData, Integer> maps: blocks are counted into such maps, converted to and from
 * ItemDataCount lists, and those lists are stored in or read from an NBT list under the key
 * "Items". Player money is kept only as coin stacks whose damage value picks a denomination of 1,
 * 64 or 64*64; the add, remove and set methods all read the total, wipe the coins and lay the new
 * total back out. The rest locate villages and buildings by horizontal rectangles, rotate boxes
 * inside a unit block, score a building site and toggle fence gates.
 */
package org.bravator.utils;

import static net.minecraft.util.EnumFacing.DOWN;
import static net.minecraft.util.EnumFacing.EAST;
import static net.minecraft.util.EnumFacing.NORTH;
import static net.minecraft.util.EnumFacing.SOUTH;
import static net.minecraft.util.EnumFacing.UP;
import static net.minecraft.util.EnumFacing.WEST;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map.Entry;

import net.minecraft.block.BlockFenceGate;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.MathHelper;
import net.minecraft.world.World;
import net.minecraft.world.storage.ISaveHandler;
import net.minecraftforge.common.util.Constants;

import org.bravator.building.Building;
import org.bravator.goals.GoalDestination;
import org.bravator.init.BravaTorItems;
import org.bravator.items.global.ItemCoin;
import org.bravator.reference.BuildingReference;
import org.bravator.village.Village;
import org.bravator.village.VillageMap;
import org.bravator.world.WorldAccesser;
import org.bravator.world.WorldAccesser.BlockData;
import org.bravator.world.WorldAccesser.ItemData;
import org.bravator.world.WorldAccesser.ItemDataCount;
import org.bravator.world.WorldSaveHandlerManager;

public class GeneralUtils
{
	public static EnumFacing getEntityFacing(Entity entity)
	{
		// Scales the angle field to quarter turns and adds 0.5 so each facing covers a band
		// centred on its multiple of 90; the "& 3" keeps the low two bits, so any int, negatives
		// included, lands in 0..3 (for example -1 & 3 is 3, giving EAST).
		int rotation = MathHelper.func_76128_c(entity.field_70177_z * 4.0F / 360.0F + 0.5) & 3;
		
		switch(rotation)
		{
		case 0: return SOUTH;
		case 1: return WEST;
		case 2: return NORTH;
		case 3: return EAST;
		}
		
		return null;
	}
	
	
	public static String getWorldName(World world)
	{
		return world.func_72860_G().func_75765_b().getName();
	}
    
    public static ItemData getItemFromBlock(BlockData block, World world, BlockPos pos)
    {
    	// A null block maps to the same Blocks.field_150350_a constant that getItemListFromBlocks
    	// treats as "nothing to count".
    	return block != null ? new ItemData(block.getBlock().func_185473_a(world, pos, block.getBlockState())) : new ItemData(Blocks.field_150350_a);
    }
    
    public static ItemStack getItemStackFromItemData(ItemData item)
    {
    	return new ItemStack(item.getItem(), 1, item.getMeta());
    }
    
    
    //GET A LIST OF ITEMS REQUIRED FROM BLOCKS
    public static HashMap<ItemData, Integer> getItemListFromBlocks(BlockData[][][] blocks, World world, BlockPos pos)
    {
    	// Counts one item per non-skipped cell; cells merge only when their ItemData values are
    	// equal under equals and hashCode, so three cells of one block and one
    	// Blocks.field_150350_a cell yield a single entry with count 3. Every cell must be
    	// non-null, since getBlock is called on each.
    	HashMap<ItemData, Integer> resources = new HashMap<ItemData, Integer>();
    	
    	for(BlockData[][] z : blocks)
		{
			for(BlockData[] x : z)
			{
				for(BlockData block : x)
				{
					if(block.getBlock() != Blocks.field_150350_a)
					{
						ItemData item = getItemFromBlock(block, world, pos);
						
						resources.put(item, resources.getOrDefault(item, 0) + 1);
					}
				}
			}
		}
    	
    	return resources;
    }
    
    public static List<ItemDataCount> getStackListFromItems(HashMap<ItemData, Integer> items)
    {
    	List<ItemDataCount> stack = new ArrayList<ItemDataCount>();
    	
    	for(Entry<ItemData, Integer> item : items.entrySet())
    	{
    		// Entries whose ItemStack passes the func_190926_b check are dropped; the list order
    		// follows HashMap iteration and carries no meaning.
    		if(!item.getKey().getItemStack().func_190926_b())
    			stack.add(new ItemDataCount(item.getKey(), item.getValue()));
    	}
    	
    	return stack;
    }
    
    public static HashMap<ItemData, Integer> getItemsFromStackList(List<ItemStack> stack)
    {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		
    	// The input list is changed in place: stacks that pass func_190926_b and stacks for which
    	// func_77942_o is false are removed, while the others stay in the list and are not
    	// counted; the i-- after each remove keeps the index on the element that shifted into the
    	// gap.
    	for(int i = 0; i<stack.size(); i++)
    	{
    		ItemStack item = stack.get(i);
    		
    		if(!item.func_190926_b())
    		{
    			if(!item.func_77942_o())
    			{
    				items.put(new ItemData(item), items.getOrDefault(new ItemData(item), 0) + item.func_190916_E());
    				stack.remove(i--);
    			}
    		}
    		else
    			stack.remove(i--);
    	}
    	
    	return items;
    }
    
    public static HashMap<ItemData, Integer> getItemsFromStack(ItemStack stack)
    {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		items.put(new ItemData(stack), stack.func_190916_E());
		return items;
    }
    
    public static HashMap<ItemData, Integer> getItemsFromDataCountList(List<ItemDataCount> stack)
    {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		
    	for(ItemDataCount item : stack)
    		items.put(item.getItem(), item.getCount());
    	
    	return items;
    }
    
    public static HashMap<ItemData, Integer> getItemsFromDataAmount(ItemData item, int amount)
    {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		items.put(item, amount);
    	return items;
    
    }
    public static HashMap<ItemData, Integer> getItemFromDataCount(ItemDataCount stack)
    {
		HashMap<ItemData, Integer> items = new HashMap<ItemData, Integer>();
		items.put(stack.getItem(), stack.getCount());
		return items;
    }
    
    public static HashMap<ItemData, Integer> substractItemList(HashMap<ItemData, Integer> plus, HashMap<ItemData, Integer> minus)
    {
		// Starts from a copy of plus, then keeps each key whose difference is positive and drops the rest; keys
		// present only in minus never appear in the result. Example: plus {A:5}, minus {A:2} gives
		// {A:3}.
		HashMap<ItemData, Integer> sum = new HashMap<ItemData, Integer>(plus);
		
    	for(Entry<ItemData, Integer> item : plus.entrySet())
    	{
    		int count = item.getValue() - minus.getOrDefault(item.getKey(), 0);
    		
    		if(count > 0)
    			sum.put(item.getKey(), count);
    		else
    			sum.remove(item.getKey());
    	}
    	
    	return sum;
    }
    
    //WRITE THE ARRAYLIST TO THE NBT
    public static NBTTagCompound writeItemListToNBT(HashMap<ItemData, Integer> items, NBTTagCompound nbt)
    {
    	// Goes through getStackListFromItems, so entries that check drops are not written.
    	return writeItemListToNBT(getStackListFromItems(items), nbt);
    }
    
    public static NBTTagCompound writeItemListToNBT(List<ItemDataCount> items, NBTTagCompound nbt)
    {
		// Each ItemDataCount is written into its own compound and appended in list order; the
		// finished list goes under "Items" on the given compound, which is returned for chaining.
		NBTTagList list = new NBTTagList();
		
    	for(ItemDataCount item : items)
    	{
    		NBTTagCompound itemTag = new NBTTagCompound();
    		item.writeToNBT(itemTag);
    		
    		list.func_74742_a(itemTag);
    	}
    	
		nbt.func_74782_a("Items", list);
		return nbt;
    }
    
    
    public static HashMap<ItemData, Integer> readItemMapListFromNBT(NBTTagCompound nbt)
    {
    	return getItemsFromDataCountList(readItemListFromNBT(nbt));
    }
    
    //READ THE ARRAYLIST FROM THE NBT
    public static List<ItemDataCount> readItemListFromNBT(NBTTagCompound nbt)
    {
    	List<ItemDataCount> items = new ArrayList<ItemDataCount>();
    	
    	    // The compound tag type matches the cast to NBTTagCompound on each element below.
    	    NBTTagList list = nbt.func_150295_c("Items", Constants.NBT.TAG_COMPOUND);
    	    for (NBTBase tag : list)
    	    {
    	    	items.add(new ItemDataCount((NBTTagCompound)tag));
    	    }

    	    return items;
    }

    //CHECKS FOR FREE SPACE IN BUILDING
    public static int constructabilityCheckBox(BlockPos position, WorldAccesser world, BuildingReference building, int buildwidth, int buildheight, int buildlength)
    {
    	// Lower scores mean a better site. The first pass adds one for every cell of the box at or
    	// above position that isValidGround accepts; the second adds one for every cell from
    	// position downward that it rejects. The starting layer is visited by both passes and is
    	// counted in one of them either way, so every box scores at least width times length.
    	int penality = 0;

    	for(int width = 0; width < buildwidth; width++)
    	{
    		for(int length = 0; length < buildlength; length++)
    		{
    			for(int height = 0; height < buildheight; height++)
    			{
    				boolean isValid = world.isValidGround(new BlockPos(position.func_177958_n() + width, position.func_177956_o() + height, position.func_177952_p() + length));
    				
    				if(isValid == true)
    				penality++;
    			}
    		}
    	}

    	for(int width = 0; width < buildwidth; width++)
    	{
    		for(int length = 0; length < buildlength; length++)
    		{
    			for(int height = 0; height > -buildheight; height--)
    			{
    				boolean isValid = world.isValidGround(new BlockPos(position.func_177958_n() + width, position.func_177956_o() + height, position.func_177952_p() + length));
    				
    				if(isValid != true)
    				penality++;
    			}
    		}
    	}
    	
    	return penality;
    }
    

    public static File getFileFromSaveHandler(ISaveHandler savehandler)
    {
    	// The data file sits in the directory the save handler reports, under the fixed name
    	// bravator.dat.
    	return new File(savehandler.func_75765_b().getAbsolutePath() + "/bravator.dat");
    }
    
    
    public static void toogleFenceGate(World worldIn, BlockPos pos, boolean open)
    {
        IBlockState state = worldIn.func_180495_p(pos);

        // Acts only on a BlockFenceGate whose property differs from open, so asking for the state
        // the gate already has changes nothing.
        if (state.func_177230_c() instanceof BlockFenceGate && state.func_177229_b(BlockFenceGate.field_176466_a) != open)
        {
            worldIn.func_180501_a(pos, state.func_177226_a(BlockFenceGate.field_176466_a, Boolean.valueOf(open)), 10);
            worldIn.func_175704_b(pos, pos);
            // The event id is picked from open and from whether the block's material is
            // Material.field_151573_f: 1005 or 1006 when opening, 1011 or 1012 when closing.
            worldIn.func_180498_a(null, open ? (state.func_177230_c().func_149688_o(state) == Material.field_151573_f ? 1005 : 1006) : (state.func_177230_c().func_149688_o(state) == Material.field_151573_f ? 1011 : 1012), pos, 0);
        }
    }

	public static boolean isPositionWithinRadius(GoalDestination goalDestination, BlockPos position, double radius)
	{
			// Either argument being null gives false instead of an exception; the comparison
			// against radius is strict.
			if(goalDestination == null || position == null) return false;
			
			return goalDestination.getPos().func_185332_f(position.func_177958_n(), position.func_177956_o(), position.func_177952_p()) < radius;
	}

	public static HashMap<ItemData, Integer> getItemsFromStack(ItemData item)
	{
		HashMap<ItemData, Integer> map = new HashMap<ItemData, Integer>();
		map.put(item, 1);
		
		return map;
	}


	public static Village getVillageForPos(World world, BlockPos pos)
	{
		int x = pos.func_177958_n();
		int z = pos.func_177952_p();
		
		for(Village village : WorldSaveHandlerManager.getWorldSaveHandler(world).getVillages())
		{
			VillageMap map = village.getVillageMap();
			
			// Only the two horizontal coordinates are tested, inclusive at both ends, and the
			// first village in list order that matches wins; firstPos must hold the smaller corner
			// for the test to hit.
			if(x >= map.firstPos.func_177958_n() && x <= map.secondPos.func_177958_n() && 
			z >= map.firstPos.func_177952_p() && z <= map.secondPos.func_177952_p())
				return village;
		}
		
		return null;
	}
	
	public static Building getBuildingForPos(Village village, BlockPos pos) {
		int x = pos.func_177958_n();
		int z = pos.func_177952_p();
		
		for(Building build : village.getBuildingList()) {
			
			BlockPos buildPos = build.getPosition();
			
			int x1 = buildPos.func_177958_n();
			int z1 = buildPos.func_177952_p();
			int x2 = x1 + build.getWidth();
			int z2 = z1 + build.getLength();
			
			// Bounds are inclusive and end at position plus width or length, so a building of
			// width 10 at x 0 claims x 0 through 10, which is eleven columns.
			if(x >= x1 && x <= x2 && z >= z1 && z <= z2)
				return build;
		}
		
		return null;
	}


	public static AxisAlignedBB getRotatedAABB(AxisAlignedBB AABB, EnumFacing facing)
	{
		// NORTH is treated as the unrotated orientation and vertical facings keep the box as
		// given; the other cases mirror or swap x and z inside the unit block while y is left
		// untouched.
		if(facing == UP || facing == DOWN || facing == NORTH)
			return AABB;
		
		double XA, ZA, XB, ZB;
		
		switch(facing)
		{
			// A half turn: x 0.2..0.5 and z 0..0.3 become 0.8/0.5 and 1/0.7, so after the swaps
			// below the box spans x 0.5..0.8 and z 0.7..1.
			case SOUTH:
				XA = 1 - AABB.field_72340_a;
				ZA = 1 - AABB.field_72339_c;
				XB = 1 - AABB.field_72336_d;
				ZB = 1 - AABB.field_72334_f;
			break;
			case WEST:
				XA = AABB.field_72339_c;
				ZA = 1 - AABB.field_72340_a;
				XB = AABB.field_72334_f;
				ZB = 1 - AABB.field_72336_d;
			break;
			default:
				XA = 1 - AABB.field_72339_c;
				ZA = AABB.field_72340_a;
				XB = 1 - AABB.field_72334_f;
				ZB = AABB.field_72336_d;
			}
		
		  double swap;
		  
		  // Mirroring with 1 - v reverses the order of the corners, so these swaps make XA and ZA
		  // hold the larger value of each pair.
		  if (XB >= XA) {
		  swap = XB;
		  XB = XA;
		  XA = swap;
		  }
		  
		  if(ZB >= ZA) {
		  swap = ZB;
		  ZB = ZA;
		  ZA = swap;
		  }
		 
			
		return new AxisAlignedBB(XA, AABB.field_72338_b, ZA, XB, AABB.field_72337_e, ZB);
	}


	public static AxisAlignedBB getMainAABB(List<AxisAlignedBB> list)
	{
		
		// An empty list gives null; otherwise each box is folded into the first with
		// func_111270_a, and the first box is also folded into itself once.
		if(list.size() < 1) return null;
		
		AxisAlignedBB AABB = list.get(0);
		
		if(list.size() > 1)
			for(AxisAlignedBB aabb : list)
				AABB = AABB.func_111270_a(aabb);
		
		return AABB;
	}
	
	public static int getPlayerMoneyAmount(EntityPlayer player)
	{
		int money = 0;
		
		InventoryPlayer inventory = player.field_71071_by;
		
		for(int i=0; i<inventory.func_70302_i_(); i++)
		{
				ItemStack stack = inventory.func_70301_a(i);
				int count = stack.func_190916_E();
				
				// Matches the BravaTorItems.coin item exactly. Damage 1 counts as 64 and damage
				// 2 as 64*64, while any other damage counts as 1: three of damage 2, five of
				// damage 1 and seven others make 12288 + 320 + 7 = 12615.
				if(stack.func_77973_b() == BravaTorItems.coin)
				{
					if(stack.func_77952_i() == 1)
						money += 64 * count;
					else
					if(stack.func_77952_i() == 2)
						money += 64 * 64 * count;
					else
						money += count;
				}
		}
		
		return money;
	}
	
	public static void removePlayerMoneyAmount(EntityPlayer player, int amount)
	{
		// The new total is taken from a fresh read of the inventory, so the inventory alone holds
		// the balance and nothing is cached.
		setPlayerMoneyAmount(player, getPlayerMoneyAmount(player) - amount);
	}

	public static void addPlayerMoneyAmount(EntityPlayer player, int amount)
	{
		setPlayerMoneyAmount(player, getPlayerMoneyAmount(player) + amount);
	}
	
	public static void setPlayerMoneyAmount(EntityPlayer player, int amount)
	{
		getPlayerMoneyAmount(player);
		
		InventoryPlayer inv = player.field_71071_by;
		
		// Every slot holding any ItemCoin is cleared before the new coins are placed.
		for(int i=0; i<inv.func_70302_i_(); i++)
		{	
			if(inv.func_70301_a(i).func_77973_b() instanceof ItemCoin)
				inv.func_70304_b(i);
		}
		
		// Splits the amount into base 64 digits: 12615 gives gold 3 (12288), then 327 left gives
		// silver 5 (320) and bronze 7.
		int gold = (amount - (amount%(64*64))) / (64*64);
		int silver = ((amount%(64*64)) - ((amount%(64*64)) % 64)) / 64;
		int bronze = ((amount%(64*64))%64);
		
		List<ItemStack> coins = getStackOfCoins(gold, 2);
		coins.addAll(getStackOfCoins(silver, 1));
		coins.addAll(getStackOfCoins(bronze, 0));
		
		// With nothing to hand back, for example an amount of 0, the method returns after the
		// coins were wiped and before the final container call.
		if(coins.isEmpty())
			return;
		
			// Coins fill empty slots in slot order, each one taking a whole stack.
			for(int i=0; i<inv.func_70302_i_(); i++)
			{
				ItemStack item = inv.func_70301_a(i);
				
				if(item.func_190926_b())
				{
					inv.func_70299_a(i, coins.get(0));
					coins.remove(0);
					
					if(coins.isEmpty())
					{
						player.field_71069_bz.func_75142_b();
						return;
					}
				}
			}
			
			// Stacks that found no empty slot are passed to func_71019_a on the player.
			for(ItemStack stack : coins)
				player.func_71019_a(stack, true);
			
			player.field_71069_bz.func_75142_b();
	}

	public static List<ItemStack> getStackOfCoins(int amount, int level)
	{
		int left = amount;
		int stack = 64;
		
		List<ItemStack> stacks = new ArrayList<ItemStack>();
		
		while(left > 0)
		{
			// The strict comparison means exactly 64 yields one full stack; 130 yields stacks of
			// 64, 64 and 2, and zero or less yields an empty list.
			if(left > stack)
			{
				left -= stack;
				stacks.add(new ItemStack(BravaTorItems.coin, stack, level));
			}
			else
			{
				stacks.add(new ItemStack(BravaTorItems.coin, left, level));
				left = 0;
			}
		}
		
		return stacks;
	}

	public static boolean isBronzeCoin(ItemStack stack)
	{
		return isLevelCoin(stack, 0);
	}
	
	public static boolean isLevelCoin(ItemStack stack, int level)
	{
		// Accepts any ItemCoin subclass, unlike getPlayerMoneyAmount, which compares against the
		// single BravaTorItems.coin item.
		return (stack.func_77973_b() instanceof ItemCoin && stack.func_77952_i() == level);
	}
}
