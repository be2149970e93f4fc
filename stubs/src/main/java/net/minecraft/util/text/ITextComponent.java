/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.util.text;

import java.util.List;

public interface ITextComponent extends Iterable<ITextComponent> {
	Style func_150256_b();	// getStyle
	ITextComponent func_150255_a(Style s);	// setStyle
	ITextComponent func_150257_a(ITextComponent c);	// appendSibling
	ITextComponent func_150258_a(String text);	// appendText
	String func_150261_e();	// getUnformattedComponentText (this part only)
	String func_150260_c();	// getUnformattedText (with siblings)
	String func_150254_d();	// getFormattedText (with colour codes)
	List<ITextComponent> func_150253_a();	// getSiblings
}
