package com.vallelia.ajio.services.helper;

import android.content.SharedPreferences;
import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;

/**
 * The app's stored session values (read and written in the shared preferences given) and the
 * coding of the values users share with each other: a shared value travels URL-encoded, and its
 * content is carried in the form {@link #encrypt} gives (Base64 of its UTF-8 bytes, URL-safe),
 * which {@link #decrypt} reads back.
 */
public final class SecurityHelper {

    private SecurityHelper() {
    }

    /** The value under key, or defaultValue when none is stored (or preferences is null). */
    public static String getStringFromSecureSharedPreferences(SharedPreferences preferences, String key,
                                                              String defaultValue) {
        return payment.ril.com.services.helper.SecurityHelper.getStringFromSecureSharedPreferences(
                preferences, key, defaultValue);
    }

    public static void setStringToSecureSharedPreferences(SharedPreferences preferences, String key, String value) {
        payment.ril.com.services.helper.SecurityHelper.setStringToSecureSharedPreferences(preferences, key, value);
    }

    /** A shared value as it was before URL encoding; null stays null. */
    public static String decode(String value) throws UnsupportedEncodingException {
        if (value == null) {
            return null;
        }
        return URLDecoder.decode(value, "UTF-8");
    }

    /** The form a value is shared in. */
    public static String encrypt(String value) {
        if (value == null) {
            return null;
        }
        return Base64.encodeToString(value.getBytes(StandardCharsets.UTF_8), Base64.URL_SAFE | Base64.NO_WRAP);
    }

    /** The value a shared form holds; a value not in that form is returned as it is. */
    public static String decrypt(String value) {
        if (value == null) {
            return null;
        }
        try {
            return new String(Base64.decode(value, Base64.URL_SAFE | Base64.NO_WRAP), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }
}
