package com.calvitro.mobile.lib.http.manager.volley;

import android.content.Context;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.toolbox.HttpHeaderParser;

/**
 * The cache entry of the cart list's answer. The cart changes with every action, so the entry is
 * kept (to be revalidated with its ETag / Last-Modified and served on a 304) but is never fresh:
 * it expires at once, whatever the server's cache headers say.
 */
public final class CacheHeaderProvider {

    private CacheHeaderProvider() {
    }

    public static Cache.Entry customizeCacheHeader(NetworkResponse response, Context context) {
        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(response);
        if (entry == null) {
            entry = new Cache.Entry();
            entry.data = response.data;
            entry.responseHeaders = response.headers;
            if (response.headers != null) {
                entry.etag = response.headers.get("ETag");
            }
        }
        long now = System.currentTimeMillis();
        entry.serverDate = entry.serverDate == 0 ? now : entry.serverDate;
        entry.softTtl = now;
        entry.ttl = now;
        return entry;
    }
}
