/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

public class NBTUtil {
	/** True when every tag of a is in b (a null a matches all); with compareTagList, a list of a matches when each element is in b's list. */
	public static boolean func_181123_a(NBTBase a, NBTBase b, boolean compareTagList) {	// areNBTEquals
		if (a == b || a == null) return true;
		if (b == null || a.getClass() != b.getClass()) return false;
		if (a instanceof NBTTagCompound) {
			NBTTagCompound ca = (NBTTagCompound) a, cb = (NBTTagCompound) b;
			for (String k : ca.func_150296_c()) if (!func_181123_a(ca.func_74781_a(k), cb.func_74781_a(k), compareTagList)) return false;
			return true;
		}
		if (a instanceof NBTTagList && compareTagList) {
			NBTTagList la = (NBTTagList) a, lb = (NBTTagList) b;
			if (la.func_74745_c() == 0) return lb.func_74745_c() == 0;
			outer:
			for (NBTBase x : la) {
				for (NBTBase y : lb) if (func_181123_a(x, y, true)) continue outer;
				return false;
			}
			return true;
		}
		return a.equals(b);
	}
}
