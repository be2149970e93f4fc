/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.fml.common.network;

import io.netty.buffer.ByteBufInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import net.minecraft.nbt.CompressedStreamTools;
import net.minecraft.nbt.NBTTagCompound;

public class ByteBufUtils {
	/**
	 * Forge writes uncompressed NBT with a single zero byte for null, so these bytes differ from
	 * the game's.
	 */
	public static NBTTagCompound readTag(io.netty.buffer.ByteBuf b) {	// length-prefixed gzip NBT, -1 for null
		int n = b.readInt();
		if (n < 0) return null;
		try {
			return CompressedStreamTools.func_74796_a(new ByteBufInputStream(b.readSlice(n)));
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
	}

	public static void writeTag(io.netty.buffer.ByteBuf b, NBTTagCompound t) {
		if (t == null) { b.writeInt(-1); return; }
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			CompressedStreamTools.func_74799_a(t, out);
		} catch (IOException e) {
			throw new RuntimeException(e);
		}
		b.writeInt(out.size()).writeBytes(out.toByteArray());
	}
}
