/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class CompressedStreamTools {
	public static NBTTagCompound func_74796_a(InputStream in) throws IOException { return null; }	// readCompressed (gzip)
	public static void func_74799_a(NBTTagCompound c, OutputStream out) throws IOException {}	// writeCompressed (gzip)
	public static NBTTagCompound func_74794_a(DataInputStream in) throws IOException { return null; }	// read (raw)
	public static void func_74793_a(NBTTagCompound c, File f) throws IOException {}	// safeWrite (raw, via tmp file)
}
