// Stand-in for Places of the Google Places SDK (com.google.android.libraries.places:places), whose served
// versions need a newer build (their metadata is too new): it keeps the API key it was initialised with.
package com.google.android.libraries.places.api;

import android.content.Context;

public final class Places {

    private static String apiKey;

    private Places() {
    }

    public static synchronized void initialize(Context context, String key) {
        apiKey = key;
    }

    public static synchronized boolean isInitialized() {
        return apiKey != null;
    }
}
