/*
 * Applies server messages on the client. It shows a translated message built from a key and string
 * arguments, copies workbench settings and points into the local workbench tile entity, or keeps
 * trade data and opens the trade screen. Each method reads the same NBT keys its message was
 * written with.
 */
package org.bravator.network;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.nbt.NBTTagLong;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;

import org.bravator.BravaTor;
import org.bravator.building.BuildingPoint;
import org.bravator.client.gui.GuiHandler;
import org.bravator.client.gui.GuiVillagerTrading;
import org.bravator.client.lang.BravaTorLanguage;
import org.bravator.tileentity.TileEntityWorkBench;

public class ClientRecieverHandler 
{
	public static void sendMillenaireLanguageMessage(ClientMessage message)
	{
		// The arguments are a list of strings under "data". A missing list gives an empty argument
		// array.
		NBTTagList tag = message.tag.func_150295_c("data", Constants.NBT.TAG_STRING);
		Object[] data = new Object[tag.func_74745_c()];
		
		for(int i=0;i<tag.func_74745_c();i++)
		{
			data[i] = tag.func_150307_f(i);
		}
		BravaTorLanguage.sendMessage(message.tag.func_74779_i("key"), data);
	}
	
	public static void updateWorkbenchInfo(ClientMessage msg)
	{
		NBTTagCompound nbt = msg.tag;
		TileEntity te = Minecraft.func_71410_x().field_71441_e.func_175625_s(new BlockPos(nbt.func_74762_e("PosX"), nbt.func_74762_e("PosY"), nbt.func_74762_e("PosZ")));
		// If no workbench stands at that position on the client, the message is dropped.
		if(!(te instanceof TileEntityWorkBench)) return;
		TileEntityWorkBench workbench = (TileEntityWorkBench) te;
		
		workbench.updateSchematicName(nbt.func_74779_i("SchematicName"));
		workbench.setHeight(nbt.func_74762_e("Height"));
		workbench.setLength(nbt.func_74762_e("Length"));
		workbench.setWidth(nbt.func_74762_e("Width"));
		workbench.setLevel(nbt.func_74762_e("Level"));
		workbench.setSurface(nbt.func_74762_e("Surface"));
		workbench.setSelectedPointType(BuildingPoint.PointType.valueOf(nbt.func_74779_i("PointType")));
		
		// The loop covers every point type, not just the ones sent. A type absent from the message
		// gets an empty list, which replaces any points it had.
		for(BuildingPoint.PointType type : BuildingPoint.PointType.values())
		{
			List<BlockPos> points = new ArrayList<>();
			// 4 is the NBT long tag id, matching the NBTTagLong entries the server writes.
			NBTTagList tagList = nbt.func_150295_c(type.getTypeName(), 4);
			
			for(int i=0;i<tagList.func_74745_c();i++)
			{
				// Each long unpacks back into a position, which is wrapped as a BuildingPoint of
				// this type.
				points.add(new BuildingPoint(BlockPos.func_177969_a(((NBTTagLong) tagList.func_179238_g(i)).func_150291_c()), type));
			}
			workbench.pointList.put(type, points);
		}
		// Marks the client copy as filled with server data.
		workbench.isLoaded = true;
	}
	
	public static void openTradeGUIMessage(ClientMessage msg)
	{
		// A copy of the trade tag goes into a static field on GuiVillagerTrading before the screen
		// is opened.
		GuiVillagerTrading.data = msg.tag.func_74737_b();
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		BlockPos pos = player.func_180425_c();
		// The player's own block position fills the x, y and z arguments of openGui.
		player.openGui(BravaTor.instance , GuiHandler.TRADE_GUI, player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
}
