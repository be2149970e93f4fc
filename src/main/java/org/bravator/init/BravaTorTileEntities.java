/*
 * Registers the village sign, workbench and little flag tile entity classes with GameRegistry,
 * each under an id built from the constants' getName.
 */
package org.bravator.init;

import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.fml.common.registry.GameRegistry;

import org.bravator.BravaTorConstants;
import org.bravator.tileentity.TileEntityLittleFlag;
import org.bravator.tileentity.TileEntityVillageSign;
import org.bravator.tileentity.TileEntityWorkBench;

public class BravaTorTileEntities {

	public static void register() {

		registerTileEntity(TileEntityVillageSign.class, BravaTorConstants.TileEntitiesConstants.VILLAGE_SIGN.getName());
		registerTileEntity(TileEntityWorkBench.class, BravaTorConstants.TileEntitiesConstants.WORKBENCH.getName());
		registerTileEntity(TileEntityLittleFlag.class, BravaTorConstants.TileEntitiesConstants.LITTLE_FLAG.getName());
	}

	private static void registerTileEntity(Class<? extends TileEntity> tileEntityClass, String id) {

		// The id is the name prefixed with "bravator:", so a name "x" becomes "bravator:x".
		GameRegistry.registerTileEntity(tileEntityClass, "bravator:" + id);
	}
	
}
