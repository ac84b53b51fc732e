package unnamed;

import android.util.Log;

/**
 * Reports a caught exception that the app does not treat as fatal (crash-reporting hook).
 */
public final class cm {
    private static final String TAG = "NonFatal";

    private cm() {
    }

    public static void a(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, "non-fatal exception", throwable);
        }
    }
}
