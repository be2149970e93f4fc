/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.block.state;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import com.google.common.collect.ImmutableMap;
import net.minecraft.block.Block;
import net.minecraft.block.material.Material;
import net.minecraft.block.properties.IProperty;
import net.minecraft.util.Rotation;

/** Every combination of the block's property values as one shared state object. */
public class BlockStateContainer {
	private final Block block;
	private final List<IProperty<?>> properties;
	private final List<IBlockState> validStates = new ArrayList<>();

	public BlockStateContainer(Block b, IProperty<?>... props) {
		block = b;
		List<IProperty<?>> l = new ArrayList<>(Arrays.asList(props));
		// Unlike the game, names are only sorted here: the game rejects property names outside
		// lower-case letters, digits and underscores, and properties with fewer than two values.
		l.sort(Comparator.comparing(IProperty::func_177701_a));
		properties = Collections.unmodifiableList(l);
		Map<Map<IProperty<?>, Comparable<?>>, StateImplementation> all = new HashMap<>();
		List<Map<IProperty<?>, Comparable<?>>> combos = new ArrayList<>();
		combos.add(new HashMap<>());
		for (IProperty<?> p : properties) {
			List<Map<IProperty<?>, Comparable<?>>> next = new ArrayList<>();
			for (Map<IProperty<?>, Comparable<?>> m : combos) for (Comparable<?> v : p.func_177700_c()) {
				Map<IProperty<?>, Comparable<?>> n = new HashMap<>(m);
				n.put(p, v);
				next.add(n);
			}
			combos = next;
		}
		for (Map<IProperty<?>, Comparable<?>> m : combos) {
			ImmutableMap.Builder<IProperty<?>, Comparable<?>> ordered = ImmutableMap.builder();
			for (IProperty<?> p : properties) ordered.put(p, m.get(p));
			StateImplementation s = new StateImplementation(block, ordered.build());
			all.put(m, s);
			validStates.add(s);
		}
		for (StateImplementation s : all.values()) {
			for (IProperty<?> p : properties) {
				Map<Comparable<?>, IBlockState> byValue = new HashMap<>();
				for (Comparable<?> v : p.func_177700_c()) {
					Map<IProperty<?>, Comparable<?>> n = new HashMap<>(s.values);
					n.put(p, v);
					byValue.put(v, all.get(n));
				}
				s.table.put(p, byValue);
			}
		}
	}

	public IBlockState func_177621_b() { return validStates.get(0); }	// getBaseState
	/**
	 * Returns the list itself, which callers can change; the game hands out an immutable list.
	 */
	public List<IBlockState> func_177619_a() { return validStates; }	// getValidStates
	public Collection<IProperty<?>> func_177623_d() { return properties; }	// getProperties
	public String toString() { return "BlockStateContainer{block=" + block.getRegistryName() + ", properties=" + properties + "}"; }

	public static class StateImplementation implements IBlockState {
		private final Block block;
		private final ImmutableMap<IProperty<?>, Comparable<?>> values;
		private final Map<IProperty<?>, Map<Comparable<?>, IBlockState>> table = new HashMap<>();

		StateImplementation(Block block, ImmutableMap<IProperty<?>, Comparable<?>> values) {
			this.block = block;
			this.values = values;
		}

		public Block func_177230_c() { return block; }	// getBlock
		public Material func_185904_a() { return block.func_149688_o(this); }	// getMaterial
		public IBlockState func_185907_a(Rotation r) { return block.func_185499_a(this, r); }	// withRotation
		public Collection<IProperty<?>> func_177227_a() { return values.keySet(); }	// getPropertyKeys

		public <T extends Comparable<T>> T func_177229_b(IProperty<T> p) {	// getValue
			Comparable<?> v = values.get(p);
			if (v == null) throw new IllegalArgumentException("Cannot get property " + p + " as it does not exist in " + block.func_176194_O());
			return p.func_177699_b().cast(v);
		}

		public <T extends Comparable<T>, V extends T> IBlockState func_177226_a(IProperty<T> p, V v) {	// withProperty
			Map<Comparable<?>, IBlockState> m = table.get(p);
			if (m == null) throw new IllegalArgumentException("Cannot set property " + p + " as it does not exist in " + block.func_176194_O());
			IBlockState s = m.get(v);
			if (s == null) throw new IllegalArgumentException("Cannot set property " + p + " to " + v + " on block " + block.getRegistryName() + ", it is not an allowed value");
			return s;
		}

		@SuppressWarnings({ "unchecked", "rawtypes" })
		public String toString() {
			StringBuilder b = new StringBuilder(String.valueOf(block.getRegistryName()));
			if (!values.isEmpty()) {
				b.append('[');
				for (Map.Entry<IProperty<?>, Comparable<?>> e : values.entrySet()) b.append(b.charAt(b.length() - 1) == '[' ? "" : ",").append(e.getKey().func_177701_a()).append('=').append(((IProperty) e.getKey()).func_177702_a(e.getValue()));
				b.append(']');
			}
			return b.toString();
		}
	}
}
