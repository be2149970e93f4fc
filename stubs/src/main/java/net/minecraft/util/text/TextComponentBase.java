/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.text;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class TextComponentBase implements ITextComponent {
	protected List<ITextComponent> field_150264_a = new ArrayList<>();	// siblings
	private Style style = new Style();
	public Style func_150256_b() { return style; }	// getStyle
	public ITextComponent func_150255_a(Style s) { style = s; return this; }	// setStyle
	public ITextComponent func_150257_a(ITextComponent c) { field_150264_a.add(c); return this; }	// appendSibling
	public ITextComponent func_150258_a(String text) { return func_150257_a(new TextComponentString(text)); }	// appendText
	public List<ITextComponent> func_150253_a() { return field_150264_a; }	// getSiblings

	/**
	 * Siblings come out as they are and do not take the parent's style, so an uncoloured sibling
	 * gets no colour code here, unlike Minecraft.
	 */
	public Iterator<ITextComponent> iterator() {
		List<ITextComponent> all = new ArrayList<>();
		all.add(this);
		for (ITextComponent c : field_150264_a) for (ITextComponent d : c) all.add(d);
		return all.iterator();
	}

	public String func_150260_c() {	// getUnformattedText
		StringBuilder b = new StringBuilder();
		for (ITextComponent c : this) b.append(c.func_150261_e());
		return b.toString();
	}

	public String func_150254_d() {	// getFormattedText
		StringBuilder b = new StringBuilder();
		for (ITextComponent c : this) if (!c.func_150261_e().isEmpty()) b.append(c.func_150256_b().func_150218_j()).append(c.func_150261_e()).append(TextFormatting.RESET);
		return b.toString();
	}

	public String toString() { return func_150260_c(); }
}
