/*
 * Static string helpers: split on a separator char, pull out double-quoted pieces, replace every
 * match of a key, and parse a decimal or hex int with a fallback.
 */
package com.pelvolin.face;

import java.util.Vector;

/**
 * 
 * String 扩展工具
 */
public class StringTools {

	/**
	 * 将字符串解析成一组字符串数组
	 * 
	 * @param separator
	 *            出来的条件字符
	 */
	public static String[] split(String value, char separator) {
		String retString[] = null;
		if (value == null)
			return retString;
		int start = 0;
		Vector<Object> container = new Vector<Object>();
		int i = value.indexOf(separator);
		// With no separator the value comes back whole and untrimmed, so split(" a ", ',') gives
		// [" a "]. Otherwise pieces are trimmed and empty ones dropped.
		if (i < 0) {
			return new String[] { value };
		} else {
			while (i >= 0) {
				String string = value.substring(start, i).trim();
				if (string.length() > 0)
					container.addElement(string);
				start = i + 1;
				i = value.indexOf(separator, start);
			}// end while
			if (start <= value.length() - 1) {
				String string = value.substring(start).trim();
				if (string.length() > 0)
					container.addElement(string);
			}// end if
			// split("a, ,b,", ',') gives ["a", "b"]. If every piece is empty, as for ",,", null is
			// returned instead of an empty array.
			if (container.size() > 0)
				retString = new String[container.size()];
			if (retString != null)
				container.copyInto(retString);
		}
		return retString;
	}

	/**
	 * 将带有引号的字符串解析成数组。支持带引号的字符串。
	 */
	public static String[] splitStrings(String str) {
		Vector<Object> container = new Vector<Object>();
		boolean inside = false;
		char pc = 0;
		String s = "";
		for (int i = 0; i < str.length(); i++) {
			char c = str.charAt(i);
			// Only a quote not preceded by a backslash opens or closes a piece. Text outside
			// quotes and an unclosed last piece are dropped, so x "a" y "b\"c" gives ["a", "b"c"].
			if (c == '\"' && pc != '\\') {
				if (inside)
					inside = false;
				else
					inside = true;
				if (!inside) {
					s = StringTools.replace(s, "\\\"", "\"");
					container.addElement(s);
				}
				s = "";
			} else {
				s += c;
			}
			pc = c;
		}

		String retString[] = new String[container.size()];
		container.copyInto(retString);
		return retString;
	}

	/**
	 * 将字符串str里的key字符串替换成rep
	 */
	public static String replace(String str, String key, String rep) {
		int i = str.indexOf(key);
		// The search restarts from the beginning after each swap, so key must be non-empty and rep
		// must not contain it, or the loop never ends.
		while (i >= 0) {
			str = str.substring(0, i) + rep
					+ str.substring((i + key.length()), str.length());
			i = str.indexOf(key);
		}
		return str;
	}

	/**
	 * 将16进制或10进制的字符串，解析成数字
	 * 
	 */
	public static int parseInt(String v, int defaultValue) {
		int c = 0;
		try {
			// An 'x' after the first character marks hex, and the text after it is read in base
			// 16, so "0x1F" gives 31. Null or unparsable input, "x10" included, returns
			// defaultValue.
			int i = v.toLowerCase().indexOf('x');
			if (i > 0) {
				c = Integer.parseInt(v.substring(i + 1), 16);
			} else {
				c = Integer.parseInt(v);
			}
		} catch (Exception e) {
			c = defaultValue;
		}
		return c;
	}
}
