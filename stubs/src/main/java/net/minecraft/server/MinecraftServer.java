/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.server;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.util.ArrayList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.command.CommandHandler;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.util.IThreadListener;

public class MinecraftServer implements IThreadListener {
	private final CommandHandler commands = new CommandHandler(this);
	private final List<EntityPlayerMP> players = new ArrayList<>();
	private final Thread thread = Thread.currentThread();	// the server's main thread: the host's, which ticks the world
	private final Queue<ListenableFutureTask<Object>> tasks = new ConcurrentLinkedQueue<>();
	public CommandHandler func_71187_D() { return commands; }	// getCommandManager
	public List<EntityPlayerMP> getPlayers() { return players; }	// stand-in: the players online (PlayerList.getPlayers)

	public ListenableFuture<Object> func_152344_a(Runnable task) {	// addScheduledTask: at once on the main thread (a failure is thrown), else queued for its next tick
		if (Thread.currentThread() == thread) {
			task.run();
			return Futures.immediateFuture(null);
		}
		ListenableFutureTask<Object> t = ListenableFutureTask.create(task, null);
		tasks.add(t);
		return t;
	}
	public void runScheduledTasks() { for (ListenableFutureTask<Object> t; (t = tasks.poll()) != null; ) { t.run(); Futures.getUnchecked(t); } }	// stand-in: the queued tasks, at the start of a tick; a failure is thrown (the game logs it)
}
