package com.vallelia.ajio.utility;

import android.util.Log;

/**
 * The app's debug log, as LoadMoreManager calls it: a message under a tag.
 */
public final class AJIO_LOG {

    private AJIO_LOG() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }
}
