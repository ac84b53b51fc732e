/*
 * Wraps the org.json getters so that a missing key, a bad index or a value of the wrong type gives
 * null instead of a checked JSONException.
 */
package com.vallelia.ajio.utility;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParserUtils {


    public static JSONArray getJSONArray(JSONObject object, String key) {
        JSONArray array = null;
        // Only JSONException is caught, so a null object or array still throws
        // NullPointerException.
        try {
            array = object.getJSONArray(key);
        } catch (JSONException ignored) {
        }
        return array;
    }

    public static JSONObject getJSONObject(JSONArray array, int index) {
        JSONObject object = null;
        try {
            object = array.getJSONObject(index);
        } catch (JSONException ignored) {
        }
        return object;
    }

    public static String getString(JSONObject object, String key) {
        String strVal = null;
        try {
            strVal = object.getString(key);
        } catch (JSONException ignored) {
        }
        return strVal;
    }
}
