/*
 * Static helpers over the app's default SharedPreferences. The typed set methods write one key and
 * commit at once, and the typed getters read with fixed defaults: false, 0, 0L or an empty string.
 * The SharedPreferences object and a single Editor are cached in static fields on first use, so
 * the Context passed on later calls is no longer used. Recent searches are held in an in-memory
 * LinkedHashSet that is loaded once from the stored string set, trimmed and appended to in
 * insertion order, and written back whole.
 */
package com.vallelia.ajio.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.Set;

public class AppPreferencesManager {

    private static SharedPreferences mPrefence;
    private static SharedPreferences.Editor mEditor;
    private static LinkedHashSet<String> mPreviousSearchList;

    /**
     * Key names for values stored through this class.
     */
    public static class Keys {

        public static final String PREVIOUS_SEARCH_DATA = "previous_search_data";

        public static final String CART_COUNT = "cart_count";

    }

    public static void set(Context context, String key, boolean value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putBoolean(key, value);
        // commit blocks until the value is written.
        editor.commit();
    }

    public static void clearCachedPincode(Context context){
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        // Removes only this one key; every other stored value stays.
        editor.remove("PDP_PINCODE_CACHE_KEY");
        editor.commit();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    private static boolean getBoolean(Context context, String key, boolean defaultvalue) {
        return getSharedPreferences(context).getBoolean(key, defaultvalue);
    }

    public static void set(Context context, String key, int value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putInt(key, value);
        editor.commit();
    }

    public static int getInt(Context context, String key) {
        return getInt(context, key, 0);
    }

    private static int getInt(Context context, String key, int defaultValue) {
        return getSharedPreferences(context).getInt(key, defaultValue);
    }

    public static void set(Context context, String key, long value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putLong(key, value);
        editor.commit();
    }

    /**
     * Takes the default before the key, so a caller can pass an int literal; it is widened to long
     * for the private lookup.
     */
    public static long getLong(Context context, int defaultValue, String key) {
        return getLong(context, key, defaultValue);
    }

    public static long getLong(Context context, long defaultValue, String key) {
        return getLong(context, key, defaultValue);
    }

    public static long getLong(Context context, String key) {
        return getLong(context, key, 0);
    }

    private static long getLong(Context context, String key, long defaultValue) {
        return getSharedPreferences(context).getLong(key, defaultValue);
    }

    public static void set(Context context, String key, String value) {
        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        editor.putString(key, value);
        editor.commit();
    }

    public static String getString(Context context, String key) {
        // A missing key yields an empty string rather than null.
        return getString(context, key, ""); //$NON-NLS-1$
    }

    private static String getString(Context context, String key,
                                    String defaultValue) {
        return getSharedPreferences(context)
                .getString(key, defaultValue);
    }

    public static Set<String> getPreviousSearch(Context context) {
        // Copy into an own set so the stored set is never modified in place
        if (mPreviousSearchList == null) {
            Set<String> list = getSharedPreferences(context).getStringSet(Keys.PREVIOUS_SEARCH_DATA, null);
            // Loaded only on the first call in the process; later calls return this same in-memory
            // set.
            mPreviousSearchList = new LinkedHashSet<>();
            if (list != null) {
                mPreviousSearchList.addAll(list);
            }
        }

        return mPreviousSearchList;
    }

    public static void addPreviousSearch(Context context, String searchHistoryData) {
        Set<String> set = getPreviousSearch(context);

        // At most one entry is dropped, the oldest in insertion order, and only when the size
        // exceeds 10. Example: at 10 entries nothing is dropped and the add makes 11; at 11 one is
        // dropped and the add makes 11 again. A term already present is not added again and keeps
        // its old position.
        if (set.size() > 10) {
            Iterator<String> itr = set.iterator();
            if (itr.hasNext()) {
                itr.next();
                itr.remove();
            }
        }

        set.add(searchHistoryData);

        SharedPreferences.Editor editor = getSharedPreferencesEditor(context);
        // The whole set is written under one key, replacing the stored set.
        editor.putStringSet(Keys.PREVIOUS_SEARCH_DATA, set);
        editor.commit();
    }

    public static SharedPreferences getSharedPreferences(Context context) {
        if (mPrefence == null) {
            mPrefence = PreferenceManager.getDefaultSharedPreferences(context);
        }
        return mPrefence;
    }

    private static SharedPreferences.Editor getSharedPreferencesEditor(Context context) {
        // The same Editor is shared by all writers, and each commit saves whatever changes it
        // holds.
        if (mEditor == null)
            mEditor = getSharedPreferences(context).edit();
        return mEditor;
    }
}
