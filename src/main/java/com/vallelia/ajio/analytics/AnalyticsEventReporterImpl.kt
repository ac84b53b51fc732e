/*
 * Maps the network layer's AnalyticsReporter calls onto the app's GTM events and Firebase
 * Performance. Each push forwards a reduced set of its arguments to the manager's GTMEvents, and
 * getTrace hands back a new Firebase trace. There is one lazily created instance.
 */
package com.vallelia.ajio.analytics

import android.os.Bundle
import com.drarorel.ril.core.analytics.AnalyticsReporter
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * The analytics reporter that the network layer is handed (the content service helper and the
 * OkHttp client): its events go to GTM, its traces are Firebase Performance's.
 */
class AnalyticsEventReporterImpl private constructor() : AnalyticsReporter {

    /**
     * This is looked up on every access rather than stored, so it always reaches the manager's
     * current GTMEvents.
     */
    private val gtm: com.vallelia.ajio.analytics.events.GTMEvents
        get() = AnalyticsManager.getInstance().getGtmEvents()

    /**
     * The bundle is dropped. The name is turned into text with toString, and a null name stays
     * null.
     */
    override fun pushEvent(event: String?, action: String?, name: Any?, screenName: String?, bundle: Bundle?) {
        gtm.pushEvent(event, action, name?.toString(), screenName)
    }

    override fun pushButtonTapEvent(action: String, name: String, screenName: String, value: Int) {
        gtm.pushButtonTapEvent(action, name, screenName)
    }

    override fun pushServiceErrorEvent(
        category: String, action: String, name: String, code: Int, screenName: String, value: Int, bundle: Bundle?
    ) {
        // The code and name are joined as the GTM label, so code 404 and name "Not Found" give
        // "404:Not Found". The category, value and bundle are not sent.
        gtm.pushServiceErrorEvent(action, "$code:$name", screenName)
    }

    override fun getTrace(traceName: String): Trace = FirebasePerformance.getInstance().newTrace(traceName)

    companion object {
        private val reporter: AnalyticsEventReporterImpl by lazy { AnalyticsEventReporterImpl() }

        @JvmStatic
        fun getInstance(): AnalyticsEventReporterImpl = reporter
    }
}
