package com.calvitro.mobile.utility;

import android.text.TextUtils;

/**
 * The Class StringUtil . This class contains generic string utilities.
 */
public final class StringUtil {

	/**
	 * Checks if a string ends with a specified suffix (optionally case insensitive).
	 *
	 * @param sequence
	 *          the sequence
	 * @param suffix
	 *          the suffix
	 * @param ignoreCase
	 *          the ignoreCase
	 * @return true, if successful
	 */
	private static boolean endsWith(CharSequence sequence, CharSequence suffix, boolean ignoreCase) {
		// suffix can be null
		if (sequence == null || suffix == null) {
			// Two nulls count as a match. A single null never does.
			return sequence == null && suffix == null;
		}
		// Compares the tail of sequence. For example, "photo.JPG" with ".jpg" compares from index
		// 5 over 4 chars and matches when case is ignored. An empty suffix always matches.
		return ! (suffix.length() > sequence.length()) &&
				regionMatches(sequence, ignoreCase, sequence.length() - suffix.length(), suffix, 0, suffix.length());
	}

	/**
	 * Case insensitive check if a String ends with a specified suffix.
	 *
	 * @param sequence
	 *          the sequence
	 * @param suffix
	 *          the suffix
	 * @return true, if successful
	 */
	public static boolean endsWithIgnoreCase(CharSequence sequence, CharSequence suffix) {
		return endsWith(sequence, suffix, true);
	}

	/**
	 * Accepts number literals: an optional leading minus, hex with "0x", decimals, an exponent,
	 * and a trailing d/D/f/F or l/L. For example "-12.5e3", "0x1F", ".5", "1." and "12L" are true,
	 * while "+5", "1e", "-" and "" are false.
	 */
	public static boolean isNumber(String str) {
		if (TextUtils.isEmpty(str)) {
			return false;
		}

		char[] chars = str.toCharArray();
		int sz = chars.length;
		// Only a leading minus is skipped. A leading plus fails later in the loop.
		int start = (chars[0] == '-') ? 1 : 0;

		// Check for hex number
		if ((sz > start + 1) && (chars[start] == '0') && (chars[start + 1] == 'x')) {
			int i = start + 2;
			if (i == sz) {
				return false; // str == "0x"
			}

			// checking hex (it can't be anything else)
			for (; i < chars.length; i++) {
				if ((chars[i] < '0' || chars[i] > '9') && (chars[i] < 'a' || chars[i] > 'f') && (chars[i] < 'A' || chars[i] > 'F')) {
					return false;
				}
			}
			return true;
		}

		int decPoints = 0;
		int expPoints = 0;
		int lastIndex = sz - 1;
		boolean allowSigns = false;
		boolean foundDigit = false;
		int i = start;

		// the last char is checked afterwards, unless a digit is still needed after an exponent sign
		while (i < lastIndex || i < lastIndex + 1 && allowSigns && !foundDigit) {
			if (chars[i] >= '0' && chars[i] <= '9') {
				foundDigit = true;
				allowSigns = false;
			} else if (chars[i] == '.') {
				if (decPoints > 0 || expPoints > 0) {
					return false;
				}
				decPoints++;
			} else if (chars[i] == 'e' || chars[i] == 'E') {
				if (expPoints > 0 || !foundDigit) {
					return false;
				}
				expPoints++;
				allowSigns = true;
			} else if (chars[i] == '+' || chars[i] == '-') {
				if (!allowSigns) {
					return false;
				}
				allowSigns = false;
				foundDigit = false;
			} else {
				return false;
			}
			i++;
		}
		if (i < chars.length) {
			if (chars[i] >= '0' && chars[i] <= '9') {
				return true;
			}
			if (chars[i] == 'e' || chars[i] == 'E') {
				return false;
			}
			if (chars[i] == '.') {
				// A trailing point is allowed only after a digit and with no earlier point or
				// exponent: "1." is true, "1.2." is false.
				return decPoints == 0 && expPoints == 0 && foundDigit;

			} else if (!allowSigns && (chars[i] == 'd' || chars[i] == 'D' || chars[i] == 'f' || chars[i] == 'F')) {
				return foundDigit;

			} else if ((chars[i] == 'l' || chars[i] == 'L') && foundDigit && expPoints == 0) {
				return true;
			}
			return false;
		}
		// Reached only when the loop consumed every char. For example "1e-" ends here with no
		// digit after the sign and gives false.
		return !allowSigns && foundDigit;
	}

	/**
	 * Checks if a region of a {@code CharSequence} matches a region of another one.
	 * 
	 * 
	 * @param cs the {@code CharSequence} to check.
	 * @param ignoreCase whether the case is ignored.
	 * @param thisStart the start index in {@code cs}.
	 * @param substring the {@code CharSequence} we are searching for.
	 * @param start the start index in {@code substring}.
	 * @param length the number of characters to compare.
	 * @return {@code true} if it is found otherwise {@code false}.
	 */
	static boolean regionMatches(CharSequence cs, boolean ignoreCase, int thisStart, CharSequence substring, int start, int length) {
		// When both are Strings, String.regionMatches does the work. Any other CharSequence is
		// compared char by char.
		if ((cs instanceof String) && (substring instanceof String)) {
			return ((String) cs).regionMatches(ignoreCase, thisStart, (String) substring, start, length);
		}

		int index1 = thisStart;
		int index2 = start;
		int tmpLen = length;

		// There is no bounds check: the ranges must lie inside both sequences, or charAt throws.
		while (tmpLen-- > 0) {
			char c1 = cs.charAt(index1++);
			char c2 = substring.charAt(index2++);
			if (c1 == c2) {
				continue;
			}
			if (!ignoreCase) {
				return false;
			}

			// -- If characters don't match but case may be ignored,
			// -- compare them converted to uppercase and to lowercase.
			if (Character.toUpperCase(c1) != Character.toUpperCase(c2)
					&& Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
				return false;
			}
		}
		return true;
	}
	
	

	/**
	 * Replace string if null with default.
	 *
	 * @param str
	 *          the str
	 * @param defaultStr
	 *          the default str
	 * @return the string
	 */
	public static String replaceIfNull(final String str, final String defaultStr) {
		// An empty string is treated like null: replaceIfNull("", "n/a") returns "n/a".
		if (str == null || "".equals(str)) {
			return defaultStr;
		} else {
			return str;
		}
	}


}
