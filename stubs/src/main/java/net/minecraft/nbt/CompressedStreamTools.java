/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

/** Binary NBT: one root compound named "", big-endian; raw or gzip. */
public class CompressedStreamTools {
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException {	// readCompressed (gzip)
		try (DataInputStream d = new DataInputStream(new BufferedInputStream(new GZIPInputStream(in)))) {
			return func_74794_a(d);
		}
	}

	public static void func_74799_a(NBTTagCompound c, OutputStream out) throws IOException {	// writeCompressed (gzip)
		try (DataOutputStream d = new DataOutputStream(new BufferedOutputStream(new GZIPOutputStream(out)))) {
			func_74800_a(c, d);
		}
	}

	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException { return read(in); }	// read (raw)

	public static NBTTagCompound read(DataInput in) throws IOException {	// stand-in: read a root compound from any DataInput
		byte id = in.readByte();
		if (id != 10) throw new IOException("Root tag must be a named compound tag");
		in.readUTF();
		NBTTagCompound c = new NBTTagCompound();
		c.read(in, 0);
		return c;
	}

	public static void func_74800_a(NBTTagCompound c, DataOutput out) throws IOException {	// write (raw)
		out.writeByte(10);
		out.writeUTF("");
		c.write(out);
	}

	public static void func_74795_b(NBTTagCompound c, File f) throws IOException {	// write (raw, to a file)
		try (DataOutputStream d = new DataOutputStream(new BufferedOutputStream(new FileOutputStream(f)))) {
			func_74800_a(c, d);
		}
	}

	public static void func_74793_a(NBTTagCompound c, File f) throws IOException {	// safeWrite (raw, via tmp file)
		File tmp = new File(f.getAbsolutePath() + "_tmp");
		if (tmp.exists()) tmp.delete();
		func_74795_b(c, tmp);
		if (f.exists()) f.delete();
		if (f.exists()) throw new IOException("Failed to delete " + f);
		if (!tmp.renameTo(f)) throw new IOException("Failed to rename " + tmp + " to " + f);
	}
}
