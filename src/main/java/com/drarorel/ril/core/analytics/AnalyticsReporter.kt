/*
 * Declares the reporting contract: generic events carrying an optional Bundle, button taps with a
 * numeric value, service errors with a category and a code, and Firebase Performance traces looked
 * up by name.
 */
package com.drarorel.ril.core.analytics

import android.os.Bundle
import com.google.firebase.perf.metrics.Trace

interface AnalyticsReporter {
    fun pushEvent(
        event: String?,
        action: String?,
        name: Any?,
        screenName: String?,
        bundle: Bundle?
    )

    fun pushButtonTapEvent(action: String, name: String, screenName: String, value: Int)

    fun pushServiceErrorEvent(
        category: String,
        action: String,
        name: String,
        code: Int,
        screenName: String,
        value: Int,
        bundle: Bundle?
    )

    fun getTrace(traceName: String): Trace
}
