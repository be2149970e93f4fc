/*
 * Builds the NBT payloads of server-to-client messages. The workbench message copies a workbench's
 * position, schematic name, sizes, level, surface, selected point type and point lists.
 * ClientRecieverHandler.updateWorkbenchInfo reads these back under the same keys. The trade
 * message lists each trade reference with how many matching items the building's chests hold, plus
 * the villager's UUID.
 */
package org.bravator.network;

import java.util.List;
import java.util.Map;

import net.minecraft.inventory.IInventory;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.tileentity.TileEntityChest;
import net.minecraft.util.math.BlockPos;

import org.bravator.building.Building;
import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.reference.goals.GoalSellReference;
import org.bravator.tileentity.TileEntityWorkBench;
import org.bravator.world.WorldAccesser;

public class ClientMessageFabric
{

	public static ClientMessage createWorkbenchUpdateInfoMessage(TileEntityWorkBench workbench)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		BlockPos pos = workbench.func_174877_v();
		nbt.func_74768_a("PosX", pos.func_177958_n());
		nbt.func_74768_a("PosY", pos.func_177956_o());
		nbt.func_74768_a("PosZ", pos.func_177952_p());
		
		nbt.func_74778_a("SchematicName", workbench.getSchematicName());
		
		nbt.func_74768_a("Height", workbench.getHeight());
		nbt.func_74768_a("Length", workbench.getLength());
		nbt.func_74768_a("Width",workbench.getWidth());
		
		nbt.func_74768_a("Level",workbench.getLevel());
		
		nbt.func_74768_a("Surface", workbench.getSurface());
		
		nbt.func_74778_a("PointType",workbench.getSelectedPointType().name());
		
		// Each point type in the map gets its own list under its type name, with each point packed
		// into one long. Types missing from the map write no key.
		for(Map.Entry<BuildingPoint.PointType,List<BlockPos>> typePoints : workbench.pointList.entrySet())
		{
			NBTTagList tagList = new NBTTagList();
			
			for(BlockPos point : typePoints.getValue())
			{
				tagList.func_74742_a(new NBTTagLong(point.func_177986_g()));
			}
			
			nbt.func_74782_a(typePoints.getKey().getTypeName(), tagList);
		}
		return new ClientMessage(ClientReciever.WORKBENCH_MESSAGE,nbt);
	}
	
	public static ClientMessage createTradeMenuGUIMessage(Building building,List<GoalSellReference.TradeItemReference> items,EntityVillager villager)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		List<TileEntityChest> inventories = building.getInventory().getInventoryChestList();
		NBTTagList itemList = new NBTTagList();
		
		for(GoalSellReference.TradeItemReference ref : items)
		{
			NBTTagCompound tag = new NBTTagCompound();
			
			tag.func_74782_a("item", ref.writeToNBT());
			
			WorldAccesser.ItemData item = ref.getItem();
			// The available count sums matching stack sizes over every slot of every chest, e.g.
			// 64 in one chest and 10 in another give 74.
			int amount=0;
			
			for(IInventory inv : inventories)
			{
				for(int i=0;i<inv.func_70302_i_();i++)
				{
					ItemStack stack = inv.func_70301_a(i);
					if(item.isItemEqual(stack))
					{
						amount += stack.func_190916_E();
					}
				}
			}
			
			tag.func_74768_a("available",amount);
			
			itemList.func_74742_a(tag);
			
		}
		
		// The villager is sent by UUID, the form the buy and sell messages use to find it in the
		// server world.
		nbt.func_186854_a("villager", villager.func_110124_au());
		nbt.func_74782_a("items", itemList);
		
		return new ClientMessage(ClientReciever.TRADE_GUI_MESSAGE,nbt);
	}
	
}
