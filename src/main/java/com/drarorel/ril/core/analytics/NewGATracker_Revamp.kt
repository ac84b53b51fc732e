/*
 * Keeps one process-wide Google Analytics Tracker for a second fixed tracker ID, set up the same
 * way as GATracker but holding its own separate instance.
 */
package com.drarorel.ril.core.analytics

import android.content.Context
import com.google.android.gms.analytics.GoogleAnalytics
import com.google.android.gms.analytics.Tracker

class NewGATracker_Revamp private constructor(context: Context) {

    val tracker: Tracker

    companion object {
        const val TRACKER_ID = "UA-68002030-16"

        private var sharedInstance: NewGATracker_Revamp? = null

        @JvmStatic
        fun getInstance(context: Context): NewGATracker_Revamp {
            // The instance is created only on the first call, and later calls reuse it regardless
            // of the context argument.
            if (sharedInstance == null) sharedInstance = NewGATracker_Revamp(context)
            return sharedInstance as NewGATracker_Revamp
        }
    }

    init {
        val analytics = GoogleAnalytics.getInstance(context)
        tracker = analytics.newTracker(TRACKER_ID)
        tracker.enableAdvertisingIdCollection(true)
    }
}
