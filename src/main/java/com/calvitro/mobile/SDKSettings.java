/*
 * Provides static helpers that write and read strings in the app's default SharedPreferences and
 * look up string resources by id.
 */
package com.calvitro.mobile;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.calvitro.mobile.utility.HTTPConstants;

import java.util.HashMap;
import java.util.Map;

public final class SDKSettings {

    public static final String client_id = "YOUR_CLIENT_ID";

    public static final String client_secret = "YOUR_CLIENT_SECRET";

    private static final Map<String, String> settings = new HashMap<>();

    public static void setSettingValue(String key, String value){
        settings.put(key, value);
    }

    public static String getSettingValue(String key) {
        return HTTPConstants.BASE_URL;
    }

    public static void setSharedPreferenceString(Context context, String key, String value) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = settings.edit();
        editor.putString(key, value);
        // commit writes synchronously and blocks the calling thread until the preference file is
        // saved; its boolean result is ignored.
        editor.commit();
    }

    public static String getSharedPreferenceString(Context context, String key) {
        PreferenceManager.getDefaultSharedPreferences(context);
        SharedPreferences settings = PreferenceManager
                .getDefaultSharedPreferences(context);
        // A key that was never stored yields an empty string rather than null.
        return settings.getString(key, "");
    }

    public static String getConstant(Context context, int id) {
        // Resources.getString throws Resources.NotFoundException when id names no string resource.
        String value = context.getResources().getString(id, "");
        return value;
    }
}
