/*
 * Describes one qualifier of a variant, with swatch images, selection and stock flags, and its own
 * current and earlier prices.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import com.vallelia.ajio.services.data.Price

/**
 * This is a plain class, not a data class, so equality compares references. Unlike the other
 * fields, stockLevel defaults to 0 rather than null.
 */
class VariantOptionQualifier(

	var name: String? = null,

	var value: String? = null,

	var qualifier: String? = null,
    var image: SwatchImage? = null,

    var swatchImage: SwatchImage? = null,

    var isSelected : Boolean = false,
    var isStockAvailable : Boolean = false,

    var code : String? = null,
    var stockLevel: Int? = 0,
    var priceData: Price? = null,
    var wasPriceData: Price? = null
)
