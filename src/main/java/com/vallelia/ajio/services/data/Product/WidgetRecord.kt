package com.vallelia.ajio.services.data.Product

/**
 * What a home product widget asks the feed for and where it sits: the feed logic and level, the
 * number of products (as the request takes it, a string), its title, whether it is laid out
 * vertically, the default the CMS set for it ([position]), the widget's adapter position, the
 * store, and for a curated item its category code and widget type.
 */
data class WidgetRecord(
    var feedLogic: String? = null,
    var widgetLevel: String? = null,
    var noOfProduct: String? = null,
    var widgetTitle: String? = null,
    var isVerticalContainer: Boolean = false,
    var position: String? = null,
    var adapterPositionOfWidget: Int = -1,
    var storeId: String? = null,
    var categoryCode: String? = null,
    var widgetType: String? = null
) {
    /** How many products the widget shows when the feed sets it; otherwise all it received. */
    var widgetMinProdCount: String? = null
}
