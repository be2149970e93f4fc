/*
 * Dumps boolean, byte, Block and BlockData arrays to standard output as character grids, one inner
 * array per printed line, with a dashed line after each layer of a three-dimensional array so
 * shapes can be read by eye. The debug overloads instead go through BravaTor.LOGGER with a
 * "[DEBUG] " prefix, and the BlockPos overload also hands the position's three coordinates to the
 * world together with EnumParticleTypes.CLOUD.
 */
package org.bravator.utils;

import net.minecraft.block.Block;
import net.minecraft.util.EnumParticleTypes;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

import org.bravator.BravaTor;
import org.bravator.world.WorldAccesser.BlockData;

public class DebugUtils
{	
	//////TEST FUNCTIONS////////
	
	public static void debugShit(boolean[][] blockMap)
	{
		for(boolean[] x : blockMap)
		{
			for(boolean i : x)
				System.out.print(i ? 1 : 0);
			System.out.println();
		}
	}
	
	public static void debugShits(byte[][] blockMap)
	{
		for(byte[] x : blockMap)
		{
			for(byte i : x)
				System.out.print(String.valueOf(i).substring(0, 1));
			System.out.println();
		}
	}
	
	public static void debugCake(byte[][][] blockMap)
	{
		for(byte[][] z : blockMap)
		{
			for(byte[] x : z)
			{
				for(byte i : x)
					System.out.print(String.valueOf(i).substring(0, 1));
				System.out.println();
			}
			System.out.println("---------------------");
		}
	}
	
	public static void shitDebug(Block[][] blockMap)
	{
		for(Block[] x : blockMap)
		{
			for(Block i : x)
				System.out.print(i != null ? 1 : 0);
			System.out.println();
		}
	}
	
	public static void debugShitBlocks(BlockData[][][] toPlaceList)
	{
		for(BlockData[][] z : toPlaceList)
		{
			for(BlockData[] x : z)
			{
				for(BlockData i : x)
					System.out.print(i == null ? 0 : i.getBlock().getRegistryName().func_110623_a().substring(0, 1));
				System.out.println();
			}
			System.out.println("---------------------");
		}
	}
	
	public static void debugShitBlocksStuff(boolean[][][] toPlaceList)
	{
		for(boolean[][] z : toPlaceList)
		{
			for(boolean[] x : z)
			{
				for(boolean i : x)
					System.out.print(i ? 1 : 0);
				System.out.println();
			}
			System.out.println("---------------------");
		}
	}
	
	//TO DEBUG WITHOUT TOO MUCH SHIT CLUTTERING THE CONSOLE, DO org.bravator.utils.DebugUtils.debug("");
	public static void debug(Object toLog) {
		BravaTor.LOGGER.info("[DEBUG] " + toLog);
	}
	
	//TO DEBUG AND UNDERSTAND THINGS VISUALLY IN MINECRAFT
	public static void debug(BlockPos toLog, World world) {
		BravaTor.LOGGER.info("[DEBUG] " + toLog);
		world.func_175688_a(EnumParticleTypes.CLOUD, toLog.func_177958_n(), toLog.func_177956_o(), toLog.func_177952_p(), 0.1, 0.1, 0.1, null);
	}
}
