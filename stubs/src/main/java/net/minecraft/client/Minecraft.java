/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client;

import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListenableFutureTask;
import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.BlockRendererDispatcher;
import net.minecraft.client.renderer.RenderItem;
import net.minecraft.client.renderer.color.BlockColors;
import net.minecraft.client.renderer.color.ItemColors;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.resources.LanguageManager;
import net.minecraft.client.settings.GameSettings;
import net.minecraft.util.IThreadListener;
import net.minecraft.util.text.ITextComponent;

public class Minecraft implements IThreadListener {	// the headless client: no window, no GL
	private static final Minecraft INSTANCE = new Minecraft();
	private final Thread thread = Thread.currentThread();	// the client's main thread: the host's, which ticks the client copy
	private final Queue<ListenableFutureTask<Object>> tasks = new ConcurrentLinkedQueue<>();
	public EntityPlayerSP field_71439_g;	// player
	public WorldClient field_71441_e;	// world
	public GuiScreen field_71462_r;	// currentScreen
	public int field_71443_c = 1920, field_71440_d = 1080;	// displayWidth, displayHeight (GUI scale 2)
	public final GameSettings field_71474_y = new GameSettings();	// gameSettings
	public final FontRenderer field_71466_p = new FontRenderer();	// fontRenderer
	private final TextureManager textures = new TextureManager();
	private final TextureMap blocks = new TextureMap();
	private final RenderItem renderItem = new RenderItem();
	private final RenderManager renderManager = new RenderManager(textures, field_71474_y, field_71466_p);
	private final BlockRendererDispatcher blockRenderer = new BlockRendererDispatcher();
	private final LanguageManager languages = new LanguageManager();
	private final BlockColors blockColors = new BlockColors();
	private final ItemColors itemColors = new ItemColors();

	public static Minecraft func_71410_x() { return INSTANCE; }	// getMinecraft
	public static boolean func_71382_s() { return true; }	// isGuiEnabled
	public RenderManager func_175598_ae() { return renderManager; }	// getRenderManager
	public TextureManager func_110434_K() { return textures; }	// getTextureManager
	public LanguageManager func_135016_M() { return languages; }	// getLanguageManager
	public TextureMap func_147117_R() { return blocks; }	// getTextureMapBlocks
	public RenderItem func_175599_af() { return renderItem; }	// getRenderItem
	public BlockRendererDispatcher func_175602_ab() { return blockRenderer; }	// getBlockRendererDispatcher
	public BlockColors getBlockColors() { return blockColors; }
	public ItemColors getItemColors() { return itemColors; }

	public void func_147108_a(GuiScreen g) {	// displayGuiScreen
		if (field_71462_r != null) field_71462_r.func_146281_b();
		field_71462_r = g;
		if (g != null) g.func_146280_a(this, field_71443_c / 2, field_71440_d / 2);
	}

	public ListenableFuture<Object> func_152344_a(Runnable task) {	// addScheduledTask: at once on the main thread (a failure is thrown), else queued for its next tick
		if (Thread.currentThread() == thread) {
			task.run();
			return Futures.immediateFuture(null);
		}
		ListenableFutureTask<Object> t = ListenableFutureTask.create(task, null);
		tasks.add(t);
		return t;
	}
	public void runScheduledTasks() { for (ListenableFutureTask<Object> t; (t = tasks.poll()) != null; ) { t.run(); Futures.getUnchecked(t); } }	// stand-in: the queued tasks, at the end of a tick; a failure is thrown (the game logs it)

	public void printChatMessage(ITextComponent c) { System.out.println("[CHAT] " + c.func_150260_c()); }	// stand-in: the in-game chat, printed
}
