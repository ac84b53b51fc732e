/*
 * Bundles the price with taxes, a list of TaxBreakDown entries and a TotalTaxAmount, all nullable.
 */
package com.vallelia.ajio.services.data.flashsale.pdp

data class TaxInformation (

		val priceWithTaxes: PriceWithTaxes? = null,
		val taxBreakDown: List<TaxBreakDown>? = null,
		val totalTaxAmount: TotalTaxAmount? = null
)
