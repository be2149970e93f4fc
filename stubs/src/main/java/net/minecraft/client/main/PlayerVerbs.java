/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.main;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.block.Block;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.item.EntityItem;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.entity.player.InventoryPlayer;
import net.minecraft.inventory.IInventory;
import net.minecraft.inventory.InventoryCrafting;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemSword;
import net.minecraft.item.crafting.CraftingManager;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.DamageSource;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.nbt.NBTTagCompound;

/** The console verbs of the player's part: its inventory, clicks, breaking, crafting, and a look at a block. */
public class PlayerVerbs {
	private static final String[] SLOTS = { "boots", "leggings", "chestplate", "helmet", "offhand" };

	/** The entity with that id, or the nearest whose name or description has the word; alone: lists the entities within 8 blocks and gives null. */
	private static Entity entity(Main m, String a) {
		EntityPlayerMP p = m.getServerPlayer();
		boolean id = a.matches("\\d+");
		Entity target = id ? m.getServerWorld().func_73045_a(Integer.parseInt(a)) : null;
		for (Entity e : new ArrayList<>(m.getServerWorld().field_72996_f)) {
			if (e == p) continue;
			if (a.isEmpty() && e.func_70068_e(p) < 64) System.out.println("[Player] Near: " + e.func_145782_y() + " " + e.func_70005_c_() + " " + e);
			else if (!id && !a.isEmpty() && (e.func_70005_c_() + " " + e).contains(a) && (target == null || e.func_70068_e(p) < target.func_70068_e(p))) target = e;
		}
		return target;
	}

