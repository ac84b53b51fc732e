/*
 * Constant string names for custom performance traces: application start, per-screen page loads,
 * and the cold and hot start metrics.
 */
package com.vallelia.ajio.performance.constants

object PerformanceCustomTrace {

    const val APPLICATION_START_TIME = "application_start_time"

    const val APP_LAUNCH = "page_load_app_start"
    const val HOME = "page_load_home"
    const val LUXE_HOME = "page_load_luxe_home"
    const val PLP = "page_load_plp"
    const val PDP = "page_load_pdp"
    const val CUSTOMER_TYPE = "page_load_customer_type"

    /**
     * Metric labels carry their unit, seconds, inside the string.
     */
    const val COLD_START_TIME_METRIC = "Cold Start Time (Seconds)"
    const val HOT_START_TIME_METRIC = "Hot Start Time (Seconds)"

}
