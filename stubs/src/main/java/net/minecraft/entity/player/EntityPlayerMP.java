/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.entity.player;

import net.minecraft.block.Block;
import net.minecraft.block.state.IBlockState;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.inventory.Container;
import net.minecraft.inventory.IContainerListener;
import net.minecraft.item.ItemStack;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.EnumActionResult;
import net.minecraft.util.EnumFacing;
import net.minecraft.util.EnumHand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraftforge.fml.common.network.NetworkRegistry;

public class EntityPlayerMP extends EntityPlayer implements IContainerListener {
	private int windowCounter;


	public EntityPlayerMP(WorldServer w, String name) {	// stand-in: the player, who joins the world at once
		super(w);
		this.name = name;
		field_71070_bA.func_75132_a(this);
		w.func_72838_d(this);
	}

	public WorldServer func_71121_q() { return (WorldServer) field_70170_p; }	// getServerWorld

	private EntityPlayer clientCopy() {
		WorldClient c = func_71121_q().clientCopy;
		Entity e = c == null ? null : c.getClientEntity(this);
		return e instanceof EntityPlayer ? (EntityPlayer) e : null;
	}

	public void func_70071_h_() {	// onUpdate: the client copy's inventory follows
		super.func_70071_h_();
		field_71069_bz.func_75142_b();
	}

	public void func_71111_a(Container c, int slot, ItemStack s) {	// sendSlotContents: to the client copy's matching container
		EntityPlayer p = clientCopy();
		Container t = p == null ? null : c == field_71070_bA ? p.field_71070_bA : p.field_71069_bz;
		if (t != null && t.field_75152_c == c.field_75152_c && slot < t.field_75151_b.size()) t.func_75141_a(slot, s.func_77946_l());
	}

	public void openGui(Object mod, int id, World w, int x, int y, int z) {	// Forge: opens the server container if the handler has one, then the client copy's screen
		Object c = NetworkRegistry.INSTANCE.getRemoteGuiContainer(mod, this, id, w, x, y, z);
		if (c instanceof Container) {
			field_71069_bz = (Container) c;
			field_71069_bz.field_75152_c = windowCounter = windowCounter % 100 + 1;
			field_71069_bz.func_75132_a(this);
		}
		EntityPlayer p = clientCopy();
		if (p != null) p.openGui(mod, id, p.field_70170_p, x, y, z);
	}

	public EnumActionResult useItemOnBlock(BlockPos pos, EnumFacing side) {	// stand-in: the player's right-click on a block: activates it, else uses the held item on it
		EntityPlayer c = clientCopy();	// the client activates the block first, as the game's player controller does
		if (c != null) c.field_70170_p.func_180495_p(pos).func_177230_c().func_180639_a(c.field_70170_p, pos, c.field_70170_p.func_180495_p(pos), c, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F);
		IBlockState s = field_70170_p.func_180495_p(pos);
		if (s.func_177230_c().func_180639_a(field_70170_p, pos, s, this, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F)) return EnumActionResult.SUCCESS;
		ItemStack held = func_184614_ca();
		if (held.func_190926_b()) return EnumActionResult.PASS;
		int count = held.func_190916_E();
		EnumActionResult r = held.func_77973_b().func_180614_a(this, field_70170_p, pos, EnumHand.MAIN_HAND, side, 0.5F, 0.5F, 0.5F);
		if (field_71075_bZ.field_75098_d) held.func_190920_e(count);
		if (r == EnumActionResult.SUCCESS) return r;
		EnumActionResult u = useItem();	// else the host right-clicks with the item as in the air
		return u != EnumActionResult.PASS || r == null ? u : r;
	}

	public EnumActionResult useItem() {	// stand-in: the player's right-click with the held item (onItemRightClick); creative players keep the count
		ItemStack held = func_184614_ca();
		if (held.func_190926_b()) return EnumActionResult.PASS;
		int count = held.func_190916_E();
		EnumActionResult r = held.func_77973_b().func_77659_a(field_70170_p, this, EnumHand.MAIN_HAND).func_188397_a();
		if (field_71075_bZ.field_75098_d) held.func_190920_e(count);
		return r;
	}

	public boolean interactWithEntity(Entity e) {	// stand-in: the player's right-click on an entity
		if (e.func_184230_a(this, EnumHand.MAIN_HAND)) return true;
		ItemStack s = func_184614_ca();
		return !s.func_190926_b() && e instanceof EntityLivingBase && s.func_77973_b().func_111207_a(s, this, (EntityLivingBase) e, EnumHand.MAIN_HAND);
	}

	public boolean breakBlock(BlockPos pos) {	// stand-in: the player breaks a block, harvesting its drops
		if (field_70170_p.func_175623_d(pos)) return false;
		IBlockState s = field_70170_p.func_180495_p(pos);
		Block b = s.func_177230_c();
		TileEntity te = field_70170_p.func_175625_s(pos);
		b.func_176208_a(field_70170_p, pos, s, this);
		if (!b.removedByPlayer(s, field_70170_p, pos, this, true)) return false;
		b.func_180657_a(field_70170_p, this, pos, s, te, func_184614_ca().func_77946_l());
		return true;
	}
}
