/*
 * Passes objects between screens through one process-wide table keyed by string. Each stored
 * object can be read only once, because reading it also removes it.
 */
package com.vallelia.ajio.utility;

import java.util.Hashtable;

public class IntentHelper {
    private Hashtable<String, Object> _hash;
    private static IntentHelper _instance;

    private IntentHelper() {
        _hash = new Hashtable<String, Object>();
    }

    private static IntentHelper getInstance() {
        if (_instance == null)
            _instance = new IntentHelper();
        return _instance;
    }

    /**
     * Storing under a key that is already used replaces the earlier object. Hashtable throws
     * NullPointerException for a null key or object.
     */
    public static void addObjectForKey(Object object, String key) {
        IntentHelper helper = getInstance();
        helper._hash.put(key, object);
    }

    public static Object getObjectForKey(String key) {
        IntentHelper helper = getInstance();
        Object object = helper._hash.get(key);
        // Removing on read makes a second read of the same key return null.
        helper._hash.remove(key);
        return object;
    }
}
