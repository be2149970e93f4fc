/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import net.minecraft.block.Block;
import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.EntityPlayerSP;
import net.minecraft.client.multiplayer.WorldClient;
import net.minecraft.client.renderer.entity.RenderManager;
import net.minecraft.client.renderer.texture.TextureMap;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.item.crafting.IRecipe;
import net.minecraft.server.MinecraftServer;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.Vec3d;
import net.minecraft.world.WorldServer;
import net.minecraftforge.client.event.ModelBakeEvent;
import net.minecraftforge.client.event.ModelRegistryEvent;
import net.minecraftforge.client.event.TextureStitchEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.event.world.WorldEvent;
import net.minecraftforge.fml.client.registry.RenderingRegistry;
import net.minecraftforge.fml.common.FMLCommonHandler;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.common.SidedProxy;
import net.minecraftforge.fml.common.event.FMLInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPostInitializationEvent;
import net.minecraftforge.fml.common.event.FMLPreInitializationEvent;
import net.minecraftforge.fml.common.event.FMLServerStartingEvent;
import net.minecraftforge.fml.common.gameevent.TickEvent;
import net.minecraftforge.fml.relauncher.Side;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.IForgeRegistry;
import org.apache.commons.io.IOUtils;
import org.apache.commons.io.output.TeeOutputStream;

/**
 * The stand-in's host, not the game's launcher: loads one mod jar, fires the FML lifecycle once per JVM,
 * then plays a flat single-player world (server world, creative player, client copy) from console lines.
 * java -jar minecraft-standin-1.12.2.jar <mod jar> [run dir, default ./run]
 */
public class Main {
	public interface Verb { void run(Main m, String args) throws Exception; }
	public static final Map<String, Verb> VERBS = new LinkedHashMap<>();	// console verbs by first word; others add theirs
	public static final Map<String, String> USAGE = new LinkedHashMap<>();
	static {
		addVerb("tick", "tick [n]: advance n ticks (default 1)", (m, a) -> m.tick(a.isEmpty() ? 1 : Integer.parseInt(a)));
		addVerb("stop", "stop: save the world and quit", (m, a) -> m.stop());
		addVerb("render", "render: one render pass around the player, printing each text drawn as [RENDER] <text>", (m, a) -> m.render());
		addVerb("tab", "tab <chat line>: the tab completions of the line's last word, printed as [TAB] a, b", (m, a) -> System.out.println("[TAB] " + String.join(", ", m.server.func_71187_D().func_180524_a(m.player, a, null))));
		PlayerVerbs.register();
		GuiVerbs.register();
	}
	public static void addVerb(String name, String usage, Verb v) { VERBS.put(name, v); USAGE.put(name, usage); }

	private static Object mod;	// the loaded mod, once per JVM
	private static String modid;
	private final Minecraft mc = Minecraft.func_71410_x();
	private MinecraftServer server;
	private WorldServer world;
	private EntityPlayerMP player;
	private WorldClient clientWorld;
	private boolean stopped;

