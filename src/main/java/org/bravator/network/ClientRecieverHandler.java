package org.bravator.network;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagList;
import net.minecraft.util.math.BlockPos;
import net.minecraftforge.common.util.Constants;

import org.bravator.BravaTor;
import org.bravator.client.gui.GuiVillagerTrading;
import org.bravator.client.lang.BravaTorLanguage;

public class ClientRecieverHandler 
{
	public static void sendMillenaireLanguageMessage(ClientMessage message)
	{
		NBTTagList tag = message.tag.func_150295_c("data", Constants.NBT.TAG_STRING);
		Object[] data = new Object[tag.func_74745_c()];
		
		for(int i=0;i<tag.func_74745_c();i++)
		{
			data[i] = tag.func_150307_f(i);
		}
		BravaTorLanguage.sendMessage(message.tag.func_74779_i("key"), data);
	}
	
	public static void openTradeGUIMessage(ClientMessage msg)
	{
		GuiVillagerTrading.data = msg.tag.func_74737_b();
		EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
		BlockPos pos = player.func_180425_c();
		player.openGui(BravaTor.instance , 1, player.field_70170_p, pos.func_177958_n(), pos.func_177956_o(), pos.func_177952_p());
	}
	
}
