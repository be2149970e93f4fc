/*
 * Base tile entity whose update packet and update tag both carry what func_189515_b writes into a
 * new compound, and whose onDataPacket feeds the received compound to handleUpdateTag.
 */
package org.bravator.tileentity;

import javax.annotation.Nullable;

import net.minecraft.block.state.IBlockState;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.network.NetworkManager;
import net.minecraft.network.play.server.SPacketUpdateTileEntity;
import net.minecraft.tileentity.TileEntity;

public class TileEntityBase extends TileEntity {

	@Override
	@Nullable
	public SPacketUpdateTileEntity func_189518_D_() {
		return new SPacketUpdateTileEntity(this.field_174879_c, 3,
				this.func_189517_E_());
	}

	@Override
	public NBTTagCompound func_189517_E_() {
		return this.func_189515_b(new NBTTagCompound());
	}

	@Override
	public void onDataPacket(NetworkManager net,
			SPacketUpdateTileEntity pkt) {
		super.onDataPacket(net, pkt);
		this.handleUpdateTag(pkt.func_148857_g());
	}

	public void notifyUpdate() {
		// The state read here is passed as both old and new state below, so neighbours are
		// notified without a real state change.
		IBlockState state = field_145850_b.func_180495_p(this.func_174877_v());
		field_145850_b.func_175704_b(this.field_174879_c, this.field_174879_c);
		field_145850_b.func_184138_a(this.field_174879_c, state, state, 3);
		field_145850_b.func_180497_b(this.field_174879_c, this.func_145838_q(), 0, 0);
		func_70296_d();
	}
}
