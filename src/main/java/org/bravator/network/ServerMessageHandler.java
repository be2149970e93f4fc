/*
 * Carries out client requests on the server. The workbench methods look up the tile entity at the
 * sent position. Update and export act only if isUsableByPlayer allows the player, and the info
 * request replies with a ClientMessageFabric workbench message. sellItems passes sold amounts to
 * the villager's current GoalSell. buyItem takes items from the player, pays for them and stores
 * them with the villager and its building.
 */
package org.bravator.network;

import java.util.HashMap;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTBase;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.WorldServer;
import net.minecraftforge.common.util.Constants;

import org.bravator.building.BuildingPoint;
import org.bravator.entity.EntityVillager;
import org.bravator.goals.Goal;
import org.bravator.goals.generic.GoalSell;
import org.bravator.reference.goals.GoalSellReference;
import org.bravator.tileentity.TileEntityWorkBench;
import org.bravator.utils.GeneralUtils;
import org.bravator.world.WorldAccesser;

public class ServerMessageHandler
{
	public static void updateWorkBenchServerInfo(ServerMessage message,WorldServer world,EntityPlayer player)
	{
		NBTTagCompound nbt = message.tag;
		
		String schematicName = nbt.func_74779_i("SchematicName");
		BlockPos pos = new BlockPos(nbt.func_74762_e("PosX"),nbt.func_74762_e("PosY"),nbt.func_74762_e("PosZ"));
		
		int height = nbt.func_74762_e("Height");
		int length = nbt.func_74762_e("Length");
		int width = nbt.func_74762_e("Width");
		
		int surface = nbt.func_74762_e("Surface");
		
		int level = nbt.func_74762_e("Level");
		
		// valueOf throws if the name matches no point type, and this runs before the workbench
		// lookup.
		BuildingPoint.PointType pointType = BuildingPoint.PointType.valueOf(nbt.func_74779_i("PointType"));
		
		TileEntity te = world.func_175625_s(pos);
		// Nothing changes unless a workbench stands at that position and isUsableByPlayer allows
		// this player.
		if(!(te instanceof TileEntityWorkBench) || !((TileEntityWorkBench) te).isUsableByPlayer(player)) return;
		TileEntityWorkBench workbench = (TileEntityWorkBench) te;
		
		workbench.updateSchematicName(schematicName);
		
		workbench.setHeight(height);
		workbench.setLength(length);
		workbench.setWidth(width);
		
		workbench.setSurface(surface);
		workbench.setSurfaceBlockTop(nbt.func_74767_n("SurfaceBlockTop"));
		
		workbench.setSelectedPointType(pointType);
		
		workbench.setLevel(level);
		
		workbench.setPathLevel(nbt.func_74762_e("PathLevel"));
		
		workbench.notifyUpdate();
		
		// The facing arrives as a horizontal index and is turned back into a direction.
		workbench.setFacing(EnumFacing.func_176731_b(nbt.func_74762_e("Facing")));

	}
	
	public static void exportWorkbench(ServerMessage message,WorldServer world,EntityPlayer player)
	{
		// The sent long is unpacked into the workbench position.
		BlockPos pos = BlockPos.func_177969_a(message.tag.func_74763_f("TilePos"));
		TileEntity te = world.func_175625_s(pos);
		if(!(te instanceof TileEntityWorkBench) || !((TileEntityWorkBench) te).isUsableByPlayer(player)) return;
		TileEntityWorkBench wb = (TileEntityWorkBench) te;
		
		wb.export(player);
	}
	
