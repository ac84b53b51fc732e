/*
 * Logging callbacks for screens, events, service errors, timings and banner impressions, plus a
 * Context. Extending Parcelable lets an implementation travel inside a Bundle or Intent extras.
 */
package payment.ril.com.listener;

import android.content.Context;
import android.os.Parcelable;

public interface PECallBack extends Parcelable {

    void logScreenOpenEvent(String screenName);

    void logEvent(String eventName, String data);

    void logServiceError(String serviceName, String url, int errorCode, String errorMessage);

    void logServiceTimeEvent(long timeTaken, String url);

    void logBannerImpressionEvent(String bannerId, String location);

    Context getContext();
}
