/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.IBlockAccess;
import net.minecraft.world.World;
import net.minecraftforge.common.EnumPlantType;
import net.minecraftforge.common.IPlantable;

/** A food that plants its crop (carrot, potato); eating is not modelled here. */
public class ItemSeedFood extends Item implements IPlantable {
	private final Block crops, soil;
	public ItemSeedFood(Block crops, Block soil) { this.crops = crops; this.soil = soil; }
	public EnumActionResult func_180614_a(EntityPlayer p, World w, BlockPos pos, EnumHand h, EnumFacing f, float hx, float hy, float hz) { return ItemSeeds.plant(crops, soil, p, w, pos, h, f); }	// onItemUse
	public EnumPlantType getPlantType(IBlockAccess w, BlockPos p) { return EnumPlantType.Crop; }	// Forge
}
