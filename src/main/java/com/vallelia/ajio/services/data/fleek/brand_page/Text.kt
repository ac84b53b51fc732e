/*
 * Holds one text element's value, font family, size, weight, colour and x/y position, all
 * optional.
 */
package com.vallelia.ajio.services.data.fleek.brand_page

data class Text(
    var value: String? = null,
    var fontFamily: String? = null,
    var fontSize: String? = null,
    var colour: String? = null,
    var fontWeight: String? = null,
    var x: Int? = null,
    var y: Int? = null
)
