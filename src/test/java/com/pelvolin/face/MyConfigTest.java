/*
 * Feeds MyConfig text as UTF-8 bytes and pins what its typed getters return: // comments, CRLF
 * endings, quoted strings with escaped quotes, comma lists, and nested { } blocks read as dotted
 * keys. A key that is missing, or whose value does not parse as the getter's type, gives that
 * getter's default. The StringTools cases pin splitting, replacing and integer parsing.
 */
package com.pelvolin.face;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Reading a config file: MyConfig's format, types and defaults, and the StringTools it uses. */
public class MyConfigTest {

	private static MyConfig read(String text) {
		return new MyConfig(text.getBytes(StandardCharsets.UTF_8));
	}

	@Test
	public void readsAConfigFile() {
		MyConfig config = read("// a level\n"
				+ "RATE = 71\r\n"
				+ "name = \"kitty\" // the name\n"
				+ "ratio = 2.5\n"
				+ "list = 1, 2.5 ,3\n"
				+ "words = \"a\", \"b \\\"c\\\"\"\n"
				+ "face = {\n"
				+ "\tcount = 2\n"
				+ "\tinner = {\n"
				+ "\t\tdeep = 7\n"
				+ "\t}\n"
				+ "\tafter = 3\n"
				+ "}\n"
				+ "top = 4\n");
		assertEquals(71, config.getInt("RATE"));
		assertEquals("kitty", config.getString("name"));
		assertEquals(2.5, config.getDouble("ratio"), 0);
		assertEquals(2.5f, config.getFloat("ratio"), 0);
		assertArrayEquals(new double[] { 1, 2.5, 3 }, config.getDoubles("list"), 0);
		assertArrayEquals(new String[] { "a", "b \"c\"" }, config.getStrings("words"));
		assertEquals(2, config.getInt("face.count"));
		assertEquals(7, config.getInt("face.inner.deep"));
		assertEquals(3, config.getInt("face.after"));
		assertEquals(4, config.getInt("top"));
		// Keys inside a block are found only by their full dotted path, so a bare count gives the
		// default.
		assertEquals(MyConfig.DEFAULT_VALUE, config.getInt("count"));
	}

	@Test
	public void typesFollowTheFirstParseThatFits() {
		MyConfig config = read("i = 5\nd = 1.5\ns = five\nbig = 70000\n");
		assertEquals(5.0, config.getDouble("i"), 0);
		assertEquals(5f, config.getFloat("i"), 0);
		// 1.5 fails an int parse, so getInt gives its default 7, yet getShort reads it as 1. Lists
		// of 1.5 and -2.5 become 2 and -3 as ints and 1 and -2 as shorts.
		assertEquals(7, config.getInt("d", 7));
		assertEquals(1, config.getShort("d"));
		assertEquals("five", config.getString("s"));
		assertEquals(3f, config.getFloat("s", 3f), 0);
		assertEquals(2, config.getShort("s", (short) 2));
		assertEquals("1.5", config.getString("d"));
		assertArrayEquals(new int[] { 2, -3 }, read("l = 1.5, -2.5\n").getInts("l"));
		assertArrayEquals(new short[] { 1, -2 }, read("l = 1.5, -2.5\n").getShorts("l"));
		assertArrayEquals(new float[] { 1.5f, -2.5f }, read("l = 1.5, -2.5\n").getFloats("l"), 0);
	}

	@Test
	public void missingKeysGiveEachGettersDefault() {
		MyConfig config = read("a = 1\nno equals sign\n// b = 2\nlast = 3");
		assertEquals(1, config.getInt("a"));
		assertEquals(MyConfig.DEFAULT_VALUE, config.getInt("b"));
		// The last line has no newline after it, and its key is not found.
		assertEquals(MyConfig.DEFAULT_VALUE, config.getInt("last"));
		assertEquals(9, config.getInt("b", 9));
		assertEquals(MyConfig.DEFAULT_VALUE, config.getDouble("b"), 0);
		assertEquals(MyConfig.DEFAULT_VALUE, config.getFloat("b"), 0);
		// DEFAULT_VALUE is the default for the number getters, cast to short for getShort. Strings
		// and arrays default to null.
		assertEquals((short) MyConfig.DEFAULT_VALUE, config.getShort("b"));
		assertNull(config.getString("b"));
		assertEquals("x", config.getString("b", "x"));
		assertNull(config.getDoubles("b"));
		assertNull(config.getInts("b"));
		assertNull(config.getFloats("b"));
		assertNull(config.getShorts("b"));
	}

	@Test
	public void closingBraceEndsOneLevel() {
		MyConfig config = read("a = {\nb = {\nx = 1\n}\ny = 2\n}\nz = 3\nc = {\nw = 4 }\nv = 5\n");
		assertEquals(1, config.getInt("a.b.x"));
		assertEquals(2, config.getInt("a.y"));
		assertEquals(3, config.getInt("z"));
		// A brace after a value on the same line still closes block c, so v is top level, but c.w
		// is not found.
		assertEquals(MyConfig.DEFAULT_VALUE, config.getInt("c.w"));
		assertEquals(5, config.getInt("v"));
	}

	@Test
	public void stringToolsSplitAndReplace() {
		// Items are trimmed and empty ones dropped, yet text with no separator comes back
		// untrimmed. No items at all, or null, gives null.
		assertArrayEquals(new String[] { "a", "b" }, StringTools.split(" a,,b ,", ','));
		assertArrayEquals(new String[] { " a " }, StringTools.split(" a ", ','));
		assertNull(StringTools.split(", ,", ','));
		assertNull(StringTools.split(null, ','));
		// Only closed quoted strings are kept, with \" unescaped. The unterminated "open is
		// dropped.
		assertArrayEquals(new String[] { "x", "y\"z" }, StringTools.splitStrings("\"x\", \"y\\\"z\", \"open"));
		assertEquals("a", StringTools.replace("aaa", "aa", "a"));
		assertEquals("b-c", StringTools.replace("b+c", "+", "-"));
	}

	@Test
	public void stringToolsParseInt() {
		assertEquals(42, StringTools.parseInt("42", 0));
		// 0x marks hex, so 0x1F is 31. Anything else that is not a whole number within int range,
		// and null, gives the default.
		assertEquals(31, StringTools.parseInt("0x1F", 0));
		assertEquals(-5, StringTools.parseInt("-5", 0));
		assertEquals(7, StringTools.parseInt("x1F", 7));
		assertEquals(7, StringTools.parseInt("4.5", 7));
		assertEquals(7, StringTools.parseInt("99999999999", 7));
		assertEquals(7, StringTools.parseInt(null, 7));
	}
}
