/*
 * Mutable holder for a styled text value with font, colour and integer x/y placement.
 */
package com.vallelia.ajio.services.data.fleek.feedModel

/**
 * Every property defaults to null, and style values such as fontSize are kept as strings.
 */
data class Text(var colour: String? = null,
                var fontFamily: String? = null,
                var fontSize: String? = null,
                var fontWeight: String? = null,
                var value: String? = null,
                var x: Int? = null,
                var y: Int? = null)
