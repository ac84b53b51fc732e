/*
 * Callback contract through which payment code gets an Android Context and reports analytics
 * events, service errors, timings and screen interactions; being Parcelable, an implementation can
 * travel inside a Bundle or Intent.
 */
package com.vallelia.ajio.payment.listener;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcelable;

public interface PECallBack extends Parcelable {
    Context getContext();
    void logEvent(String eventName, String eventAction);
    /**
     * Same as the two-argument form, plus a Bundle of extra event data.
     */
    void logEvent(String eventName, String eventAction, Bundle data);
    /**
     * Carries the failing call's error type, message, numeric code and URL together.
     */
    void logServiceError(String errorType, String errorMessage, int errorCode, String errorURL);
    void logScreenOpenEvent(String title);
    void logBannerImpressionEvent(String bannerID, String bannerName);
    void logServiceTimeEvent(long duration, String url);
    void sendScreenInteractionEvent(String action, String category, String label, final Bundle data);
}
