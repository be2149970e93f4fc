/*
 * Stand-in for Minecraft 1.12.2 / Forge, written for the BravaTor build; not the game.
 */
package net.minecraft.nbt;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

/** Parses SNBT: {key:value,...}, [a,b], [B;..], [I;..], "str" / 'str' / bare words, numbers with b/s/L/f/d suffixes, true/false. */
public class JsonToNBT {
	private static final Pattern DOUBLE_NS = Pattern.compile("[-+]?(?:[0-9]+[.]|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?", Pattern.CASE_INSENSITIVE);
	private static final Pattern DOUBLE = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?d", Pattern.CASE_INSENSITIVE);
	private static final Pattern FLOAT = Pattern.compile("[-+]?(?:[0-9]+[.]?|[0-9]*[.][0-9]+)(?:e[-+]?[0-9]+)?f", Pattern.CASE_INSENSITIVE);
	private static final Pattern BYTE = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)b", Pattern.CASE_INSENSITIVE);
	private static final Pattern LONG = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)l", Pattern.CASE_INSENSITIVE);
	private static final Pattern SHORT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)s", Pattern.CASE_INSENSITIVE);
	private static final Pattern INT = Pattern.compile("[-+]?(?:0|[1-9][0-9]*)");
	private final String s;
	private int pos;

	private JsonToNBT(String s) { this.s = s; }

	public static NBTTagCompound func_180713_a(String json) throws NBTException {	// getTagFromJson
		JsonToNBT p = new JsonToNBT(json);
		NBTTagCompound c = p.compound();
		p.skip();
		if (p.pos < json.length()) throw p.error("Trailing data found");
		return c;
	}

	private NBTException error(String m) { return new NBTException(m, s, pos); }
	private void skip() { while (pos < s.length() && Character.isWhitespace(s.charAt(pos))) pos++; }
	private boolean peek(char c) { skip(); return pos < s.length() && s.charAt(pos) == c; }

	private void expect(char c) throws NBTException {
		if (!peek(c)) throw error("Expected '" + c + "'");
		pos++;
	}

	private NBTTagCompound compound() throws NBTException {
		expect('{');
		NBTTagCompound c = new NBTTagCompound();
		while (!peek('}')) {
			String key = string();
			if (key.isEmpty()) throw error("Expected non-empty key");
			expect(':');
			c.func_74782_a(key, value());
			if (!peek(',')) break;
			pos++;
		}
		expect('}');
		return c;
	}

	private NBTBase value() throws NBTException {
		if (peek('{')) return compound();
		if (peek('[')) return list();
		boolean quoted = peek('"') || peek('\'');
		String v = string();
		if (quoted) return new NBTTagString(v);
		if (v.isEmpty()) throw error("Expected value");
		try {
			if (FLOAT.matcher(v).matches()) return new NBTTagFloat(Float.parseFloat(v.substring(0, v.length() - 1)));
			if (BYTE.matcher(v).matches()) return new NBTTagByte(Byte.parseByte(v.substring(0, v.length() - 1)));
			if (LONG.matcher(v).matches()) return new NBTTagLong(Long.parseLong(v.substring(0, v.length() - 1)));
			if (SHORT.matcher(v).matches()) return new NBTTagShort(Short.parseShort(v.substring(0, v.length() - 1)));
			if (INT.matcher(v).matches()) return new NBTTagInt(Integer.parseInt(v));
			if (DOUBLE.matcher(v).matches()) return new NBTTagDouble(Double.parseDouble(v.substring(0, v.length() - 1)));
			if (DOUBLE_NS.matcher(v).matches()) return new NBTTagDouble(Double.parseDouble(v));
		} catch (NumberFormatException e) {
			return new NBTTagString(v);
		}
		if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("false")) return new NBTTagByte((byte) (v.equalsIgnoreCase("true") ? 1 : 0));
		return new NBTTagString(v);
	}

	private NBTBase list() throws NBTException {
		expect('[');
		if (pos + 1 < s.length() && s.charAt(pos + 1) == ';' && "BIbi".indexOf(s.charAt(pos)) >= 0) {
			boolean bytes = Character.toUpperCase(s.charAt(pos)) == 'B';
			pos += 2;
			List<Integer> l = new ArrayList<>();
			while (!peek(']')) {
				NBTBase v = value();
				// Any number tag is taken and cut to byte or int here; the game throws unless each
				// element has the array's own element type, so it rejects [B;1] and needs 1b.
				if (!(v instanceof NBTPrimitive)) throw error("Expected number in array");
				l.add(((NBTPrimitive) v).func_150287_d());
				if (!peek(',')) break;
				pos++;
			}
			expect(']');
			byte[] b = new byte[l.size()];
			int[] i = new int[l.size()];
			for (int k = 0; k < l.size(); k++) { b[k] = l.get(k).byteValue(); i[k] = l.get(k); }
			return bytes ? new NBTTagByteArray(b) : new NBTTagIntArray(i);
		}
		NBTTagList list = new NBTTagList();
		while (!peek(']')) {
			NBTBase v = value();
			if (list.func_74745_c() > 0 && v.func_74732_a() != list.func_150303_d()) throw error("Can't insert " + v + " into list of type " + list.func_150303_d());
			list.func_74742_a(v);
			if (!peek(',')) break;
			pos++;
		}
		expect(']');
		return list;
	}

	/**
	 * Unquoted strings here take any Character.isLetterOrDigit character, non-ASCII ones included;
	 * the game allows only ASCII letters, digits and _-.+.
	 */
	private String string() throws NBTException {
		skip();
		if (pos >= s.length()) throw error("Expected string");
		char q = s.charAt(pos);
		StringBuilder b = new StringBuilder();
		if (q == '"' || q == '\'') {
			for (pos++; ; pos++) {
				if (pos >= s.length()) throw error("Unterminated string");
				char c = s.charAt(pos);
				if (c == q) { pos++; return b.toString(); }
				// A backslash here makes any next character literal; the game accepts only an
				// escaped backslash or quote and throws on any other escape.
				if (c == '\\' && pos + 1 < s.length()) c = s.charAt(++pos);
				b.append(c);
			}
		}
		while (pos < s.length() && (Character.isLetterOrDigit(s.charAt(pos)) || "_-.+".indexOf(s.charAt(pos)) >= 0)) b.append(s.charAt(pos++));
		return b.toString();
	}
}
