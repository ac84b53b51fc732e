package unnamed;

import android.util.LruCache;

import androidx.annotation.Keep;

import ai.welraro.android.sdk.data.api.QueryResults;

import java.util.ArrayList;
import java.util.List;

/**
 * Search results fetched for the chat's search screens, kept by their url (the most recent 20), and
 * the urls whose results the server said not to keep.
 */
@Keep
public class SearchResultCache {

    public static final int MAX_ENTRIES = 20;

    private static final LruCache<String, ArrayList<QueryResults>> cache = new LruCache<>(MAX_ENTRIES);

    public static final List<String> nonCachedUrls = new ArrayList<>();

    public static LruCache<String, ArrayList<QueryResults>> getCache() {
        return cache;
    }

    public static void clear() {
        cache.evictAll();
        synchronized (nonCachedUrls) {
            nonCachedUrls.clear();
        }
    }
}
