/*
 * Models one selectable product variant option, with its image, current and earlier prices, and
 * stock.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import com.vallelia.ajio.services.data.Price

/**
 * Every field has a default, so an instance can be built with no arguments; code and url default
 * to empty strings rather than null.
 */
data class Option (
        var name: String? = null,
        var value: String? = null,
        var qualifier: String? = null,
        var imageUrl: String? = null,
        var imageFormat: String? = null,
        var variantOptionQualifiers: List<VariantOptionQualifier>? = null,
        var priceData: Price? = null,
        var code: String = "",
        var url: String = "",
        var isSelectedOption: Boolean = false,
        var stock: Stock? = null,
        var wasPriceData: Price? = null

)
