package com.vallelia.ajio.services.service;

import android.content.Context;

import com.calvitro.mobile.lib.http.converter.DataConverter;
import com.calvitro.mobile.lib.http.manager.volley.VolleyPersistenceManager;
import com.drarorel.ril.core.network.model.DataError;

/**
 * Hands out the app's one ContentServiceHelper: an OCCServiceHelper over a Volley persistence
 * manager, made on first use and shared by every screen and repository, one for GET caching on and
 * one for it off.
 */
public class ContentServiceHelperBuilder {

    private static ContentServiceHelperBuilder instance;

    private final Context context;
    private ContentServiceHelper cachingHelper;
    private ContentServiceHelper nonCachingHelper;

    private ContentServiceHelperBuilder(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static synchronized ContentServiceHelperBuilder getInstance(Context context) {
        if (instance == null) {
            instance = new ContentServiceHelperBuilder(context);
        }
        return instance;
    }

    /**
     * @param isCacheEnable true for the helper that caches GET replies
     */
    public synchronized ContentServiceHelper build(boolean isCacheEnable) {
        if (isCacheEnable) {
            if (cachingHelper == null) {
                cachingHelper = create(true);
            }
            return cachingHelper;
        }
        if (nonCachingHelper == null) {
            nonCachingHelper = create(false);
        }
        return nonCachingHelper;
    }

    private ContentServiceHelper create(boolean isCacheEnable) {
        return new OCCServiceHelper(context, new VolleyPersistenceManager(context),
                DataConverter.Helper.build(Object.class, DataError.class, null), isCacheEnable);
    }
}
