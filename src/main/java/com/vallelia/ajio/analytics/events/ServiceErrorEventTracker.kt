/*
 * Builds one flat map of string values per failed service call and hands it to AnalyticsManager's
 * pushEvents, under the same event name from both entry points. The two methods differ only in
 * which keys they fill. Null texts become empty strings, and an empty screen name falls back to
 * the analytics manager's current screen.
 */
package com.vallelia.ajio.analytics.events

import com.vallelia.ajio.analytics.AnalyticsManager

/**
 * Reports a failed service call to analytics as a "serviceErrorEvent": which service, the error
 * text and code, and where it happened.
 */
object ServiceErrorEventTracker {

    private const val EVENT_NAME = "serviceErrorEvent"

    @JvmStatic
    @JvmOverloads
    fun trackServiceErrorEvent(
        serviceName: String?,
        errorMessage: String?,
        errorCode: Int,
        requestUrl: String? = null,
        isBlocking: Boolean = false,
        screenName: String? = "",
        journey: String? = ""
    ) {
        val event = HashMap<String, String?>()
        event["Event"] = EVENT_NAME
        event["serviceName"] = serviceName.orEmpty()
        event["errorMessage"] = errorMessage.orEmpty()
        event["errorCode"] = errorCode.toString()
        event["requestUrl"] = requestUrl.orEmpty()
        event["isBlocking"] = isBlocking.toString()
        // Both null and "" take AnalyticsManager.getScreenName(), so the default "" also resolves
        // to the current screen.
        event["screenName"] = if (screenName.isNullOrEmpty()) AnalyticsManager.getScreenName() else screenName
        event["journey"] = journey.orEmpty()
        AnalyticsManager.getInstance().pushEvents(event)
    }

    /** A payment call's failure: the request id stands for the service, with its own description. */
    @JvmStatic
    fun trackPaymentServiceErrorEvents(
        requestId: String?,
        errorMessage: String?,
        errorDescription: String?,
        statusCode: Int,
        isBlocking: Boolean,
        screenName: String?,
        journey: String?
    ) {
        val event = HashMap<String, String?>()
        event["Event"] = EVENT_NAME
        event["serviceName"] = requestId.orEmpty()
        event["errorMessage"] = errorMessage.orEmpty()
        // errorDescription is written only on this path, and requestUrl is never written here.
        event["errorDescription"] = errorDescription.orEmpty()
        event["errorCode"] = statusCode.toString()
        event["isBlocking"] = isBlocking.toString()
        event["screenName"] = if (screenName.isNullOrEmpty()) AnalyticsManager.getScreenName() else screenName
        event["journey"] = journey.orEmpty()
        AnalyticsManager.getInstance().pushEvents(event)
    }
}
