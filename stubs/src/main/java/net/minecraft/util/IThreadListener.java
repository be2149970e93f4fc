/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

import com.google.common.util.concurrent.ListenableFuture;

public interface IThreadListener {
	ListenableFuture<Object> func_152344_a(Runnable task);	// addScheduledTask: runs the task on the main thread, at once when called there, else at its next tick
}
