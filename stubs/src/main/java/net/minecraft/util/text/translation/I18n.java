/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.text.translation;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.File;
import java.net.JarURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

/** Translates with every assets/<domain>/lang/en_us.lang that the thread context class loader sees (all jars). */
public class I18n {
	private static ClassLoader loadedBy;
	private static Map<String, String> map = new HashMap<>();

	private static synchronized Map<String, String> map() {
		ClassLoader cl = Thread.currentThread().getContextClassLoader();
		if (cl == null) cl = I18n.class.getClassLoader();
		if (cl == loadedBy) return map;
		Map<String, String> m = new HashMap<>();
		try {
			Set<String> domains = new TreeSet<>();
			domains.add("minecraft");
			for (Enumeration<URL> e = cl.getResources("assets/"); e.hasMoreElements(); ) {
				URL u = e.nextElement();
				if (u.getProtocol().equals("file")) {
					String[] names = new File(u.toURI()).list();
					if (names != null) for (String n : names) domains.add(n);
				} else if (u.getProtocol().equals("jar")) {
					JarFile jar = ((JarURLConnection) u.openConnection()).getJarFile();
					for (Enumeration<JarEntry> j = jar.entries(); j.hasMoreElements(); ) {
						String n = j.nextElement().getName();
						if (n.startsWith("assets/") && n.indexOf('/', 7) > 7) domains.add(n.substring(7, n.indexOf('/', 7)));
					}
				}
			}
			for (String d : domains) {
				for (Enumeration<URL> e = cl.getResources("assets/" + d + "/lang/en_us.lang"); e.hasMoreElements(); ) {
					try (BufferedReader r = new BufferedReader(new InputStreamReader(e.nextElement().openStream(), StandardCharsets.UTF_8))) {
						for (String line; (line = r.readLine()) != null; ) {
							int eq = line.indexOf('=');
							// Values are stored as written; Minecraft's LanguageMap rewrites %d
							// and %f placeholders (such as %.2f or %1$d) into %s as it loads, so
							// number arguments format differently here.
							if (!line.startsWith("#") && eq > 0) m.put(line.substring(0, eq), line.substring(eq + 1));
						}
					}
				}
			}
		} catch (IOException | java.net.URISyntaxException ex) {
			ex.printStackTrace();
		}
		loadedBy = cl;
		return map = m;
	}

	public static String func_74838_a(String key) { return map().getOrDefault(key, key); }	// translateToLocal (the key itself when missing)

	public static String func_74837_a(String key, Object... args) {	// translateToLocalFormatted (%s, %1$s)
		String s = func_74838_a(key);
		try {
			return String.format(s, args);
		} catch (java.util.IllegalFormatException e) {
			return "Format error: " + s;
		}
	}
}
