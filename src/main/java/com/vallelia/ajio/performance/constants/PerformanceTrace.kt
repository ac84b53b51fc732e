package com.vallelia.ajio.performance.constants

import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace

/**
 * Firebase Performance traces of the home page (Ajio and Luxe), the product page and the app
 * launch up to the home page. A trace starts once; stopping one that is not running does nothing.
 */
object PerformanceTrace {

    private const val HOME_TRACE = "home_page_load"
    private const val LUXE_HOME_TRACE = "luxe_home_page_load"
    private const val PDP_TRACE = "pdp_page_load"
    private const val APP_LAUNCH_HOME_TRACE = "app_launch_home"

    private val running = HashMap<String, Trace>()

    @JvmStatic
    fun startHomeTrace() = start(HOME_TRACE)

    @JvmStatic
    fun stopHomeTrace() = stop(HOME_TRACE)

    @JvmStatic
    fun startLuxeHomeTrace() = start(LUXE_HOME_TRACE)

    @JvmStatic
    fun stopLuxeHomeTrace() = stop(LUXE_HOME_TRACE)

    @JvmStatic
    fun startPdpTrace() = start(PDP_TRACE)

    @JvmStatic
    fun stopPdpTrace() = stop(PDP_TRACE)

    /** Stops the launch trace when the home page has shown. */
    @JvmStatic
    fun stopAppLaunchHomeTrace() = stop(APP_LAUNCH_HOME_TRACE)

    @Synchronized
    private fun start(name: String) {
        if (running.containsKey(name)) {
            return
        }
        val trace = FirebasePerformance.getInstance().newTrace(name)
        trace.start()
        running[name] = trace
    }

    @Synchronized
    private fun stop(name: String) {
        running.remove(name)?.stop()
    }
}