	static void register() {
		// The stack goes into hotbar slot 0, which is then selected, and the stack that was there
		// is added back elsewhere; the game's give command instead adds the items to free or
		// matching slots of the inventory.
		Main.addVerb("give", "give <item> [count] [meta]: into hotbar slot 0, held", (m, a) -> {
			String[] w = a.split(" +");
			Item item = item(w[0]);
			if (item == null) { System.out.println("Unknown item " + w[0]); return; }
			InventoryPlayer inv = m.getServerPlayer().field_71071_by;
			ItemStack old = inv.func_70301_a(0), s = new ItemStack(item, w.length > 1 ? Integer.parseInt(w[1]) : 1, w.length > 2 ? Integer.parseInt(w[2]) : 0);
			inv.func_70299_a(0, s);
			inv.field_70461_c = 0;
			inv.func_70441_a(old);
			System.out.println("[Player] Holds " + str(s));
		});
		Main.addVerb("use", "use <x> <y> <z> [side, default up]: right-click the block's side with the held item", (m, a) -> {
			String[] w = a.split(" +");
			BlockPos p = pos(w);
			EnumFacing side = w.length > 3 ? EnumFacing.func_176739_a(w[3]) : EnumFacing.UP;
			EntityPlayerMP pl = m.getServerPlayer();
			aim(pl, p, side);
			String held = str(pl.func_184614_ca()), on = pl.field_70170_p.func_180495_p(p).toString();
			System.out.println("[Player] Used " + held + " on " + on + " at " + a + ": " + pl.useItemOnBlock(p, side));
		});
		Main.addVerb("useitem", "useitem: right-click in the air with the held item", (m, a) -> {
			String held = str(m.getServerPlayer().func_184614_ca());
			System.out.println("[Player] Used " + held + ": " + m.getServerPlayer().useItem());
		});
		Main.addVerb("summon", "summon <entity id> [x y z, default 3 blocks south of the player]: spawns that entity", (m, a) -> {
			String[] w = a.split(" +");
			Entity e = EntityList.func_188429_b(new ResourceLocation(w[0]), m.getServerWorld());
			if (e == null) { System.out.println("Unknown entity " + w[0]); return; }
			EntityPlayerMP p = m.getServerPlayer();
			// Without coordinates the entity is placed 3 blocks toward +z of the player, whereas
			// the game's summon command uses the player's own position.
			e.func_70012_b(w.length > 3 ? Double.parseDouble(w[1]) : p.field_70165_t, w.length > 3 ? Double.parseDouble(w[2]) : p.field_70163_u, w.length > 3 ? Double.parseDouble(w[3]) : p.field_70161_v + 3, 0, 0);
			m.getServerWorld().func_72838_d(e);
			System.out.println("[World] Summoned " + w[0] + " at " + (int) Math.floor(e.field_70165_t) + " " + (int) Math.floor(e.field_70163_u) + " " + (int) Math.floor(e.field_70161_v));
		});
		Main.addVerb("break", "break <x> <y> <z>: the player breaks the block, printing the drops", (m, a) -> {
			World w = m.getServerWorld();
			BlockPos p = pos(a.split(" +"));
			List<Entity> before = new ArrayList<>(w.field_72996_f);
			String was = w.func_180495_p(p).toString();
			boolean broke = m.getServerPlayer().breakBlock(p);
			List<String> drops = new ArrayList<>();
			for (Entity e : w.field_72996_f) if (e instanceof EntityItem && !before.contains(e)) drops.add(str(((EntityItem) e).func_92059_d()));
			System.out.println(broke ? "[Player] Broke " + was + " at " + a + "; drops " + drops : "[Player] Nothing broken at " + a);
		});
		Main.addVerb("block", "block <x> <y> <z>: the block state and tile entity NBT there", (m, a) -> {
			BlockPos p = pos(a.split(" +"));
			TileEntity te = m.getServerWorld().func_175625_s(p);
			System.out.println("[World] " + a + ": " + m.getServerWorld().func_180495_p(p) + (te == null ? "" : " " + te.func_189515_b(new NBTTagCompound())));
		});
		Main.addVerb("setblock", "setblock <x> <y> <z> <block> [meta]: puts a block there", (m, a) -> {
			String[] w = a.split(" +");
			Block b = Block.func_149684_b(w[3]);
			if (b == null) { System.out.println("Unknown block " + w[3]); return; }
			m.getServerWorld().func_175656_a(pos(w), b.func_176203_a(w.length > 4 ? Integer.parseInt(w[4]) : 0));
			System.out.println("[World] " + a);
		});
		Main.addVerb("store", "store <x> <y> <z> [count]: moves the held stack, or count of it, into the inventory there (a shift-click in its screen)", (m, a) -> {
			String[] w = a.split(" +");
			TileEntity te = m.getServerWorld().func_175625_s(pos(w));
			InventoryPlayer inv = m.getServerPlayer().field_71071_by;
			ItemStack held = inv.func_70301_a(inv.field_70461_c);
			if (!(te instanceof IInventory) || held.func_190926_b()) { System.out.println("[Player] Nothing to store at " + a); return; }
			IInventory box = (IInventory) te;
			int want = w.length > 3 ? Math.min(Integer.parseInt(w[3]), held.func_190916_E()) : held.func_190916_E(), left = want;
			for (int pass = 0; pass < 2; pass++) for (int i = 0; i < box.func_70302_i_() && left > 0; i++) {
				ItemStack s = box.func_70301_a(i);
				// Slots fill in index order with no isItemValidForSlot check, first topping up
				// matching stacks and then empty slots, whereas a shift-click in the game moves
				// through the open container's slots and their own checks.
				int n = Math.min(left, Math.min(held.func_77976_d(), box.func_70297_j_()) - s.func_190916_E());
				if (n <= 0 || (pass == 0 ? !s.func_77969_a(held) : !s.func_190926_b())) continue;
				ItemStack put = held.func_77946_l();
				put.func_190920_e(s.func_190916_E() + n);
				box.func_70299_a(i, put);
				left -= n;
			}
			held.func_190918_g(want - left);
			if (held.func_190926_b()) inv.func_70299_a(inv.field_70461_c, ItemStack.field_190927_a);
			box.func_70296_d();
			System.out.println("[Player] Stored " + (want - left) + " into " + m.getServerWorld().func_180495_p(pos(w)).func_177230_c().getRegistryName() + " at " + a);
		});
		Main.addVerb("inv", "inv: the player's inventory", (m, a) -> {
			InventoryPlayer inv = m.getServerPlayer().field_71071_by;
			for (int i = 0; i < inv.func_70302_i_(); i++) {
				ItemStack s = inv.func_70301_a(i);
				if (!s.func_190926_b()) System.out.println("[Player] " + (i < 36 ? "slot " + i + (i == inv.field_70461_c ? " (held)" : "") : SLOTS[i - 36]) + ": " + str(s));
			}
		});
		Main.addVerb("tp", "tp <x> <y> <z>: moves the player there", (m, a) -> {
			String[] w = a.split(" +");
			// Yaw and pitch are set to 0 here, whereas the game's tp command given no angles keeps
			// the player's rotation.
			m.getServerPlayer().func_70012_b(Double.parseDouble(w[0]), Double.parseDouble(w[1]), Double.parseDouble(w[2]), 0, 0);
			System.out.println("[Player] At " + a);
		});
		Main.addVerb("interact", "interact [entity id | word]: right-click the entity with that id, or the nearest whose name or description has the word; alone: lists the entities within 8 blocks", (m, a) -> {
			Entity target = entity(m, a);
			if (!a.isEmpty()) System.out.println(target == null ? "[Player] No entity " + a : "[Player] Right-clicked " + target.func_145782_y() + " " + target.func_70005_c_() + " " + target + ": " + m.getServerPlayer().interactWithEntity(target));
		});
		Main.addVerb("attack", "attack [entity id | word]: left-click (hit) that entity, chosen as by interact, with the held item", (m, a) -> {
			EntityPlayerMP p = m.getServerPlayer();
			Entity target = entity(m, a);
			Item held = p.func_184614_ca().func_77973_b();
			// No attack cooldown, enchantment bonus or critical hit is applied, unlike the game's
			// player attack.
			float damage = 1 + (held instanceof ItemSword ? ((ItemSword) held).func_150931_i() : 0);	// the player's own 1 and the sword's
			if (!a.isEmpty()) System.out.println(target == null ? "[Player] No entity " + a : "[Player] Hit " + target.func_145782_y() + " " + target.func_70005_c_() + " " + target + ": " + target.func_70097_a(DamageSource.func_76365_a(p), damage));
		});
		Main.addVerb("craft", "craft <item[:meta][:count]|-> ...: up to 9 grid slots row by row, taken from the inventory; the result goes to the inventory", (m, a) -> {
			InventoryPlayer inv = m.getServerPlayer().field_71071_by;
			InventoryCrafting grid = new InventoryCrafting(null, 3, 3);
			String[] w = a.split(" +");
			boolean all = true;
			for (int i = 0; i < w.length && i < 9; i++) {
				if (w[i].equals("-")) continue;
				String[] f = w[i].split(":");
				boolean domain = f.length > 1 && !f[1].matches("\\d+");
				Item item = item(domain ? f[0] + ":" + f[1] : f[0]);
				int n = domain ? 2 : 1, meta = f.length > n ? Integer.parseInt(f[n]) : -1, count = f.length > n + 1 ? Integer.parseInt(f[n + 1]) : 1;
				for (int j = 0; j < 36 && grid.func_70301_a(i).func_190926_b(); j++) {
					ItemStack s = inv.func_70301_a(j);
					if (!s.func_190926_b() && s.func_77973_b() == item && (meta < 0 || s.func_77960_j() == meta) && s.func_190916_E() >= count) {
						grid.func_70299_a(i, s.func_77946_l());
						grid.func_70301_a(i).func_190920_e(count);
						s.func_190918_g(count);
					}
				}
				if (!grid.func_70301_a(i).func_190926_b()) continue;
				all = false;
				System.out.println("[Player] No " + w[i] + " in the inventory");
			}
			ItemStack result = ItemStack.field_190927_a;
			for (IRecipe r : CraftingManager.field_193380_a) if (all && result.func_190926_b() && r.func_77569_a(grid, m.getServerWorld())) result = r.func_77572_b(grid);
			System.out.println(result.func_190926_b() ? "[Player] No recipe matches" : "[Player] Crafted " + str(result));
			for (int i = 0; i < 9; i++) {
				ItemStack s = grid.func_70301_a(i);
				// Each filled grid slot only loses one item, whereas the game's crafting asks the
				// recipe for remaining items, so a container such as an emptied bucket comes back.
				if (!result.func_190926_b()) s.func_190918_g(1);
				inv.func_70441_a(s);
			}
			inv.func_70441_a(result);
		});
	}

