/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.multiplayer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityList;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.network.datasync.EntityDataManager;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.ITickable;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;
import net.minecraft.world.WorldServer;
import net.minecraft.world.chunk.Chunk;

public class WorldClient extends World {
	private final WorldServer server;
	private final Map<Integer, Entity> copies = new HashMap<>();	// by the server entity's id, which the copy shares

	public WorldClient(WorldServer server) {	// stand-in: the client copy of the server world, kept in step as the network would
		super(server.func_72860_G(), server.func_72912_H(), true);
		this.server = server;
		server.clientCopy = this;
		syncEntities();
	}

	public Entity getClientEntity(Entity serverEntity) { return copies.get(serverEntity.func_145782_y()); }	// stand-in: the client copy of a server entity

	protected void populate(Chunk c) {	// a chunk arrives: the server's blocks, and its tile entities fed their update tags
		c.copyBlocksFrom(server.func_72964_e(c.field_76635_g, c.field_76647_h));
		for (TileEntity te : new ArrayList<>(server.field_147482_g)) {
			BlockPos p = te.func_174877_v();
			if (te.func_145837_r() || p.func_177958_n() >> 4 != c.field_76635_g || p.func_177952_p() >> 4 != c.field_76647_h) continue;
			TileEntity t = func_175625_s(p);
			if (t != null) t.handleUpdateTag(te.func_189517_E_().func_74737_b());
		}
	}

	public void func_72835_b() {	// tick (called by the server's): the copies tick as on a client, then take the server's entity state
		for (Entity e : new ArrayList<>(field_72996_f)) if (!e.field_70128_L) e.func_70071_h_();
		for (TileEntity te : new ArrayList<>(field_147482_g)) if (!te.func_145837_r() && te instanceof ITickable) ((ITickable) te).func_73660_a();
		syncEntities();
	}

	private void syncEntities() {	// copies made by registered id and fed all data entries, then each tick the changed ones and the position; removed when gone
		for (Iterator<Map.Entry<Integer, Entity>> it = copies.entrySet().iterator(); it.hasNext(); ) {
			Map.Entry<Integer, Entity> e = it.next();
			Entity s = server.func_73045_a(e.getKey());
			if (s != null && !s.field_70128_L) continue;
			e.getValue().func_70106_y();
			removeEntityNow(e.getValue());
			it.remove();
		}
		for (Entity s : server.field_72996_f) {
			if (s.field_70128_L) continue;
			Entity c = copies.get(s.func_145782_y());
			if (c == null) {
				if ((c = newCopy(s)) == null) continue;
				c.func_145769_d(s.func_145782_y());
				c.func_184221_a(s.func_110124_au());
				c.func_184212_Q().func_187218_a(s.func_184212_Q().func_187231_c());
				copies.put(s.func_145782_y(), c);
				func_72838_d(c);
			} else {
				List<EntityDataManager.DataEntry<?>> dirty = s.func_184212_Q().func_187221_b();
				if (dirty != null) c.func_184212_Q().func_187218_a(dirty);
			}
			c.func_70012_b(s.field_70165_t, s.field_70163_u, s.field_70161_v, s.field_70177_z, s.field_70125_A);
			c.field_70159_w = s.field_70159_w;
			c.field_70181_x = s.field_70181_x;
			c.field_70179_y = s.field_70179_y;
			c.field_70122_E = s.field_70122_E;
			if (c instanceof EntityLivingBase) ((EntityLivingBase) c).field_70759_as = ((EntityLivingBase) s).field_70759_as;
			if (c instanceof EntityPlayer) ((EntityPlayer) c).field_71071_by.field_70461_c = ((EntityPlayer) s).field_71071_by.field_70461_c;
		}
	}

	private Entity newCopy(Entity s) {
		if (s instanceof EntityPlayer) {
			EntityPlayerSP p = new EntityPlayerSP(this, s.func_70005_c_());
			EntityPlayer sp = (EntityPlayer) s;
			for (int i = 0; i < sp.field_71071_by.func_70302_i_(); i++) p.field_71071_by.func_70299_a(i, sp.field_71071_by.func_70301_a(i).func_77946_l());
			p.field_71075_bZ.field_75098_d = sp.field_71075_bZ.field_75098_d;
			return p;
		}
		ResourceLocation id = EntityList.func_191301_a(s);
		if (id != null) return EntityList.func_188429_b(id, this);
		try {
			return s.getClass().getConstructor(World.class).newInstance(this);
		} catch (ReflectiveOperationException e) {
			return null;
		}
	}
}
