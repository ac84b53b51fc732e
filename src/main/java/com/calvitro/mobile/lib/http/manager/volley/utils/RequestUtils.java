package com.calvitro.mobile.lib.http.manager.volley.utils;

import android.content.Context;

import java.io.InputStream;

/**
 * The commerce client's request helpers: the payment client's error-body checks and conversions,
 * and the response stored with the app for a request (a raw resource named after the request id)
 * that stands in when the server answers a menu request with an error.
 */
public class RequestUtils extends payment.ril.com.network.manager.volley.util.RequestUtils {

    /**
     * The raw resource named after requestId (lower case, non-alphanumerics as "_"), or "{}" when
     * the app holds none.
     */
    public static String getLocalResponse(Context context, String requestId) {
        if (context == null || requestId == null) {
            return "{}";
        }
        String name = requestId.toLowerCase().replaceAll("[^a-z0-9_]", "_");
        int resourceId = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (resourceId == 0) {
            return "{}";
        }
        InputStream inputStream = getInputStream(context, resourceId);
        return readFromInputStream(inputStream);
    }
}
