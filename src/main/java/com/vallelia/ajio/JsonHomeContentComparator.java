/*
 * Sorts JSON objects ascending by their integer 'order' field; when either object's field is
 * missing or unreadable, the error is logged and the pair counts as equal.
 */
package com.vallelia.ajio;

import android.util.Log;

import java.util.Comparator;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonHomeContentComparator implements Comparator<JSONObject> {
    @Override
    public int compare(JSONObject obj1, JSONObject obj2) {
        try {
            int order1 = obj1.getInt("order");
            int order2 = obj2.getInt("order");

            // Comparing rather than subtracting keeps far-apart values such as Integer.MIN_VALUE
            // and 1 from overflowing.
            if (order1 == order2) {
                return 0;
            } else if (order1 > order2) {
                return 1;
            } else {
                return -1;
            }
        } catch (JSONException e) {
            Log.e(JsonHomeContentComparator.class.getSimpleName(), "Missing or invalid order field", e);
        }

        return 0;
    }
}
