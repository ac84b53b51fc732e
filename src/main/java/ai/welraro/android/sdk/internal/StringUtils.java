/*
 * Static string helpers used across the SDK: reserved-character cleanup, joining,
 * trailing-delimiter removal, URL and HTML display formatting, date formatting and hex encoding.
 * The hashing path runs getHashString into getSaltForPayment, which joins the parameters with
 * HASH_DELIMITER, appends an environment-specific constant, computes SHA-512 and hex-encodes the
 * digest with encodeHex. Nothing is shared between calls except constants.
 */
package ai.welraro.android.sdk.internal;

import ai.welraro.android.sdk.WelraroLib;

import android.os.Build;
import android.text.Html;
import android.text.Spanned;

import androidx.annotation.Keep;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import unnamed.StringChecks;
import unnamed.StringHelper;

/**
 * Performs String operations
 */
@Keep
public class StringUtils {
    /**
     * Placed between hash parameters and again before the constant in getSaltForPayment.
     */
    public final static String HASH_DELIMITER = "|";

    public static String removeReservedChars(String val) {
        // Each newline, carriage return and colon becomes one space, so "a:b\nc" becomes "a b c";
        // a null value throws.
        return val.replace("\n", " ").replace("\r", " ").replace(":", " ");
    }

    public static String concateWithOneSpace(String firstName, String lastName) {
        // A null name is printed as "null" by String.format rather than skipped.
        return String.format("%s %s", firstName, lastName);
    }

    public static String replaceWithUserName(String url, String s) {
        // Literal replacement of every "[user.name]" occurrence; the brackets and dot are not
        // treated as a regex.
        return (url.replace("[user.name]", s));
    }

    public static boolean containsAny(CharSequence cs, final char... searchChars) {
        if (!StringChecks.notNullNonEmpty(cs) || searchChars == null || searchChars.length == 0) {
            return false;
        }
        final int csLength = cs.length();
        final int searchLength = searchChars.length;
        final int csLast = csLength - 1;
        final int searchLast = searchLength - 1;
        for (int i = 0; i < csLength; i++) {
            final char ch = cs.charAt(i);
            for (int j = 0; j < searchLength; j++) {
                if (searchChars[j] == ch) {
                    // A high surrogate alone is only half a supplementary character, so it also
                    // needs the next search char to match the next text char.
                    if (Character.isHighSurrogate(ch)) {
                        if (j == searchLast) {
                            // missing low surrogate, fine, like String.indexOf(String)
                            return true;
                        }
                        if (i < csLast && searchChars[j + 1] == cs.charAt(i + 1)) {
                            return true;
                        }
                    } else {
                        // ch is in the Basic Multilingual Plane
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static String format(String string, Object... param) {
        // Uses the default locale, so numbers may be formatted with that locale's digits or
        // separators.
        return String.format(Locale.getDefault(), string, param);
    }

    public static final char[] DIGITS_LOWER = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

    public static char[] encodeHex(final byte[] data) {
        final int l = data.length;
        // Each byte becomes two hex chars, so the output is twice the input length.
        final char[] out = new char[l << 1];
        int i = 0;
        for (int j = 0; i < l; i++) {
            // Masking before the shift keeps negative bytes in range: byte 0xA7 (-89) gives index
            // 10 then 7, producing "a7".
            out[j++] = DIGITS_LOWER[(0xF0 & data[i]) >>> 4];
            out[j++] = DIGITS_LOWER[0x0F & data[i]];
        }
        return out;
    }

    public static String encodeHexString(byte[] byteArray) {
        return new String(encodeHex(byteArray));
    }

    public static String getHashString(Object... params) {
        // Uses the environment-selected constant from getMagicConstant.
        return getSaltForPayment(getMagicConstant(), params);
    }

    public static String getSaltForPayment(String magicConstant, Object... params) {
        MessageDigest messageDigest;
        try {
            messageDigest = MessageDigest.getInstance("SHA-512");
            // Parameters are joined via String.valueOf, so ("a", 5) with constant K hashes
            // "a|5|K".
            StringBuilder toHash = joinStringsWithDelimeter(HASH_DELIMITER, params);
            toHash.append(HASH_DELIMITER);
            toHash.append(magicConstant);
            // getBytes() uses the platform default charset, so non-ASCII parameters hash as that
            // encoding.
            messageDigest.update(toHash.toString().getBytes());
            byte[] digest = messageDigest.digest();
            // A SHA-512 digest is 64 bytes, giving a 128-char lowercase hex string.
            return encodeHexString(digest);
        } catch (NoSuchAlgorithmException ex) {
            AnalyticUtils.logException(ex);
            // Returns an empty string instead of throwing, so callers must check for it.
            return "";
        }
    }

    public static String getMagicConstant() {
        // A run environment of 1 selects the first constant and any other value selects the
        // second.
        return WelraroLib.getRunEnvironment() == 1 ?
                "MAGIC_CONSTANT_PRODUCTION_PLACEHOLDER" : "MAGIC_CONSTANT_STAGING_PLACEHOLDER";
    }

    public static String getFormattedDisplayText(String displayText) {
        if (StringChecks.notNullNonEmpty(displayText)) {
            try {
                // URLDecoder already turns a raw '+' into a space; a malformed % escape throws
                // IllegalArgumentException, which is not caught here.
                displayText = URLDecoder.decode(displayText, "UTF-8");
                if (displayText.contains("+")) {
                    // Any '+' left after decoding came from "%2B" and also becomes a space:
                    // "a%2Bb+c" ends as "a b c".
                    displayText = displayText.replaceAll("\\+", " ");
                }

            } catch (UnsupportedEncodingException ignored) {
            }
            return displayText;
        }
        return null;
    }

    public static StringBuilder joinStringsWithDelimeter(final String delimiter, Object... list) {
        StringBuilder buffer = new StringBuilder();
        boolean first = true;

        // The delimiter goes only between items, so an empty list yields an empty builder and a
        // null item appears as "null".
        for (Object item : list) {
            if (first) {
                first = false;
            } else {
                buffer.append(delimiter);
            }
            buffer.append(item);
        }

        return buffer;
    }

    public static StringBuilder removeDanglingDelimiter(final String delimiter,
                                                        StringBuilder stringBuilder) {
        if (stringBuilder.toString().endsWith(delimiter)) {
            // Since the text ends with the delimiter, its last index is that trailing copy; only
            // one is removed, so "a||" becomes "a|".
            int delimiterPosition = stringBuilder.toString().lastIndexOf(delimiter);
            stringBuilder.delete(delimiterPosition, stringBuilder.length());
        }
        return stringBuilder;
    }

    public static String getDisplayableDate(Date date, String dateFormat) {
        // A new formatter per call, because SimpleDateFormat keeps mutable state and is not safe
        // to share between threads.
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat, Locale.getDefault());
        sdf.setTimeZone(TimeZone.getDefault());
        return sdf.format(date);

    }

    public static String fixUrl(String url) {
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            url = StringHelper.concat("http://", url);
        }
        return url;
    }

    public static Spanned fromHtml(String html) {
        // Html.fromHtml with flags exists from API 24; FROM_HTML_MODE_LEGACY matches the older
        // single-argument behaviour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }
}
