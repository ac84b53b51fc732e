/*
 * Holds one variant of a product: code, stock, images, qualifiers and both current and earlier
 * Price values, each nullable and null by default.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

import com.vallelia.ajio.services.data.Price

data class VariantOption(

	var code: String? = null,

	var delisted: Boolean? = null,

	var hsnCode: String? = null,

	var mandatoryInfo: List<MandatoryInfo?>? = null,

	var modelImage: ModelImage? = null,

	var priceData: Price? = null,

	var stock: Stock? = null,

	var url: String? = null,

	var variantOptionQualifiers: List<VariantOptionQualifier?>? = null,

	var wasPriceData: Price? = null
)
