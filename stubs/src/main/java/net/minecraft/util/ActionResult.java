/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public class ActionResult<T> {
	public ActionResult(EnumActionResult r, T t) {}
	public EnumActionResult func_188397_a() { return null; }	// getType
	public T func_188398_b() { return null; }	// getResult
}
