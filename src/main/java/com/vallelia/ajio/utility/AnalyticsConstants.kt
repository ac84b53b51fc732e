/*
 * Shared string constants for analytics: screen names, web-view load event and trace names, event
 * parameter keys in EventKeys, and parameter values in EventValues.
 */
package com.vallelia.ajio.utility

object AnalyticsConstants {

    const val PLP_SCREEN = "/PLP Screen"

    const val SLP_SCREEN = "/SLP Screen"

    const val EVENT_WEB_VIEW_LOAD = "WEB_VIEW_LOAD"
    const val TRACE_WEB_VIEW_STATUS = "WEB_VIEW_STATUS"
    const val TRACE_WEB_VIEW_URL = "WEB_VIEW_URL"
    const val TRACE_WEB_VIEW_URL_TYPE = "WEB_VIEW_URL_TYPE"
    const val TYPE_SIZE_GUIDE = "SIZE_GUIDE"
    const val TYPE_GENERAL = "GENERAL"
    const val TRACE_WEB_VIEW_SUCCESS = "WEB_VIEW_SUCCESS"

    /**
     * Parameter keys attached to events, all in lower snake_case.
     */
    object EventKeys {
        const val FILTER_CATEGORY = "filter_category"
        const val NO_OF_FILTERS = "no_of_filters"
        const val NO_OF_SUGGESTION = "no_of_suggestion"
        const val POSITION_OF_FILTER = "position_of_filter"
        const val POSITION_OF_CLICK = "position_of_click"
        const val NO_OF_ADDRESSES = "no_of_addresses"
        const val BROWSER_TYPE = "browser_type"
        const val FILLED_CHAR = "filled_char"
    }

    /**
     * Human-readable lower-case labels, some containing spaces and hyphens, so anything matching
     * on them must use the exact text.
     */
    object EventValues {
        const val AJIO = "ajio"
        const val PRODUCT_OOS = "product oos"
        const val NON_SERVICABLE = "non - serviceable"
        const val EXTERNAL_BROWSER = "external browser"
        const val IN_APP_CHROME_BROWSER = "in-app chrome browser"
        const val IN_APP_WEBVIEW = "in-app webview"
        const val OTHERS = "others"
    }
}
