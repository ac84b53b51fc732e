/*
 * Holds one price as currency, formatted text, type and an Int value that defaults to 0.
 */
package com.vallelia.ajio.services.data.flashsale.plp

data class FlashPLPPriceData(
		var currencyIso: String? = null,
		var displayFormattedValue: String? = null,
		var formattedValue: String? = null,
		var priceType: String? = null,
		var value: Int = 0
)
