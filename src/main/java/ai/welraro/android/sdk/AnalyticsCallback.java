package ai.welraro.android.sdk;

import androidx.annotation.Keep;

import java.util.Map;

/**
 * Implemented by the host app to receive the SDK's analytics: its events (with their properties) and
 * the exceptions it catches, set through WelraroLib.setAnalyticsCallback.
 */
@Keep
public interface AnalyticsCallback {

    void logEvent(String event, Map<String, Object> properties);

    void logException(Throwable throwable);

    void logException(Throwable throwable, String message);
}
