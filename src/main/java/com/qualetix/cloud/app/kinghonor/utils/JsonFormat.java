/*
 * Pretty-prints JSON text by adding a newline after each comma and opening bracket and before each
 * closing bracket, with two spaces of indent per nesting level. Quoted strings are copied as they
 * are, whitespace already present is kept, and on any exception the input comes back unchanged.
 */
package com.qualetix.cloud.app.kinghonor.utils;

public class JsonFormat {
	private static final String empty = "  ";

	public static String format(String json) {
		try {
			char[] ch = json.toCharArray();
			StringBuilder result = new StringBuilder();
			int tabCount = 0;
			for (int i = 0; i < ch.length; i++) {
				if (ch[i] == '"') {

					result.append(ch[i]);
					i++;
					// Copies up to the closing quote, which is one preceded by an even number of
					// backslashes; in "a\"b" the middle quote is escaped. An unterminated string
					// runs to the end.
					for (; i < ch.length; i++) {
						if (ch[i] == '"'
								&& isDoubleSerialBackslash(ch, i - 1)) {
							result.append(ch[i]);
							break;
						} else {
							result.append(ch[i]);
						}
					}

				} else if (ch[i] == ',') {
					result.append(ch[i]);
					result.append('\n');
					result.append(getEmpty(tabCount));
				} else if (ch[i] == '{' || ch[i] == '[') {
					tabCount++;
					result.append(ch[i]);
					result.append('\n');
					result.append(getEmpty(tabCount));
				} else if (ch[i] == '}' || ch[i] == ']') {
					// The level drops before indenting, so the closer lines up with the line that
					// opened it.
					tabCount--;
					result.append('\n');
					result.append(getEmpty(tabCount));
					result.append(ch[i]);
				} else {
					result.append(ch[i]);
				}
			}
			return result.toString();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Counts consecutive backslashes backwards from index, and zero counts as even.
	 */
	private static boolean isDoubleSerialBackslash(char[] ch, int index) {
		boolean result = false;
		int count = 0;
		while (index > -1) {
			if (ch[index] != '\\') {
				break;
			} else {
				count++;
				index--;
			}
		}
		if ((count % 2) == 0) {
			result = true;
		}
		return result;
	}

	private static String getEmpty(int count) {
		StringBuilder result = new StringBuilder();
		for (int i = 0; i < count; i++) {
			result.append(empty);
		}
		return result.toString();
	}


}
