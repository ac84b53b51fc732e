/*
 * Mutable price holder with every field nullable; value is an Int, whereas PriceWithTaxes stores a
 * Double.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class PriceData(
    var currencyIso: String? = null,
    var displayformattedValue: String? = null,
    var formattedValue: String? = null,
    var priceType: String? = null,
    var taxInformation: TaxInformation? = null,
    var value: Int? = null
)
