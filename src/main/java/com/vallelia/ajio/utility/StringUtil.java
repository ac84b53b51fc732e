/*
 * Provides two independent static checks on text: a null-safe, case-insensitive suffix test and a
 * test of whether a string is written as a numeric literal.
 */
package com.vallelia.ajio.utility;

import android.text.TextUtils;

public final class StringUtil {

    /**
     * Two nulls count as a match, while only one null does not. Comparison starts at str.length()
     * minus suffix.length(), so "Photo.JPG" against ".jpg" compares from index 5.
     */
    public static boolean endsWithIgnoreCase(CharSequence str, CharSequence suffix) {
        if (str == null || suffix == null) {
            return str == suffix;
        }
        if (suffix.length() > str.length()) {
            return false;
        }
        int strOffset = str.length() - suffix.length();
        int suffixOffset = 0;
        int remaining = suffix.length();
        // Plain Strings use regionMatches with ignoreCase. Other CharSequence types are compared
        // character by character, testing both the upper-case and the lower-case forms.
        if (str instanceof String && suffix instanceof String) {
            return ((String) str).regionMatches(true, strOffset, (String) suffix, 0, remaining);
        }
        // Compare character by character, ignoring case
        while (remaining-- > 0) {
            char c1 = str.charAt(strOffset++);
            char c2 = suffix.charAt(suffixOffset++);
            if (c1 != c2
                    && Character.toUpperCase(c1) != Character.toUpperCase(c2)
                    && Character.toLowerCase(c1) != Character.toLowerCase(c2)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Accepts hex such as "0x1F" or "-0xff", decimals with one point, an exponent after a digit
     * with an optional sign, and a trailing d, f or l type letter. "0x", "-" and "1e" are
     * rejected.
     */
    public static boolean isNumber(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        char[] chars = str.toCharArray();
        int sz = chars.length;
        int i = chars[0] == '-' ? 1 : 0;
        if (sz > i + 1 && chars[i] == '0' && chars[i + 1] == 'x') {
            i += 2;
            if (i == sz) {
                return false;
            } else {
                for (int j = i; j < chars.length; ++j) {
                    // Hex digits are checked in either case, and no type letter is allowed after
                    // them, so "0x1FL" is false.
                    if ((chars[j] < '0' || chars[j] > '9') && (chars[j] < 'a' || chars[j] > 'f') && (chars[j] < 'A' || chars[j] > 'F')) {
                        return false;
                    }
                }
                return true;
            }
        }
        // The last character is held back from the loop and judged separately afterwards, because
        // type letters and a trailing point are valid only there.
        sz--;
        boolean hasExp = false;
        boolean hasDecPoint = false;
        boolean allowSigns = false;
        boolean foundDigit = false;
        for (; i < sz || i < sz + 1 && allowSigns && !foundDigit; ++i) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                foundDigit = true;
                allowSigns = false;
            } else if (chars[i] == '.') {
                if (hasDecPoint || hasExp) {
                    return false;
                }
                hasDecPoint = true;
            } else if (chars[i] == 'e' || chars[i] == 'E') {
                if (hasExp) {
                    return false;
                }
                if (!foundDigit) {
                    return false;
                }
                hasExp = true;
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
        }
        // A trailing digit accepts and a trailing 'e' rejects. A trailing '.' needs a digit before
        // it and no earlier point or exponent ("2." is true). For l or L there must be no
        // exponent, so "10L" is true and "1e5L" is false.
        if (i < chars.length) {
            if (chars[i] >= '0' && chars[i] <= '9') {
                return true;
            } else if (chars[i] == 'e' || chars[i] == 'E') {
                return false;
            } else if (chars[i] == '.') {
                return !hasDecPoint && !hasExp && foundDigit;
            } else if (!allowSigns
                    && (chars[i] == 'd'
                    || chars[i] == 'D'
                    || chars[i] == 'f'
                    || chars[i] == 'F')) {
                return foundDigit;
            } else if (chars[i] == 'l' || chars[i] == 'L') {
                return foundDigit && !hasExp;
            } else {
                return false;
            }
        } else {
            // With no character left for the tail check, the result is true only if a digit was
            // seen and no exponent sign is still pending.
            return !allowSigns && foundDigit;
        }
    }
}