	private static Item item(String name) {
		Item i = Item.func_111206_d(name);
		return i != null || name.contains(":") ? i : Item.func_111206_d("bravator:" + name);
	}

	private static BlockPos pos(String[] w) { return new BlockPos(Integer.parseInt(w[0]), Integer.parseInt(w[1]), Integer.parseInt(w[2])); }

	static String str(ItemStack s) {
		if (s.func_190926_b()) return "nothing";
		return s.func_190916_E() + " x " + s.func_82833_r() + " (" + s.func_77973_b().getRegistryName() + "@" + s.func_77960_j() + ")" + (s.func_77942_o() ? " " + s.func_77978_p() : "");
	}

	/** Turns the player to look at the middle of the block's side, as a player clicking it does. */
	public static void aim(EntityPlayerMP p, BlockPos b, EnumFacing side) {
		double dx = b.func_177958_n() + 0.5 + side.func_82601_c() * 0.5 - p.field_70165_t;
		double dy = b.func_177956_o() + 0.5 + side.func_96559_d() * 0.5 - p.field_70163_u - p.func_70047_e();
		double dz = b.func_177952_p() + 0.5 + side.func_82599_e() * 0.5 - p.field_70161_v;
		p.field_70177_z = (float) Math.toDegrees(Math.atan2(-dx, dz));
		p.field_70125_A = (float) -Math.toDegrees(Math.atan2(dy, Math.sqrt(dx * dx + dz * dz)));
	}
}
