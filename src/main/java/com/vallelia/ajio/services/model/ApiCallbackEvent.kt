/*
 * Times the lifecycle events of one network call and reports them to a performance Trace and to a
 * debug log map. A "callStart" event resets the state and starts the clock. Each later event
 * stores the milliseconds since that start as a metric named after the event. Events ending in
 * "End" or "Released" also store the time since their matching start event. "callEnd" or
 * "callFailed" stops the trace. setTrace must run first for metrics to be recorded; until then
 * only the local map is filled.
 */
package com.vallelia.ajio.services.model

import android.content.Context
import com.google.firebase.perf.metrics.Trace
import com.vallelia.ajio.remoteconfig.app.ConfigManager
import timber.log.Timber

class ApiCallbackEvent(
        private var traceName: String?,
        private var apiUrl: String
) {

    private var callStartNanos: Long = 0
    private var apiTrace: Trace? = null
    /**
     * Maps each event name to its milliseconds after callStart, in arrival order; it is emptied on
     * every callStart and is read only by logTrace.
     */
    private var traceNameTime = linkedMapOf<String, Long>()

    companion object {
        const val API_CALL_START = "callStart"
        private const val PDP_API_ANDROID = "pdp_api_android"
        private const val HOME_API_ANDROID = "home_payload_api_android"
        private const val HOME_API_ANDROID_EXP = "home_payload_api_android_exp"
        private const val PLP_API_ANDROID = "plp_api_android"
        private const val IDENTITY_OAUTH_API_ANDROID = "identity_oauth_api_android"
        private const val PAYMENT_API_ANDROID = "payment_api_android"
        private const val WEBLINK_API_ANDROID = "weblink_api_android"
        private const val SESSION_SECOND_CALL = "_2"
        fun getSystemNano() = System.nanoTime()

        private fun isStopName(apiEventName: String) = "callFailed" == apiEventName || "callEnd" == apiEventName

        // The first URL substring that matches (ignoring case) picks the name. A null, empty or
        // unmatched URL gives null. For example, ".../aggregator/pdp/..." gives pdp_api_android,
        // or pdp_api_android_2 if the set already holds that name.
        fun getTraceName(url: String?, apiTrackMap: HashSet<String>?, context: Context): String? {
            var traceName: String? = null
            if (!url.isNullOrEmpty()) {
                if (url.contains("aggregator/pdp/", true)) {
                    traceName = PDP_API_ANDROID
                } else if (url.contains("payloadReductionLandingPage", true)) {
                    // The remote config flag picks between the two home payload trace names.
                    traceName = if (ConfigManager.getInstance(context).configProvider.getBoolean("sis_splash_exp")) {
                        HOME_API_ANDROID_EXP
                    } else HOME_API_ANDROID
                } else if (url.contains("products/category", true)) {
                    traceName = PLP_API_ANDROID
                } else if (url.contains("oauth/token", true)) {
                    traceName = IDENTITY_OAUTH_API_ANDROID
                } else if (url.contains("payment-instruments/all", true)) {
                    traceName = PAYMENT_API_ANDROID
                } else if (url.contains("rilfnl/category", true)) {
                    traceName = WEBLINK_API_ANDROID
                }

                // The suffix is added only once, so a third call still gets the "_2" name.
                if (apiTrackMap?.contains(traceName) == true) {
                    traceName += SESSION_SECOND_CALL;
                }
            }
            return traceName
        }
    }

    init {
        traceNameTime.clear();
    }

    /**
     * Maps an end event to its duration metric, e.g. "dnsEnd" to "dnsTime" and
     * "connectionReleased" to "connectionTime"; any other name gives null.
     */
    private fun getApiEventCompleteName(apiEventEndName: String): String? {
        return when {
            apiEventEndName.contains("End") -> {
                apiEventEndName.replace("End", "Time")
            }
            apiEventEndName.contains("Released") -> {
                apiEventEndName.replace("Released", "Time")
            }
            else -> null
        }
    }

    /**
     * Maps an end event to its paired start metric, e.g. "dnsEnd" to "dnsStart" and
     * "connectionReleased" to "connectionAcquired".
     */
    private fun getApiEventStartName(apiEventEndName: String): String? {
        return when {
            apiEventEndName.contains("End") -> {
                apiEventEndName.replace("End", "Start")
            }
            apiEventEndName.contains("Released") -> {
                apiEventEndName.replace("Released", "Acquired")
            }
            else -> null
        }
    }

    private fun logTrace() {
        traceNameTime.let {
            val messageBuilder = StringBuilder()
            messageBuilder.append("$traceName\n")
            it.forEach { (traceName, time) ->
                messageBuilder.append("$traceName ${time}ms\n")
            }
            Timber.d("ApiTimeLogs: $messageBuilder")
        }
    }

    private fun reset() {
        traceNameTime.clear()
        callStartNanos = 0
    }

    /**
     * With no trace set this is always true. With a trace set, only a callStart returns true, and
     * it stops the current trace first.
     */
    fun isTraceRequired(apiEventName: String) = apiTrace?.run {
        when {
            API_CALL_START.equals(apiEventName, true) -> {
                apiTrace?.stop()
                true
            }
            else -> false
        }
    } ?: true

    fun setTrace(trace: Trace) {
        apiTrace = trace
    }

    fun trace(apiEventName: String, url: String, exception: java.lang.Exception? = null) {
        apiUrl = url
        when {
            API_CALL_START.equals(apiEventName, true) -> {
                reset()
                callStartNanos = getSystemNano()
                apiTrace?.start()
                apiTrace?.putMetric(apiEventName, 0)
            }
            else -> {
                // The value is truncated to whole milliseconds: 2,500,000 ns gives 2.5, stored as
                // 2.
                val elapsedMillis = getElapsedNanos().toLong()
                apiTrace?.putMetric(apiEventName, elapsedMillis)
                traceNameTime[apiEventName] = elapsedMillis

                if (apiEventName.endsWith("End") || apiEventName.endsWith("Released")) {
                    val apiEventStartName = getApiEventStartName(apiEventName)
                    val apiEventCompleteName = getApiEventCompleteName(apiEventName)
                    if (apiEventStartName != null && apiEventCompleteName != null) {
                        // If no trace is set, the start counts as 0. Example: secureConnectStart
                        // at 40 and secureConnectEnd at 95 store secureConnectTime as 55.
                        val startTime = apiTrace?.getLongMetric(apiEventStartName) ?: 0L
                        apiTrace?.putMetric(apiEventCompleteName, elapsedMillis - startTime)
                    }
                }
                if (isStopName(apiEventName)) {
                    stopTrace()
                }
            }
        }
        // The exception is only logged, after the event has already been recorded.
        exception?.let {
            Timber.e("ApiCallbackEvent:: Url: $apiUrl")
            Timber.e(it, "ApiCallbackEvent:: apiEventName: $apiEventName")
        }
    }

    /**
     * Despite the name, this returns milliseconds as a Float, measured from callStartNanos.
     */
    private fun getElapsedNanos() = (getSystemNano() - callStartNanos) * 1f / 1_000_000

    private fun stopTrace() {
        apiTrace?.stop()
    }

    fun isTraceSet(): Boolean {
        return apiTrace != null
    }
}
