package com.vallelia.ajio.services.data.options

/**
 * How a curated home widget is laid out: loading placeholders, its curated items, or hidden;
 * [type] is the adapter view type of its rows.
 */
enum class CuratedLayoutType(val type: Int) {
    HOME_WIDGET_TYPE_SHIMMER(1),
    HOME_WIDGET_TYPE_CURATED(2),
    HOME_WIDGET_TYPE_HIDE(3)
}
