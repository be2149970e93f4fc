/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.client.main;

import java.lang.reflect.Field;
import java.util.ArrayList;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.GuiButton;
import net.minecraft.client.gui.GuiScreen;
import net.minecraft.client.gui.GuiTextField;
import net.minecraft.client.renderer.GlStateManager;

/** The console verbs of the host's part of the open screen: a look at it, mouse clicks, buttons, keys. */
public class GuiVerbs {
	static void register() {
		Main.addVerb("gui", "gui: the open screen, its buttons (id, label, x,y), text fields (name, x,y, text) and what it draws", (m, a) -> show());
		Main.addVerb("click", "click [shift] <x> <y> [button]: a mouse click on the open screen, shift held if asked", (m, a) -> {
			GuiScreen.shiftHeld = a.startsWith("shift ");
			String[] w = a.replaceFirst("^shift +", "").split(" +");
			try {
				if (screen() != null) screen().mouseClick(Integer.parseInt(w[0]), Integer.parseInt(w[1]), w.length > 2 ? Integer.parseInt(w[2]) : 0);
			} finally {
				GuiScreen.shiftHeld = false;
			}
			after();
		});
		Main.addVerb("press", "press <button id or label>: clicks that button of the open screen", (m, a) -> {
			for (GuiButton b : screen() == null ? new ArrayList<GuiButton>() : new ArrayList<>(screen().buttons())) {
				if (!a.equals(b.field_146126_j) && !a.equals(String.valueOf(b.field_146127_k))) continue;
				screen().mouseClick(b.field_146128_h, b.field_146129_i, 0);
				after();
				return;
			}
			System.out.println("[GUI] No button " + a);
		});
		Main.addVerb("type", "type <text>: the text typed on the keyboard into the open screen", (m, a) -> {
			for (char c : a.toCharArray()) if (screen() != null) screen().keyType(c, 0);
			after();
		});
		Main.addVerb("key", "key <keycode>: a key pressed on the open screen (1 escape, 14 backspace, 28 enter)", (m, a) -> {
			if (screen() != null) screen().keyType('\0', Integer.parseInt(a));
			after();
		});
	}

	private static GuiScreen screen() { return Minecraft.func_71410_x().field_71462_r; }

	private static void after() { System.out.println("[GUI] " + (screen() == null ? "No screen open" : "Open: " + screen().getClass().getName())); }

	private static void show() throws IllegalAccessException {
		GuiScreen s = screen();
		after();
		if (s == null) return;
		for (GuiButton b : s.buttons()) System.out.println("[GUI] Button " + b.field_146127_k + " \"" + b.field_146126_j + "\" at " + b.field_146128_h + "," + b.field_146129_i + (b.field_146124_l ? "" : " (disabled)"));
		for (Class<?> c = s.getClass(); c != GuiScreen.class; c = c.getSuperclass()) {
			for (Field f : c.getDeclaredFields()) {
				if (f.getType() != GuiTextField.class) continue;
				f.setAccessible(true);
				GuiTextField t = (GuiTextField) f.get(s);
				if (t != null) System.out.println("[GUI] Field " + f.getName() + " at " + t.field_146209_f + "," + t.field_146210_g + ": \"" + t.func_146179_b() + "\"" + (t.func_146206_l() ? " (focused)" : ""));
			}
		}
		FontRenderer font = Minecraft.func_71410_x().field_71466_p;
		font.drawn.clear();
		GlStateManager.offset = new float[2];
		s.func_73863_a(-1, -1, 1F);
		for (String d : font.drawn) System.out.println("[GUI] Draws at " + d);
	}
}
