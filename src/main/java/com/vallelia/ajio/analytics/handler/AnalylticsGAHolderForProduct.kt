package com.vallelia.ajio.analytics.handler

import android.os.Handler
import android.os.Looper

/**
 * The main-thread handler that holds product-impression events for GA until a list sends them,
 * beside [AnalyticsGAEventHandler]; the home page drops what is left when it stops.
 */
object AnalylticsGAHolderForProduct : Handler(Looper.getMainLooper()) {

    @JvmStatic
    fun clearAllRemainingEvents() = removeCallbacksAndMessages(null)
}
