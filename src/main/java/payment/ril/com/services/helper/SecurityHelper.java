package payment.ril.com.services.helper;

import android.content.SharedPreferences;

/**
 * Reads and writes the SDK's stored session values (tenant response, cart, tokens, user id) in the
 * shared preferences given. Values are kept as written: no encryption is applied here.
 */
public final class SecurityHelper {

    private SecurityHelper() {
    }

    /** The value under key, or defaultValue when none is stored (or preferences is null). */
    public static String getStringFromSecureSharedPreferences(SharedPreferences preferences, String key,
                                                              String defaultValue) {
        if (preferences == null) {
            return defaultValue;
        }
        return preferences.getString(key, defaultValue);
    }

    public static void setStringToSecureSharedPreferences(SharedPreferences preferences, String key, String value) {
        if (preferences == null) {
            return;
        }
        preferences.edit().putString(key, value).apply();
    }

    /** The long under key, 0 when none is stored. */
    public static long getLongSharedPreference(SharedPreferences preferences, String key) {
        if (preferences == null) {
            return 0L;
        }
        return preferences.getLong(key, 0L);
    }
}
