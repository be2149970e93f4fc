/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import net.minecraft.block.Block;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.world.World;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item {
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = null;	// REGISTRY
	public static Item func_150898_a(Block b) { return null; }	// getItemFromBlock
	public static Item func_111206_d(String id) { return null; }	// getByNameOrId
	public int getItemStackLimit(ItemStack s) { return 0; }	// Forge
	public final ResourceLocation getRegistryName() { return null; }	// Forge IForgeRegistryEntry.Impl
	public FontRenderer getFontRenderer(ItemStack s) { return null; }	// Forge
	public EnumActionResult func_180614_a(EntityPlayer p, World w, BlockPos pos, EnumHand h, EnumFacing f, float hx, float hy, float hz) { return null; }	// onItemUse
	public Item() {}
	public Item setRegistryName(String name) { return null; }	// Forge
	public Item setRegistryName(ResourceLocation name) { return null; }	// Forge
	public Item func_77655_b(String name) { return null; }	// setUnlocalizedName
	public String func_77658_a() { return null; }	// getUnlocalizedName
	public String func_77667_c(ItemStack s) { return null; }	// getUnlocalizedName(stack)
	public Item func_77637_a(CreativeTabs tab) { return null; }	// setCreativeTab
	public Item func_77627_a(boolean b) { return null; }	// setHasSubtypes
	public boolean func_77614_k() { return false; }	// getHasSubtypes
	public Item func_77625_d(int n) { return null; }	// setMaxStackSize
	public Item func_77656_e(int n) { return null; }	// setMaxDamage
	public int func_77647_b(int damage) { return 0; }	// getMetadata(int)
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) {}	// getSubItems
	public ActionResult<ItemStack> func_77659_a(World w, EntityPlayer p, EnumHand h) { return null; }	// onItemRightClick
	public boolean func_111207_a(ItemStack s, EntityPlayer p, EntityLivingBase target, EnumHand h) { return false; }	// itemInteractionForEntity
	public static int func_150891_b(Item i) { return 0; }	// getIdFromItem
	public static Item func_150899_d(int id) { return null; }	// getItemById

	public static enum ToolMaterial {
		WOOD, STONE, IRON, DIAMOND, GOLD;
	}
}