	public static void main(String[] args) throws Exception {
		if (args.length < 1) {
			System.err.println("usage: java -jar minecraft-standin-1.12.2.jar <mod jar> [run dir]");
			System.exit(2);
		}
		Main m = start(new File(args[0]), new File(args.length > 1 ? args[1] : "run"));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line; !m.stopped && (line = in.readLine()) != null; ) {
			try {
				m.handle(line);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		m.stop();
		System.exit(0);
	}

	public static synchronized Main start(File modJar, File runDir) {
		try {
			if (mod == null) loadMod(modJar, runDir);
			Main m = new Main();
			m.open(runDir);
			return m;
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		}
	}

	private static void loadMod(File jar, File runDir) throws Exception {
		ClassLoader loader = new URLClassLoader(new URL[] { jar.toURI().toURL() }, Main.class.getClassLoader());
		Thread.currentThread().setContextClassLoader(loader);
		Class<?> modClass = null;
		List<Class<?>> annotated = new ArrayList<>();
		try (ZipFile zip = new ZipFile(jar)) {
			for (Enumeration<? extends ZipEntry> en = zip.entries(); en.hasMoreElements(); ) {
				ZipEntry e = en.nextElement();
				if (!e.getName().endsWith(".class")) continue;
				String bytes;
				try (InputStream in = zip.getInputStream(e)) {
					bytes = new String(IOUtils.toByteArray(in), StandardCharsets.ISO_8859_1);
				}
				if (!bytes.contains("Lnet/minecraftforge/fml/common/Mod") && !bytes.contains("Lnet/minecraftforge/fml/common/SidedProxy;")) continue;
				Class<?> c = Class.forName(e.getName().replace('/', '.').substring(0, e.getName().length() - 6), false, loader);
				if (c.isAnnotationPresent(Mod.class)) modClass = c;
				annotated.add(c);
			}
		}
		if (modClass == null) throw new IllegalStateException("no @Mod class in " + jar);
		Mod info = modClass.getAnnotation(Mod.class);
		modid = info.modid();
		System.out.println("[FML] Constructing: " + modid + " (" + info.name() + " " + info.version() + ")");
		// No FMLConstructionEvent reaches the mod's handlers here, unlike Forge, which fires it
		// right after constructing the mod.
		mod = modClass.getDeclaredConstructor().newInstance();
		for (Class<?> c : annotated) {
			for (Field f : c.getDeclaredFields()) {
				Object value = f.isAnnotationPresent(Mod.Instance.class) ? mod
						: f.isAnnotationPresent(SidedProxy.class) ? Class.forName(f.getAnnotation(SidedProxy.class).clientSide(), true, loader).getDeclaredConstructor().newInstance() : null;
				if (value == null) continue;
				f.setAccessible(true);
				f.set(Modifier.isStatic(f.getModifiers()) ? null : mod, value);
			}
			Mod.EventBusSubscriber s = c.getAnnotation(Mod.EventBusSubscriber.class);
			if (s != null && Arrays.asList(s.value()).contains(Side.CLIENT)) MinecraftForge.EVENT_BUS.register(c);
		}
		File config = new File(runDir, "config");
		config.mkdirs();
		fire("Pre-initialization", new FMLPreInitializationEvent(jar, config, modid));
		// Only blocks, items and recipes get a Register event here; Forge posts one for each of
		// its registries, sounds, potions, biomes and entities among them.
		register("blocks", Block.class, ForgeRegistries.BLOCKS);
		register("items", Item.class, ForgeRegistries.ITEMS);
		register("recipes", IRecipe.class, ForgeRegistries.RECIPES);
		System.out.println("[FML] Model registration");
		MinecraftForge.EVENT_BUS.post(new ModelRegistryEvent());
		Minecraft mc = Minecraft.func_71410_x();
		RenderingRegistry.loadEntityRenderers(mc.func_175598_ae());
		fire("Initialization", new FMLInitializationEvent());
		System.out.println("[FML] Texture stitching and model baking");
		TextureMap map = mc.func_147117_R();
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Pre(map));
		MinecraftForge.EVENT_BUS.post(new TextureStitchEvent.Post(map));
		MinecraftForge.EVENT_BUS.post(new ModelBakeEvent());
		// No FMLLoadCompleteEvent follows, unlike Forge, which fires it once every mod has
		// finished post-initialization.
		fire("Post-initialization", new FMLPostInitializationEvent());
	}

	private static <T> void register(String what, Class<T> type, IForgeRegistry<T> registry) {
		System.out.println("[FML] Registering " + what);
		MinecraftForge.EVENT_BUS.post(new RegistryEvent.Register<>(type, registry));
	}

