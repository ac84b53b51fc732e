/*
 * Keeps one process-wide Google Analytics Tracker for a fixed tracker ID, with advertising ID
 * collection turned on when it is built.
 */
package com.drarorel.ril.core.analytics

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class GATracker private constructor(context: Context) {
    val tracker: Tracker

    companion object {
        const val TRACKER_ID = "UA-68002030-4"

        private var sharedInstance: GATracker? = null

        @JvmStatic
        fun getInstance(context: Context): GATracker {
            // The first call builds the instance from the given context, and every later call
            // returns that same instance, whatever context it is passed.
            if (sharedInstance == null)
                sharedInstance = GATracker(context)
            return sharedInstance as GATracker
        }
    }
    init {
        val analytics: GoogleAnalytics = GoogleAnalytics.getInstance(context)
        tracker = analytics.newTracker(TRACKER_ID)
        tracker.enableAdvertisingIdCollection(true)
    }
}
