/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.init.Blocks;
import net.minecraft.init.Bootstrap;
import net.minecraft.util.ActionResult;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.NonNullList;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.RayTraceResult;
import net.minecraft.util.math.Vec3d;
import net.minecraft.util.registry.RegistryNamespaced;
import net.minecraft.util.text.translation.I18n;
import net.minecraft.world.World;
import net.minecraftforge.registries.GameData;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class Item implements IForgeRegistryEntry<Item> {
	public static final RegistryNamespaced<ResourceLocation, Item> field_150901_e = new RegistryNamespaced<>(Bootstrap::func_151354_b);	// REGISTRY (the vanilla items register at its first use)
	public static final Map<Block, Item> field_179220_a = new HashMap<>();	// BLOCK_TO_ITEM
	protected int field_77777_bU = 64;	// maxStackSize
	private int maxDamage;
	protected boolean field_77787_bX;	// hasSubtypes
	private String unlocalizedName = "null";
	private CreativeTabs tab;
	private ResourceLocation registryName;

	public static Item func_150898_a(Block b) { Item i = field_179220_a.get(b); return i != null ? i : field_179220_a.get(Blocks.field_150350_a); }	// getItemFromBlock (the air item when it has none)

	public static Item func_111206_d(String id) {	// getByNameOrId (null when unknown)
		Item i = field_150901_e.func_82594_a(new ResourceLocation(id));
		if (i != null) return i;
		try {
			return func_150899_d(Integer.parseInt(id));
		} catch (NumberFormatException e) {
			return null;
		}
	}

	public static int func_150891_b(Item i) { return i == null ? 0 : field_150901_e.func_148757_b(i); }	// getIdFromItem
	public static Item func_150899_d(int id) { return field_150901_e.func_148754_a(id); }	// getItemById
	public Item() {}
	public final ResourceLocation getRegistryName() { return registryName; }	// Forge IForgeRegistryEntry.Impl
	public Class<Item> getRegistryType() { return Item.class; }	// Forge
	public Item setRegistryName(String name) { registryName = GameData.checkPrefix(name); return this; }	// Forge
	public Item setRegistryName(ResourceLocation name) { return setRegistryName(name.toString()); }	// Forge
	public String toString() { return "Item{" + registryName + "}"; }
	public int getItemStackLimit(ItemStack s) { return func_77639_j(); }	// Forge
	public int func_77639_j() { return field_77777_bU; }	// getItemStackLimit
	public FontRenderer getFontRenderer(ItemStack s) { return null; }	// Forge (null = the default font)
	public EnumActionResult func_180614_a(EntityPlayer p, World w, BlockPos pos, EnumHand h, EnumFacing f, float hx, float hy, float hz) { return EnumActionResult.PASS; }	// onItemUse
	public ActionResult<ItemStack> func_77659_a(World w, EntityPlayer p, EnumHand h) { return new ActionResult<ItemStack>(EnumActionResult.PASS, p.func_184586_b(h)); }	// onItemRightClick
	public boolean func_111207_a(ItemStack s, EntityPlayer p, EntityLivingBase target, EnumHand h) { return false; }	// itemInteractionForEntity
	public Item func_77655_b(String name) { unlocalizedName = name; return this; }	// setUnlocalizedName
	public String func_77658_a() { return "item." + unlocalizedName; }	// getUnlocalizedName
	public String func_77667_c(ItemStack s) { return func_77658_a(); }	// getUnlocalizedName(stack)
	public String func_77653_i(ItemStack s) { return I18n.func_74838_a(func_77667_c(s) + ".name").trim(); }	// getItemStackDisplayName
	public Item func_77637_a(CreativeTabs tab) { this.tab = tab; return this; }	// setCreativeTab
	/**
	 * Only the argument is null-checked, so an item with no tab still appears under SEARCH; the
	 * game requires the item to have a tab.
	 */
	protected boolean func_194125_a(CreativeTabs tab) { return tab != null && (tab == this.tab || tab == CreativeTabs.field_78027_g); }	// isInCreativeTab (tab is this item's tab or SEARCH)
	public Item func_77627_a(boolean b) { field_77787_bX = b; return this; }	// setHasSubtypes
	public boolean func_77614_k() { return field_77787_bX; }	// getHasSubtypes
	public Item func_77625_d(int n) { field_77777_bU = n; return this; }	// setMaxStackSize
	public Item func_77656_e(int n) { maxDamage = n; return this; }	// setMaxDamage
	public int func_77612_l() { return maxDamage; }	// getMaxDamage
	public boolean func_77645_m() { return maxDamage > 0 && (!field_77787_bX || field_77777_bU == 1); }	// isDamageable
	public int func_77647_b(int damage) { return 0; }	// getMetadata(int): the block meta this item places
	public void func_150895_a(CreativeTabs tab, NonNullList<ItemStack> items) { if (func_194125_a(tab)) items.add(new ItemStack(this)); }	// getSubItems
	public String getArmorTexture(ItemStack s, net.minecraft.entity.Entity e, net.minecraft.inventory.EntityEquipmentSlot slot, String type) { return null; }	// Forge (null = vanilla texture)
	public net.minecraft.client.model.ModelBiped getArmorModel(EntityLivingBase e, ItemStack s, net.minecraft.inventory.EntityEquipmentSlot slot, net.minecraft.client.model.ModelBiped def) { return null; }	// Forge (null = default model)

	protected RayTraceResult func_77621_a(World w, EntityPlayer p, boolean useLiquids) {	// rayTrace (the block the player looks at, within 5 blocks; null for none)
		double yaw = Math.toRadians(p.field_70177_z), pitch = Math.toRadians(p.field_70125_A);
		Vec3d dir = new Vec3d(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
		Vec3d at = new Vec3d(p.field_70165_t, p.field_70163_u + p.func_70047_e(), p.field_70161_v);
		BlockPos last = new BlockPos(at);
		// The ray is sampled every 0.05 blocks rather than traced exactly as in the game, so a box
		// thinner than a step can be passed over and the hit point is not on the face.
		for (double d = 0; d <= 5.0; d += 0.05) {
			Vec3d v = at.func_178787_e(dir.func_186678_a(d));
			BlockPos pos = new BlockPos(v);
			IBlockState s = w.func_180495_p(pos);
			Material m = s.func_185904_a();
			boolean hit = m.func_76224_d() ? useLiquids && s.func_177230_c().func_176201_c(s) == 0 : m != Material.field_151579_a && s.func_177230_c().func_185496_a(s, w, pos).func_186670_a(pos).func_72318_a(v);
			if (hit) {
				EnumFacing side = EnumFacing.UP;
				// The side is the face toward the last sampled block, so it stays UP when that
				// block touches only diagonally or the eye starts inside; the game gives the face
				// crossed.
				for (EnumFacing f : EnumFacing.field_82609_l) if (pos.func_177972_a(f).equals(last)) side = f;
				return new RayTraceResult(RayTraceResult.Type.BLOCK, v, side, pos);
			}
			last = pos;
		}
		return null;
	}

	public static enum ToolMaterial {
		/**
		 * Only uses and attack damage are kept; the game's materials also carry harvest level,
		 * efficiency and enchantability.
		 */
		WOOD(59, 0), STONE(131, 1), IRON(250, 2), DIAMOND(1561, 3), GOLD(32, 0);
		private final int maxUses;
		private final float damage;
		ToolMaterial(int maxUses, float damage) { this.maxUses = maxUses; this.damage = damage; }
		public int func_77997_a() { return maxUses; }	// getMaxUses
		public float func_78000_c() { return damage; }	// getAttackDamage
	}
}
