package com.vallelia.ajio.analytics.handler

import android.os.Handler
import android.os.Looper

/**
 * The shared main-thread handler that the home page's multi-item widget rows (curated, dynamic and
 * product widgets) hold for their impression events, beside [AnalyticsGAEventHandler].
 */
class AnalyticsGAEventHandlerMultipleWidget private constructor() : Handler(Looper.getMainLooper()) {

    companion object {
        private val INSTANCE: AnalyticsGAEventHandlerMultipleWidget by lazy { AnalyticsGAEventHandlerMultipleWidget() }

        @JvmStatic
        fun getInstance(): AnalyticsGAEventHandlerMultipleWidget = INSTANCE
    }
}