	public static void sendWorkbenchInfo(ServerMessage message,WorldServer world,EntityPlayerMP player)
	{
		TileEntity te = world.func_175625_s(BlockPos.func_177969_a(message.tag.func_74763_f("TilePos")));
		// Unlike update and export, this request only reads and does not call isUsableByPlayer.
		if(!(te instanceof TileEntityWorkBench)) return;
		TileEntityWorkBench wb = (TileEntityWorkBench) te;
		
		// The reply goes only to the player who asked.
		BravaTorNetwork.sendToClient(ClientMessageFabric.createWorkbenchUpdateInfoMessage(wb), player);
	}
	
	
	public static void sellItems(ServerMessage msg,WorldServer world)
	{
		HashMap<GoalSellReference.TradeItemReference,Integer> sells = new HashMap<GoalSellReference.TradeItemReference,Integer>();
		
		NBTTagCompound nbt = msg.tag;
		
		NBTTagList itemsNBT = nbt.func_150295_c("items", Constants.NBT.TAG_COMPOUND);
		
		// Each list entry becomes a map entry from the trade reference rebuilt from "item" to its
		// amount.
		for(NBTBase base : itemsNBT)
		{
			NBTTagCompound itemTag = (NBTTagCompound)base;
			sells.put(new GoalSellReference.TradeItemReference(itemTag.func_74775_l("item")), itemTag.func_74762_e("amount"));
		}
		
		EntityVillager villager = (EntityVillager) world.func_175733_a(nbt.func_186857_a("villager"));
		// Nothing happens unless the villager is found by UUID in this world and its current goal
		// is a GoalSell.
		if(villager != null && villager.goalManager.getGoal() instanceof GoalSell)
		{
			GoalSell sell = (GoalSell)villager.goalManager.getGoal();
			
			sell.goSellItems(sells);
		}
	}
	
	public static void buyItem(ServerMessage msg,WorldServer world,EntityPlayer player)
	{
		NBTTagCompound nbt = msg.tag;
		
		GoalSellReference.TradeItemReference ref = new GoalSellReference.TradeItemReference(nbt.func_74775_l("item"));
		WorldAccesser.ItemData item = ref.getItem();
		
		int need = nbt.func_74762_e("amount");
		EntityVillager villager = (EntityVillager) world.func_175733_a(nbt.func_186857_a("villager"));
		// A negative amount or an unknown villager ends the request before anything is taken.
		if(need < 0 || villager == null) return;
		
		InventoryPlayer inv = player.field_71071_by;
		int realAmount=0;
		
		// Every slot is walked, taking matching items until need is met. A stack bigger than what
		// is left is shrunk and the loop stops; otherwise the whole stack is taken and its slot
		// cleared. For example, need 10 with stacks of 4 and 16 clears the first slot (realAmount
		// 4, need 6), then cuts 16 to 10, for a realAmount of 10. With fewer items, realAmount is
		// whatever was found.
		for(int i=0;i<inv.func_70302_i_();i++)
		{
			ItemStack stack = inv.func_70301_a(i);
			int count = stack.func_190916_E();
			if(item.isItemEqual(stack))
			{
				if(need<count)
				{
					realAmount +=need;
					count -= need;
					stack.func_190920_e(count);
					break;
				}
				realAmount+=count;
				need -= count;
				inv.func_70304_b(i);
			}
		}
		
		// Payment is the number of items actually taken times the reference's buy price, e.g. 10
		// items at 3 pays 30.
		GeneralUtils.addPlayerMoneyAmount(player, realAmount * ref.getBuy());
		// Sends the changed inventory slots to the player's client.
		player.field_71069_bz.func_75142_b();
		
		Goal g = villager.goalManager.getGoal();
		if(g instanceof GoalSell)
		{
			GoalSell sell = (GoalSell)g;
			
			// The taken items are stored with the villager and the sell goal's building only when
			// the goal is a GoalSell and at least one item was taken.
			if(realAmount>0)
			{
				HashMap<WorldAccesser.ItemData,Integer> items = GeneralUtils.getItemsFromDataAmount(item, realAmount);
				villager.getInventory().storeItems(items, sell.getBuilding(), false);
				sell.getBuilding().getInventory().storeItems(items);
			}
			
			
		}
	}
	
}
