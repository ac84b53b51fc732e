package com.vallelia.ajio.startup

import android.os.Process
import android.os.SystemClock
import com.google.firebase.perf.FirebasePerformance
import com.vallelia.ajio.performance.constants.PerformanceCustomTrace

/**
 * The app's cold start: the time from the process start to the home page's first content, sent
 * once per process as a Firebase Performance trace (in seconds, as the metric's name says).
 */
object StartTimeObj {

    private var logged = false

    @JvmStatic
    @Synchronized
    fun logStartTime() {
        if (logged) return
        logged = true
        val seconds = (SystemClock.elapsedRealtime() - Process.getStartElapsedRealtime()) / 1000
        val trace = FirebasePerformance.getInstance().newTrace(PerformanceCustomTrace.APPLICATION_START_TIME)
        trace.start()
        trace.putMetric(PerformanceCustomTrace.COLD_START_TIME_METRIC, seconds)
        trace.stop()
    }
}
