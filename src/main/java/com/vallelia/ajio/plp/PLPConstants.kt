/*
 * Holds the string keys, view-type numbers and PLP variant codes shared across the PLP code, plus
 * one mutable screen name. All values are compile-time constants except screenName, which
 * storePLPScreenName writes and getPLPScreenName reads, so a read returns the last stored name, or
 * the default before any store.
 */
package com.vallelia.ajio.plp

object PLPConstants {

    const val WIDGET_TYPE = "widgetType"
    const val WIDGET_OPTION_NAME = "widgetOptionName"
    const val WIDGET_SOURCE = "widget"
    const val WIDGET_NAME = "widgetName"
    const val WIDGET_COMPONENT_NAME = "widgetComponentName"
    const val WIDGET_ID = "widgetID"
    const val WIDGET_FILTERS = "widgetFilters"
    const val WIDGET_STORE = "widgetStore"
    const val SHOW_DEFAULT_WIDGET = "showDefaultWidget"
    const val WIDGET_MIN_PROD_COUNT = "widgetMinProdCount"
    const val SHOW_VIEW_ALL_WIDGET = "showViewAllWidget"

    const val TOGGLE_A = "A"
    const val TOGGLE_B = "B"
    const val TOGGLE_C = "C"

    /**
     * View-type numbers run 1 to 27, with TYPE_AUTO_CORRECT_VIEW at 0; each value is distinct, so
     * a number maps back to exactly one type.
     */
    const val TYPE_OFFER = 1
    const val TYPE_PRODUCT = 2
    const val TYPE_FOOTER = 3
    const val TYPE_SIZE_FILTER = 4
    const val TYPE_SLP_VISUAL_FILTER = 5
    const val TYPE_PRODUCT_ODD = 6
    const val TYPE_PRODUCT_EVEN = 7
    const val TYPE_HEADER = 8
    const val TYPE_LOADER = 9
    const val TYPE_BRAND_DESCRIPTION = 10
    const val TYPE_NEW_USER_BANNER = 11
    const val TYPE_SALE_BANNER = 12
    const val TYPE_SHOW_MORE = 13
    const val TYPE_FILTER_NUDGE = 14
    const val TYPE_BANNER_IMAGE = 15
    const val TYPE_BANNER_CAROUSAL = 16
    const val TYPE_CMS_BANNER = 17
    const val TYPE_USEFUL_LINKS = 18
    const val TYPE_LIST_VIEW = 19
    const val TYPE_HALF_JIO_AD_BANNER_EVEN = 20
    const val TYPE_FULL_JIO_AD_BANNER = 21
    const val TYPE_REVIEW_BANNER = 22
    const val TYPE_RATING_CONSUMPTION = 23
    const val TYPE_HALF_JIO_AD_BANNER_ODD = 24
    const val TYPE_IMAGE_SEARCH_HEADER = 25
    const val TYPE_SEARCH_WIDGET = 26
    const val TYPE_VIDEO_COMPONENT = 27
    const val TYPE_AUTO_CORRECT_VIEW = 0

    /**
     * These codes start at 100, above every TYPE_ value, so the two sets never share a number.
     */
    const val AJIO_PLP = 100
    const val LUXE_PLP = 101
    const val STREET_PLP = 102

    const val BANNER_TYPE = "bannerType"
    const val BANNER_CAROUSAL = "Carousal"
    const val BANNER_IMAGE = "IMAGE"

    const val RILFNL = "rilfnl"

    const val PLP_DATA = "PLP_DATA"

    /**
     * A single process-wide value on the singleton object, so every caller sees whatever was
     * stored last.
     */
    var screenName = "plp screen"

    @JvmStatic
    fun storePLPScreenName(screenName: String?) {
        // A null argument restores the default instead of storing null, so the getter never
        // returns null.
        this.screenName = screenName ?: "plp screen"
    }

    @JvmStatic
    fun getPLPScreenName(): String = screenName
}
