/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util;

/**
 * Names a resource as lowercased domain:path; a one-letter domain is kept, where the game uses
 * minecraft instead.
 */
public class ResourceLocation implements Comparable<ResourceLocation> {
	protected final String domain, path;

	public ResourceLocation(String name) { this(name.indexOf(':') < 0 ? "minecraft" : name.substring(0, name.indexOf(':')), name.substring(name.indexOf(':') + 1)); }

	public ResourceLocation(String domain, String path) {
		this.domain = domain == null || domain.isEmpty() ? "minecraft" : domain.toLowerCase();
		this.path = path.toLowerCase();
	}

	public String func_110623_a() { return path; }	// getResourcePath
	public String func_110624_b() { return domain; }	// getResourceDomain
	public String toString() { return domain + ":" + path; }
	public boolean equals(Object o) { return o instanceof ResourceLocation && domain.equals(((ResourceLocation) o).domain) && path.equals(((ResourceLocation) o).path); }
	public int hashCode() { return 31 * domain.hashCode() + path.hashCode(); }
	public int compareTo(ResourceLocation o) { int c = domain.compareTo(o.domain); return c != 0 ? c : path.compareTo(o.path); }
}
