package com.vallelia.ajio.services.data.Product

/**
 * What a row of a home product widget shows: a product, a loading placeholder, the "explore all"
 * card, or nothing (the widget is hidden); [type] is the row's adapter view type.
 */
enum class HomeWidgetTypes(val type: Int) {
    HOME_WIDGET_TYPE_PRODUCT(0),
    HOME_WIDGET_TYPE_SHIMMER(1),
    HOME_WIDGET_TYPE_EXPLORE_ALL(2),
    HOME_WIDGET_TYPE_HIDE(3)
}
