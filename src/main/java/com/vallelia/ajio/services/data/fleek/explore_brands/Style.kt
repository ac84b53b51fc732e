package com.vallelia.ajio.services.data.fleek.explore_brands

/**
 * Text and background style of a component or call to action, colours as "#RRGGBB" strings.
 * Every field may be null.
 */
data class Style(
    var backgroundColor: String? = null,
    var textColor: String? = null,
    var fontSize: String? = null,
    var fontWeight: String? = null
)
