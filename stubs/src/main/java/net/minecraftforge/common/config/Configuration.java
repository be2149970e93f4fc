/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraftforge.common.config;

import java.io.File;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Map;
import java.util.TreeMap;

public class Configuration {	// Forge-style cfg: "category {" blocks of "T:key=value" lines
	private final File file;
	private final Map<String, Map<String, Property>> categories = new TreeMap<>();
	private boolean changed;

	public Configuration(File f) { file = f; load(); }

	public void load() {
		if (!file.exists()) return;
		try {
			String cat = null;
			for (String line : Files.readAllLines(file.toPath(), StandardCharsets.UTF_8)) {
				line = line.trim();
				if (line.isEmpty() || line.startsWith("#")) continue;
				if (line.endsWith("{")) cat = unquote(line.substring(0, line.length() - 1).trim());
				else if (line.equals("}")) cat = null;
				else if (cat != null && line.length() > 2 && line.charAt(1) == ':' && line.indexOf('=') > 2) {
					int eq = line.indexOf('=');
					String key = unquote(line.substring(2, eq)), value = line.substring(eq + 1);
					Property p = category(cat).get(key);
					if (p == null) category(cat).put(key, new Property(line.charAt(0), value, value));
					else p.value = value;
				}
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot read " + file, e);
		}
		changed = false;
	}

	public void save() {
		file.getAbsoluteFile().getParentFile().mkdirs();
		try (PrintWriter out = new PrintWriter(file, "UTF-8")) {
			out.println("# Configuration file");
			for (Map.Entry<String, Map<String, Property>> c : categories.entrySet()) {
				out.println();
				out.println(quote(c.getKey()) + " {");
				for (Map.Entry<String, Property> p : c.getValue().entrySet())
					out.println("    " + p.getValue().type + ":" + quote(p.getKey()) + "=" + p.getValue().value);
				out.println("}");
			}
		} catch (IOException e) {
			throw new RuntimeException("cannot write " + file, e);
		}
		changed = false;
	}

	public boolean hasChanged() { return changed; }
	public Property get(String category, String key, boolean def) { return get(category, key, 'B', String.valueOf(def)); }
	public Property get(String category, String key, int def) { return get(category, key, 'I', String.valueOf(def)); }

	private Property get(String category, String key, char type, String def) {
		Property p = category(category).get(key);
		if (p == null || p.type != type) {
			category(category).put(key, p = new Property(type, def, def));
			changed = true;
		}
		// Each call returns a new Property, whereas Forge returns the stored one. Nothing done to
		// the returned object reaches the saved file.
		return new Property(type, p.value, def);
	}

	private Map<String, Property> category(String name) { return categories.computeIfAbsent(name, k -> new TreeMap<>()); }
	private static String quote(String s) { return s.matches("[A-Za-z0-9_.-]+") ? s : "\"" + s + "\""; }
	private static String unquote(String s) { return s.length() > 1 && s.startsWith("\"") && s.endsWith("\"") ? s.substring(1, s.length() - 1) : s; }
}
