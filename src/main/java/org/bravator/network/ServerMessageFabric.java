/*
 * Builds the NBT payloads of client-to-server messages, each tagged with a ServerReciever type
 * number. The update message carries every editable workbench setting for
 * ServerMessageHandler.updateWorkBenchServerInfo. The export and request messages carry only the
 * workbench position packed into one long. The buy and sell messages carry trade references with
 * amounts and the villager's UUID, so the server can find that villager.
 */
package org.bravator.network;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;

import org.bravator.entity.EntityVillager;
import org.bravator.reference.goals.GoalSellReference;
import org.bravator.tileentity.TileEntityWorkBench;

public class ServerMessageFabric
{
	public static ServerMessage createUpdateWorkbenchMessage(TileEntityWorkBench workbench)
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
		
		nbt.func_74768_a("Surface", workbench.getSurface());
		// Unlike the client-bound workbench message, this one also carries SurfaceBlockTop,
		// PathLevel and Facing, but no point lists.
		nbt.func_74757_a("SurfaceBlockTop", workbench.getSurfaceBlockTop());
		
		nbt.func_74768_a("Level",workbench.getLevel());
		nbt.func_74768_a("PathLevel", workbench.getPathLevel());
		
		nbt.func_74778_a("PointType", workbench.getSelectedPointType().name());
		
		// Facing is sent as its horizontal index and turned back into a direction on the server.
		nbt.func_74768_a("Facing", workbench.getFacing().func_176736_b());

		return new ServerMessage(ServerReciever.UPDATE_WORKBENCH_MESSAGE,nbt);
	}
	
	public static ServerMessage createWorbenchExportMessage(TileEntityWorkBench workbench)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		// The position is packed into a single long, which the server unpacks back into a
		// BlockPos.
		nbt.func_74772_a("TilePos", workbench.func_174877_v().func_177986_g());
		
		return new ServerMessage(ServerReciever.EXPORT_WORKBENCH,nbt);
	}
	
	public static ServerMessage createWorkbenchRequestMessage(TileEntityWorkBench workbench)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		nbt.func_74772_a("TilePos", workbench.func_174877_v().func_177986_g());
		
		return new ServerMessage(ServerReciever.UPDATE_REQUEST_WORKBENCH_MESSAGE,nbt);
	}
	
	public static ServerMessage createBuyItemMessage(GoalSellReference.TradeItemReference item,int amount,EntityVillager villager)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		nbt.func_74782_a("item", item.writeToNBT());
		nbt.func_74768_a("amount", amount);
		nbt.func_186854_a("villager", villager.func_110124_au());
		
		return new ServerMessage(ServerReciever.BUY_ITEM,nbt);

	}
	
	public static ServerMessage createSellItemsMessage(HashMap<GoalSellReference.TradeItemReference,Integer> items,EntityVillager villager)
	{
		NBTTagCompound nbt = new NBTTagCompound();
		
		NBTTagList itemsNBT = new NBTTagList();
		
		// Each map entry becomes one compound with "item" and "amount", so an empty map gives an
		// empty list.
		for(Map.Entry<GoalSellReference.TradeItemReference,Integer> entry : items.entrySet())
		{
			NBTTagCompound itemTag = new NBTTagCompound();
			
			itemTag.func_74782_a("item", entry.getKey().writeToNBT());
			itemTag.func_74768_a("amount", entry.getValue());
			
			itemsNBT.func_74742_a(itemTag);
		}
		
		nbt.func_74782_a("items", itemsNBT);
		nbt.func_186854_a("villager", villager.func_110124_au());
		
		return new ServerMessage(ServerReciever.SELL_ITEMS,nbt);

	}
}
