// Stand-in for DataLayer of Google Tag Manager (com.google.android.gms:play-services-tagmanager), not served
// by the registry: it keeps the events pushed into it, in order, and nothing is sent anywhere.
package com.google.android.gms.tagmanager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DataLayer {
    private final List<Map<String, Object>> pushed = new ArrayList<>();

    /** Builds a map from alternating keys and values, as the real DataLayer does. */
    public static Map<String, Object> mapOf(Object... keysAndValues) {
        if (keysAndValues.length % 2 != 0) throw new IllegalArgumentException("expected even number of key-value pairs");
        Map<String, Object> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            if (!(keysAndValues[i] instanceof String)) throw new IllegalArgumentException("key is not a string: " + keysAndValues[i]);
            map.put((String) keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    public synchronized void push(Map<String, Object> update) {
        pushed.add(new HashMap<>(update));
    }
}