	private static void fire(String step, Object event) throws Exception {	// the @Mod.EventHandler methods taking this event
		System.out.println("[FML] " + step + ": " + modid);
		for (Method m : mod.getClass().getDeclaredMethods()) {
			if (!m.isAnnotationPresent(Mod.EventHandler.class) || m.getParameterCount() != 1 || !m.getParameterTypes()[0].isInstance(event)) continue;
			m.setAccessible(true);
			try {
				m.invoke(mod, event);
			} catch (InvocationTargetException e) {
				throw e.getCause() instanceof Exception ? (Exception) e.getCause() : new RuntimeException(e.getCause());
			}
		}
	}

	private void open(File runDir) throws Exception {
		server = new MinecraftServer();
		FMLCommonHandler.instance().setMinecraftServerInstance(server);
		// Only the server-starting event is fired, and before any world exists; Forge fires
		// FMLServerAboutToStartEvent first, loads the worlds, then fires this one and later
		// FMLServerStartedEvent.
		fire("Server starting", new FMLServerStartingEvent(server));
		File dir = new File(runDir, "saves/world");
		world = new WorldServer(server, dir);
		player = new EntityPlayerMP(world, "Player");
		player.func_70012_b(0.5, 64, 0.5, 0, 0);
		player.field_71075_bZ.field_75098_d = true;	// creative mode
		server.getPlayers().add(player);
		clientWorld = new WorldClient(world);
		mc.field_71441_e = clientWorld;
		mc.field_71439_g = (EntityPlayerSP) clientWorld.getClientEntity(player);
		TileEntityRendererDispatcher.field_147556_a.field_147550_f = clientWorld;
		// Only one world loads here; a game server also loads the Nether and the End, posting
		// WorldEvent.Load for each.
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(world));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Load(clientWorld));
		System.out.println("[Server] World " + dir + " loaded; Player at 0,64,0 in creative mode");
	}

	public void handle(String line) throws Exception {	// one console line
		boolean trailingSpace = line.endsWith(" ");	// kept for tab: after a space it completes an empty last word
		line = line.trim();
		if (line.isEmpty()) return;
		if (line.startsWith("/")) {
			server.func_71187_D().func_71556_a(player, line);
			return;
		}
		int sp = line.indexOf(' ');
		Verb v = VERBS.get(sp < 0 ? line : line.substring(0, sp));
		if (v != null) v.run(this, sp < 0 ? "" : line.substring(sp + 1).trim() + (trailingSpace && v == VERBS.get("tab") ? " " : ""));
		else System.out.println("Unknown line. Lines are: /<command> [args] (typed in chat by the player); " + String.join("; ", USAGE.values()));
	}

	public String run(String line) {	// handle a line, returning what it printed
		PrintStream old = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		System.setOut(new PrintStream(new TeeOutputStream(old, buf), true));
		try {
			handle(line);
		} catch (Exception e) {
			throw e instanceof RuntimeException ? (RuntimeException) e : new RuntimeException(e);
		} finally {
			System.setOut(old);
		}
		return new String(buf.toByteArray(), StandardCharsets.UTF_8);
	}

	public void tick(int n) {
		// Each tick posts only the server WorldTickEvents; Forge also posts ServerTickEvent and
		// ClientTickEvent every tick.
		for (int i = 0; i < n && !stopped; i++) {
			server.runScheduledTasks();
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.START, world));
			world.func_72835_b();
			MinecraftForge.EVENT_BUS.post(new TickEvent.WorldTickEvent(Side.SERVER, TickEvent.Phase.END, world));
			if (mc.field_71462_r != null) mc.field_71462_r.func_73876_c();
			mc.runScheduledTasks();
		}
		System.out.println("[Server] Ticked " + n + "; world time " + world.func_72820_D());
	}

	public void render() {	// every bound renderer called for what is loaded within 64 blocks of the client player; GL does nothing, texts are printed
		EntityPlayerSP p = mc.field_71439_g;
		RenderManager rm = mc.func_175598_ae();
		rm.field_78734_h = p;
		rm.field_78735_i = p.field_70177_z;
		rm.field_78732_j = p.field_70125_A;
		double lx = -Math.sin(Math.toRadians(p.field_70177_z)) * Math.cos(Math.toRadians(p.field_70125_A)), ly = -Math.sin(Math.toRadians(p.field_70125_A)), lz = Math.cos(Math.toRadians(p.field_70177_z)) * Math.cos(Math.toRadians(p.field_70125_A));
		rm.field_147941_i = null;
		// Steps along the look 0.1 blocks at a time up to 5 blocks and ignores blocks in the way;
		// the game ray-traces, lets blocks stop the look and reaches entities 6 blocks off in
		// creative mode.
		for (double d = 0; d < 5 && rm.field_147941_i == null; d += 0.1) {	// the entity under the crosshair, within reach
			Vec3d v = new Vec3d(p.field_70165_t + lx * d, p.field_70163_u + p.func_70047_e() + ly * d, p.field_70161_v + lz * d);
			for (Entity e : clientWorld.field_72996_f) if (e != p && e.func_174813_aQ().func_72318_a(v)) rm.field_147941_i = e;
		}
		int pcx = p.func_180425_c().func_177958_n() >> 4, pcz = p.func_180425_c().func_177952_p() >> 4;
		for (int cx = pcx - 4; cx <= pcx + 4; cx++) for (int cz = pcz - 4; cz <= pcz + 4; cz++) clientWorld.func_72964_e(cx, cz);	// the chunks in view, as the server sends them
		mc.field_71466_p.drawn.clear();
		int entities = 0, tiles = 0;
		for (Entity e : new ArrayList<>(clientWorld.field_72996_f)) {
			if (e == p || e.field_70128_L || e.func_70068_e(p) > 64 * 64 || rm.func_78713_a(e) == null) continue;
			rm.func_188391_a(e, e.field_70165_t - p.field_70165_t, e.field_70163_u - p.field_70163_u, e.field_70161_v - p.field_70161_v, e.field_70177_z, 1F, false);
			entities++;
		}
		for (TileEntity te : new ArrayList<>(clientWorld.field_147482_g)) {
			BlockPos b = te.func_174877_v();
			// The 64-block cut is fixed here; the game compares with each tile entity's
			// getMaxRenderDistanceSquared, 4096 by default but open to override.
			if (te.func_145837_r() || p.func_70092_e(b.func_177958_n() + 0.5, b.func_177956_o() + 0.5, b.func_177952_p() + 0.5) > 64 * 64 || TileEntityRendererDispatcher.field_147556_a.func_147547_b(te) == null) continue;
			TileEntityRendererDispatcher.field_147556_a.func_192854_a(te, b.func_177958_n() - p.field_70165_t, b.func_177956_o() - p.field_70163_u, b.func_177952_p() - p.field_70161_v, 1F, -1, 1F);
			tiles++;
		}
		for (String d : mc.field_71466_p.drawn) System.out.println("[RENDER] " + d.substring(d.indexOf(' ') + 1));
		System.out.println("[Client] Rendered " + entities + " entities and " + tiles + " tile entities");
	}

	/**
	 * No FMLServerStoppingEvent or FMLServerStoppedEvent is fired, unlike Forge when a server
	 * stops.
	 */
	public void stop() {
		if (stopped) return;
		stopped = true;
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Save(world));
		world.saveWorld();
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(clientWorld));
		MinecraftForge.EVENT_BUS.post(new WorldEvent.Unload(world));
		mc.func_147108_a(null);
		mc.field_71441_e = null;
		mc.field_71439_g = null;
		FMLCommonHandler.instance().setMinecraftServerInstance(null);
		System.out.println("[Server] World saved; stopped");
	}

	public MinecraftServer getServer() { return server; }
	public WorldServer getServerWorld() { return world; }
	public WorldClient getClientWorld() { return clientWorld; }
	public EntityPlayerMP getServerPlayer() { return player; }
	public EntityPlayerSP getClientPlayer() { return mc.field_71439_g; }
	public static Object getMod() { return mod; }
}
