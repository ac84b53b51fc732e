// Stand-in for FirebaseRemoteConfig of com.google.firebase:firebase-config, which the registry does not
// serve. It keeps the defaults and settings it is handed; fetch asks the servers' stand-in (stubs/server,
// its remote_config/fetch route, at the base URL of the setting shop.server) for the config's values, and
// activate makes the fetched values the active ones. A get answers from the active values, else from the
// defaults.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final String DEFAULT_VALUE_FOR_STRING = "";
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;
    public static final double DEFAULT_VALUE_FOR_DOUBLE = 0D;
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final int LAST_FETCH_STATUS_SUCCESS = -1;
    public static final int LAST_FETCH_STATUS_NO_FETCH_YET = 0;
    public static final int LAST_FETCH_STATUS_FAILURE = 1;
    public static final int LAST_FETCH_STATUS_THROTTLED = 2;

    private static FirebaseRemoteConfig instance;

    private final Map<String, String> defaults = new ConcurrentHashMap<>();
    private final Map<String, String> active = new ConcurrentHashMap<>();
    private volatile FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();
    private volatile int lastFetchStatus = LAST_FETCH_STATUS_NO_FETCH_YET;
    private volatile long fetchTimeMillis = -1L;
    /** The values of the last fetch, until activate applies them. */
    private volatile Map<String, String> fetched;
    private static final Executor FETCHES = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "remote-config-fetch");
        t.setDaemon(true);
        return t;
    });

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** getInstance() under the short name that older callers use. */
    public static FirebaseRemoteConfig a() {
        return getInstance();
    }

    public Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            if (e.getKey() != null && e.getValue() != null) defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        return Tasks.call(FETCHES, () -> {
            String base = server.ShopServer.address();
            if (base == null) throw new FirebaseRemoteConfigException("no config server: the setting shop.server is unset");
            String body;
            try (InputStream in = new URL(base + "/remote_config/fetch").openStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            JSONObject entries = new JSONObject(body).getJSONObject("entries");
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                String key = keys.next();
                values.put(key, String.valueOf(entries.get(key)));
            }
            fetched = values;
            lastFetchStatus = LAST_FETCH_STATUS_SUCCESS;
            fetchTimeMillis = System.currentTimeMillis();
            return null;
        });
    }

    /** Makes the last fetch's values the active ones (true), or finds none not yet applied (false). */
    public synchronized Task<Boolean> activate() {
        Map<String, String> values = fetched;
        if (values == null) return Tasks.forResult(false);
        fetched = null;
        active.clear();
        active.putAll(values);
        return Tasks.forResult(true);
    }

    private String value(String key) {
        String v = active.get(key);
        return v != null ? v : defaults.get(key);
    }

    /** The keys of the active values and the defaults that start with the prefix, in key order. */
    public java.util.Set<String> getKeysByPrefix(String prefix) {
        java.util.TreeSet<String> keys = new java.util.TreeSet<>();
        for (String key : defaults.keySet()) {
            if (key.startsWith(prefix == null ? "" : prefix)) keys.add(key);
        }
        for (String key : active.keySet()) {
            if (key.startsWith(prefix == null ? "" : prefix)) keys.add(key);
        }
        return keys;
    }

    /** The key's value (active, else default, else the empty string). */
    public FirebaseRemoteConfigValue getValue(String key) {
        String v = getString(key);
        return () -> v;
    }

    public String getString(String key) {
        String v = value(key);
        return v != null ? v : DEFAULT_VALUE_FOR_STRING;
    }

    public boolean getBoolean(String key) {
        String v = value(key);
        if (v == null) return DEFAULT_VALUE_FOR_BOOLEAN;
        switch (v.trim().toLowerCase()) {
            case "1": case "true": case "t": case "yes": case "y": case "on": return true;
            default: return false;
        }
    }

    public long getLong(String key) {
        String v = value(key);
        try {
            return v != null ? Long.parseLong(v.trim()) : DEFAULT_VALUE_FOR_LONG;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_LONG;
        }
    }

    public double getDouble(String key) {
        String v = value(key);
        try {
            return v != null ? Double.parseDouble(v.trim()) : DEFAULT_VALUE_FOR_DOUBLE;
        } catch (NumberFormatException e) {
            return DEFAULT_VALUE_FOR_DOUBLE;
        }
    }

    /** getLong under the short name that older callers use. */
    public long b(String key) {
        return getLong(key);
    }

    /** getString under the short name that older callers use. */
    public String c(String key) {
        return getString(key);
    }

    /** getBoolean under the short name that older callers use. */
    public boolean d(String key) {
        return getBoolean(key);
    }

    public FirebaseRemoteConfigInfo getInfo() {
        final FirebaseRemoteConfigSettings current = settings;
        final int status = lastFetchStatus;
        final long time = fetchTimeMillis;
        return new FirebaseRemoteConfigInfo() {
            @Override public long getFetchTimeMillis() { return time; }
            @Override public int getLastFetchStatus() { return status; }
            @Override public FirebaseRemoteConfigSettings getConfigSettings() { return current; }
        };
    }
}
