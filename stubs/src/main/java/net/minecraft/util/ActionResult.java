/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

public class ActionResult<T> {
	private final EnumActionResult type;
	private final T result;
	public ActionResult(EnumActionResult r, T t) { type = r; result = t; }
	public EnumActionResult func_188397_a() { return type; }	// getType
	public T func_188398_b() { return result; }	// getResult
}
