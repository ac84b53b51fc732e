package unnamed;

import android.util.Log;

/**
 * Reports a caught exception that the app does not treat as fatal (crash-reporting hook).
 */
public final class NonFatalReporter {
    private static final String TAG = "NonFatal";

    private NonFatalReporter() {
    }

    public static void logException(Throwable throwable) {
        if (throwable != null) {
            Log.e(TAG, "non-fatal exception", throwable);
        }
    }
}
